/*
 * Plays a sighting of the four corners from (1, 1) with heading 0.3 and checks TrilatLocaliser
 * recovers position and heading to 1e-3. Navigator.getLocation must do the same from a live scene
 * at (2, 1). It also checks that estimateDistance inverts the width given for a landmark at 2.5 m,
 * and that two landmarks give no fix.
 */
package nao.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import nao.DetectedLandmarkInfo;
import nao.Location;

public class TrilatLocaliserTest extends LandmarkScene {
	@Test
	public void trilateratesPositionAndHeading() throws Exception {
		LandmarkMap map = field();
		Location robot = new Location(1, 1, 0);
		sight(map, robot, 0.3, Math.PI, 64, 85, 114, 107);
		TrilatLocaliser localiser = new TrilatLocaliser(nao, map);
		Location location = localiser.getLocation(false);
		assertEquals(1, location.x, 1e-3);
		assertEquals(1, location.y, 1e-3);
		assertEquals(0.3, localiser.getOrientation(), 1e-3);
		Thread scene = scene(map, new Location(2, 1, 0), -0.5, 64, 85, 114, 107);
		location = new Navigator(nao, map).getLocation();
		scene.interrupt();
		assertEquals(2, location.x, 1e-3);
		assertEquals(1, location.y, 1e-3);

		DetectedLandmarkInfo info = new DetectedLandmarkInfo(64, 0, 0, 2 * Math.atan(0.045 / 2.5), 0);
		assertEquals(2.5, TrilatLocaliser.estimateDistance(info), 1e-9);

		// Joined so that the scene cannot overwrite the two-landmark sighting played next.
		scene.join();
		sight(map, robot, 0.3, Math.PI, 64, 85);
		// Only 64 and 85 are reported, too few for a fix, so null.
		assertNull(localiser.getLocation(false));
	}
}
