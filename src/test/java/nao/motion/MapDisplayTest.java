/*
 * Opens the Navigator's map window, drives a trip while a scene thread plays all four corners,
 * then captures the top-left 800 by 600 pixels of the screen and counts exact colours. After
 * hideMapDisplay, no pure red may remain in that area.
 */
package nao.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.Test;

import nao.Location;

public class MapDisplayTest extends LandmarkScene {
	/**
	 * Masks off alpha and counts only exact matches, so blended edge pixels do not count.
	 */
	private static int count(BufferedImage screen, int rgb) {
		int n = 0;
		for (int x = 0; x < screen.getWidth(); x++) {
			for (int y = 0; y < screen.getHeight(); y++) {
				if ((screen.getRGB(x, y) & 0xffffff) == rgb) n++;
			}
		}
		return n;
	}

	@Test
	public void drawsLandmarksRobotAndTargetInAWindow() throws Exception {
		LandmarkMap map = field();
		Navigator navigator = new Navigator(nao, map);
		navigator.showMapDisplay();
		Thread scene = scene(map, new Location(1, 1, 0), 0.3, 64, 85, 107, 114);
		// printed only swallows the robot's command lines here; a LostException fails the test.
		printed(() -> {
			try {
				navigator.goToLocation(new Location(2, 1.5, 0));
			} catch (LostException e) {
				throw new AssertionError(e);
			}
		});
		scene.interrupt();
		// Fully qualified because this Robot reads the real screen, not the robot under test.
		java.awt.Robot screen = new java.awt.Robot();
		screen.waitForIdle();
		BufferedImage window = screen.createScreenCapture(new Rectangle(0, 0, 800, 600));
		// four landmark squares of 10 by 10, with their labels
		assertTrue(count(window, 0x000000) > 400);
		assertTrue(count(window, 0xff0000) > 50);
		assertTrue(count(window, 0x0000ff) > 50);
		assertTrue(count(window, 0xffffff) > 100000);
		navigator.hideMapDisplay();
		screen.waitForIdle();
		// No red left in the same area shows the window was taken off the screen.
		assertEquals(0, count(screen.createScreenCapture(new Rectangle(0, 0, 800, 600)), 0xff0000));
	}
}
