/*
 * Exercises RedBallFinder. lookAround fails on the black frame given when no picture is set and
 * succeeds with a red ball at the picture centre. wanderAround, with nothing seen, leaves the
 * robot PI/4 off its start heading and 0.15 m from its start. alignBall walks on the ball position
 * played under ALRedBallTracker/Position, after the finder corrects that distance.
 */
package nao.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import org.junit.Test;

import nao.NaoLocation;
import nao.RobotTest;
import nao.vision.BallDetectorTest;

public class RedBallFinderTest extends RobotTest {
	@Test
	public void looksAroundForARedBall() throws Exception {
		RedBallFinder finder = new RedBallFinder(nao);
		assertFalse(finder.lookAround());
		camera(BallDetectorTest.balls(Color.red, 320, 240));
		assertTrue(finder.lookAround());
	}

	@Test
	public void wandersWhenNothingIsSeen() {
		assertFalse(new RedBallFinder(nao).wanderAround());
		NaoLocation location = nao.getDeadReckonedLocation();
		assertEquals(Math.PI / 4, Math.abs(location.orientation), 1e-6);
		assertEquals(0.15, Math.hypot(location.x, location.y), 1e-6);
	}

	@Test
	public void walksUpToATrackedBall() {
		RedBallFinder finder = new RedBallFinder(nao);
		// Nothing is under the tracker key yet, so memory reads null there and alignBall must give
		// false.
		assertFalse(finder.alignBall(0, 0));
		// sensed where the finder's correction puts a ball 0.5 ahead and straight on
		memory.insertData("ALRedBallTracker/Position", list(0.7284, -0.0053, 0.0));
		// The played position is one that the finder's correction turns into 0.5 m ahead; the
		// robot must end 0.4 m forward and not sideways.
		assertTrue(finder.alignBall(-0.2, 0));
		NaoLocation location = nao.getDeadReckonedLocation();
		assertEquals(0.4, location.x, 1e-3);
		assertEquals(0, location.y, 1e-6);
	}

	@Test
	public void aBallSensedCloserThanTheCalibrationReachesIsWalkedTo() {
		memory.insertData("ALRedBallTracker/Position", list(0.2, -0.0053, 0.0));
		assertTrue(new RedBallFinder(nao).alignBall(0, 0));
		// each look corrects the ball to the nearest distance the calibration gives, 0.0418
		assertEquals(3 * 0.0418 - 0.9, nao.getDeadReckonedLocation().x, 1e-3);
	}
}
