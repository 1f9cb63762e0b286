/*
 * Loads the four-corner field map and checks which lines become landmarks, lookup by string and by
 * int name, adding a landmark, and isSafeLocation on three points. A map path that does not exist
 * must throw UncheckedIOException.
 */
package nao.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import nao.Location;

public class LandmarkMapTest extends LandmarkScene {
	@Test
	public void readsTheMapFileAndJudgesSafety() throws Exception {
		LandmarkMap map = field();
		Set<String> names = new HashSet<String>();
		for (String name : map) names.add(name);
		// "short,1" has too few fields and is dropped, while "114,4,3,0,corner" has an extra field
		// and is still kept.
		assertEquals(new HashSet<String>(Arrays.asList("64", "85", "107", "114")), names);
		assertEquals(4, map.getLandmark("85").x, 0);
		assertEquals(3, map.getLandmark(107).y, 0);
		// Null here shows the malformed line made no entry before addLandmark adds one.
		assertNull(map.getLandmark("short"));
		map.addLandmark("short", new Location(2, 2, 0));
		assertEquals(2, map.getLandmark("short").y, 0);
		assertTrue(map.isSafeLocation(new Location(0.6, 2.4, 0)));
		assertFalse(map.isSafeLocation(new Location(0.5, 1, 0)));
		assertFalse(map.isSafeLocation(new Location(2, 2.6, 0)));
	}

	@Test(expected = UncheckedIOException.class)
	public void aMissingMapFileIsAnError() {
		new LandmarkMap("no/such/map.txt");
	}
}
