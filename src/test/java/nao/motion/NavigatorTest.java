/*
 * Drives Navigator against a scene thread that plays the four corners as seen from (1, 1) with
 * heading 0.3. It checks the walkTo commands printed for a short trip, the dead-reckoned heading,
 * turning the short way round, a LostException once the detector reports no landmarks,
 * calculateMinimumTurn across the ±PI seam, and turning toward a single landmark found in a sweep.
 */
package nao.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import nao.Location;

public class NavigatorTest extends LandmarkScene {
	@Test
	public void goesToALocationByTheMinimumTurn() throws Exception {
		LandmarkMap map = field();
		Thread scene = scene(map, new Location(1, 1, 0), 0.3, 64, 85, 107, 114);
		Navigator navigator = new Navigator(nao, map);
		String told = printed(() -> {
			try {
				navigator.goToLocation(new Location(1, 1.5, 0));
			} catch (LostException e) {
				throw new AssertionError(e);
			}
		});
		// The target lies 0.5 m along +y, which the scene's flipped y makes a bearing of -PI/2;
		// from heading 0.3 the turn is -PI/2 - 0.3 = -1.8707964, then a 0.5 m walk straight on.
		assertTrue(told, told.contains("ALMotion.walkTo(0.0, 0.0, -1.8707964)"));
		assertTrue(told, told.contains("ALMotion.walkTo(0.5000001, 0.0, 0.0)"));
		assertTrue(told, told.contains("Navigator: ARRIVED AT (1.0, 1.5, 0.0)"));
		// The simulated robot starts facing 0, so its heading is just the sum of the turns.
		assertEquals(-1.8707964, nao.getDeadReckonedLocation().orientation, 1e-6);

		// from the heading found last, 0.3, the short way round to -PI + 0.1 is anticlockwise
		navigator.turnToHeading(-Math.PI + 0.1);
		// -PI + 0.1 - 0.3 = -PI - 0.2 wraps to PI - 0.2, which is added to the -1.8707964 already
		// turned.
		assertEquals(-1.8707964 + Math.PI - 0.2, nao.getDeadReckonedLocation().orientation, 1e-5);

		// Joined before the empty detection is written, so a late write from the scene cannot
		// bring the landmarks back.
		scene.interrupt();
		scene.join();
		memory.insertData("LandmarkDetected", list(list(2, 0), list()));
		try {
			navigator.goToLocation(new Location(2, 2, 0));
			throw new AssertionError("went without landmarks");
		} catch (LostException expected) {
		}
	}

	@Test
	public void calculatesTheMinimumTurn() {
		assertEquals(0.3, Navigator.calculateMinimumTurn(0.5, 0.2), 1e-9);
		assertEquals(-0.3, Navigator.calculateMinimumTurn(0.2, 0.5), 1e-9);
		// 170 - (-170) = 340 degrees wraps to -20, a turn across the ±PI seam rather than the long
		// way.
		assertEquals(Math.toRadians(-20), Navigator.calculateMinimumTurn(Math.toRadians(170), Math.toRadians(-170)), 1e-9);
		assertEquals(Math.toRadians(20), Navigator.calculateMinimumTurn(Math.toRadians(-170), Math.toRadians(170)), 1e-9);
	}

	@Test
	public void turnsTowardALandmarkSeenInTheSweep() throws Exception {
		LandmarkMap map = field();
		// landmark 64 is 0.4 m away, PI/4 to the left
		Thread scene = scene(map, new Location(-0.4 * Math.cos(Math.PI / 4), 0.4 * Math.sin(Math.PI / 4), 0), 0, 64);
		printed(() -> new Navigator(nao, map).goToLandmark(64));
		scene.interrupt();
		// From there the scene's bearing to 64 is atan2(0.283, 0.283) = PI/4 with the flipped y,
		// and the robot started facing 0.
		assertEquals(Math.PI / 4, nao.getDeadReckonedLocation().orientation, 1e-6);
	}
}
