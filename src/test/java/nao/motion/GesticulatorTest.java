/*
 * Runs each ItalianGesticulator gesture in turn and checks one joint after each, two after the
 * last, against a fixed angle to five decimals. The motion proxy under stubs sets each joint
 * straight to the last angle of its interpolation, so these values are the last keyframes. Since
 * gestures run back to back, a check sees whatever the latest gesture left on that joint.
 */
package nao.motion;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import nao.Pose;
import nao.RobotTest;

public class GesticulatorTest extends RobotTest {
	/**
	 * Angles come back from memory as floats, so 1e-5 absorbs their rounding.
	 */
	private void assertJoint(double angle, String joint) {
		assertEquals(angle, nao.getJointPosition(joint), 1e-5);
	}

	@Test
	public void gesturesLeaveTheirJointsAtTheLastFrame() {
		ItalianGesticulator gesticulator = new ItalianGesticulator(nao);
		gesticulator.shakeHead();
		assertJoint(-0.05833, Pose.HEADYAW);
		gesticulator.nodHead();
		assertJoint(-0.27003, Pose.HEADPITCH);
		gesticulator.blahBlahBlah();
		assertJoint(1.65668, Pose.SHOULDERPITCHLEFT);
		gesticulator.handsOnHips();
		assertJoint(1.40519, Pose.ELBOWROLLRIGHT);
		gesticulator.noMore();
		assertJoint(-0.54921, Pose.WRISTYAWRIGHT);
		gesticulator.salute();
		assertJoint(1.44805, Pose.SHOULDERPITCHLEFT);
		gesticulator.armsBySide();
		assertJoint(1.62907, Pose.SHOULDERPITCHLEFT);
		gesticulator.cheCosaDici();
		assertJoint(-1.23798, Pose.WRISTYAWLEFT);
		gesticulator.esagerazione();
		assertJoint(-1.56012, Pose.WRISTYAWLEFT);
		gesticulator.fareAmore();
		assertJoint(1.51717, Pose.SHOULDERPITCHRIGHT);
		gesticulator.perfetto();
		assertJoint(1.77488, Pose.SHOULDERPITCHRIGHT);
		gesticulator.vaffanculo();
		assertJoint(1.4466, Pose.SHOULDERPITCHRIGHT);
		assertJoint(0.00461, Pose.HANDLEFT);
	}
}
