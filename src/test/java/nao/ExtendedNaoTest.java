/*
 * Tests the head, body-turn, wave, hand and whole-body motions of ExtendedNao on the simulated
 * robot, mostly by reading joint angles or reckoned heading afterwards. The pose written to
 * robotPose decides which whole-body motions run. From the initial pose, grab, the kicks and
 * pickUpFromRight run; Crouch allows rightKick but refuses grab and standUpFromSitting; Sit allows
 * standUpFromSitting and refuses both kicks and pickUpFromRight.
 */
package nao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.aldebaran.proxy.Variant;

public class ExtendedNaoTest extends RobotTest {
	/**
	 * Lets method references that throw the checked BadPoseException be passed to assertRefused.
	 */
	private interface Motion {
		void run() throws BadPoseException;
	}

	private void assertJoint(double angle, String joint) {
		assertEquals(angle, nao.getJointPosition(joint), 1e-5);
	}

	/** From the wrong pose the motion throws, naming itself, and the robot is told nothing. */
	private void assertRefused(String name, Motion motion) {
		String told = printed(() -> {
			try {
				motion.run();
				throw new AssertionError(name + " ran");
			} catch (BadPoseException e) {
				// Both kicks are refused under the one name 'kick'.
				assertTrue(e.getMessage(), e.getMessage().startsWith("'" + name + "'"));
			}
		});
		assertEquals("", told);
	}

	@Test
	public void movesTheHead() {
		nao.lookLeft();
		assertJoint(Math.PI / 2, Pose.HEADYAW);
		// lookUp sets a pitch of -π/4 and leaves the yaw set by lookLeft unchanged.
		nao.lookUp();
		assertJoint(-Math.PI / 4, Pose.HEADPITCH);
		assertJoint(Math.PI / 2, Pose.HEADYAW);
		nao.lookRight();
		assertJoint(-Math.PI / 2, Pose.HEADYAW);
		nao.lookDown();
		assertJoint(Math.PI / 4, Pose.HEADPITCH);
		nao.lookAhead();
		assertJoint(0, Pose.HEADYAW);
		assertJoint(0, Pose.HEADPITCH);
		nao.lookAtFeet();
		assertJoint(-1.62762, Pose.HIPPITCHRIGHT);
		assertJoint(2.06779, Pose.SHOULDERPITCHLEFT);
	}

	@Test
	public void turnsTheBody() {
		nao.turnBodyLeft();
		// Each turn changes the reckoned heading by π/2: 0 + π/2 - π/2 - π/2 = -π/2.
		assertEquals(Math.PI / 2, nao.getDeadReckonedLocation().orientation, 1e-6);
		nao.turnBodyRight();
		nao.turnBodyRight();
		assertEquals(-Math.PI / 2, nao.getDeadReckonedLocation().orientation, 1e-6);
	}

	@Test
	public void runsWholeBodyMotionsFromTheirPosesOnly() throws Exception {
		nao.grabWithTwoHands();
		assertJoint(-1.46961, Pose.SHOULDERPITCHLEFT);
		assertTrue(printed(() -> {
			try {
				nao.leftKick();
				nao.pickUpFromRight();
			} catch (BadPoseException e) {
				throw new AssertionError(e);
			}
		}).contains("wbGoToBalance(RLeg, 1.5)"));
		memory.insertData("robotPose", new Variant("Crouch"));
		assertTrue(printed(() -> {
			try {
				nao.rightKick();
			} catch (BadPoseException e) {
				throw new AssertionError(e);
			}
		}).contains("wbGoToBalance(LLeg, 1.5)"));
		assertRefused("grabWithTwoHands", nao::grabWithTwoHands);
		assertRefused("standUpFromSitting", nao::standUpFromSitting);
		memory.insertData("robotPose", new Variant("Sit"));
		nao.standUpFromSitting();
		assertJoint(1.61833, Pose.KNEEPITCHLEFT);
		assertRefused("kick", nao::leftKick);
		assertRefused("kick", nao::rightKick);
		assertRefused("pickUpFromRight", nao::pickUpFromRight);
	}

	@Test
	public void wavesEitherArm() {
		nao.rightWave();
		assertJoint(1.50336, Pose.SHOULDERPITCHRIGHT);
		assertJoint(0, Pose.SHOULDERPITCHLEFT);
		nao.leftWave();
		assertJoint(0.22699, Pose.WRISTYAWLEFT);
	}

	@Test
	public void feelsABallInAClosedHand() {
		nao.openRightHand();
		memory.insertData("redBallDetected", list(list(1, 0), list(0.0, 0.0, 0.1, 0.1)));
		// With the right hand open the answer is false, and nothing is told to the robot.
		assertEquals("", printed(() -> assertFalse(nao.isBallInRightHand())));
		nao.closeRightHand();
		assertTrue(nao.isBallInRightHand());
		nao.closeLeftHand();
		nao.startBallDetection();
		// After startBallDetection the detection stamped 1 no longer counts for the left hand; the
		// one stamped 2 does, and checking it moves the left shoulder.
		assertFalse(nao.isBallInLeftHand());
		memory.insertData("redBallDetected", list(list(2, 0), list(0.0, 0.0, 0.1, 0.1)));
		assertTrue(nao.isBallInLeftHand());
		assertJoint(1.30854, Pose.SHOULDERPITCHLEFT);
	}
}
