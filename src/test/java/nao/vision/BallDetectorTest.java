/*
 * Draws solid balls of radius 20 into a 640 by 480 picture, makes it the camera frame, and checks
 * BallDetector finds each colour at its drawn centre with a 40-pixel box, to within a pixel. red
 * is set only for the red ball. A colour absent from the picture gives null, as does every colour
 * before any picture is set.
 */
package nao.vision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

import nao.DetectedBallInfo;
import nao.RobotTest;

public class BallDetectorTest extends RobotTest {
	/** A camera picture with balls of radius 20 at the given centres. */
	public static BufferedImage balls(Object... colourXY) {
		BufferedImage picture = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = picture.createGraphics();
		for (int i = 0; i < colourXY.length; i += 3) {
			g.setColor((Color) colourXY[i]);
			// fillOval takes the top-left of the bounding box, so the centre is shifted back by
			// the radius: a centre at 100, 200 fills the box from 80, 180, 40 wide.
			g.fillOval((Integer) colourXY[i + 1] - 20, (Integer) colourXY[i + 2] - 20, 40, 40);
		}
		return picture;
	}

	private static void assertBall(DetectedBallInfo ball, int x, int y) {
		assertEquals(x, ball.x, 1);
		assertEquals(y, ball.y, 1);
		assertEquals(40, ball.width, 1);
		assertEquals(40, ball.height, 1);
	}

	@Test
	public void findsEachColourOfBallInThePicture() throws Exception {
		BallDetector detector = new BallDetector(nao, false);
		// No nao.camera property is set yet, so the frame is all black.
		assertNull(detector.detectRedBall());
		camera(balls(Color.red, 100, 200, Color.green, 300, 100, Color.blue, 500, 300, Color.yellow, 320, 400));
		DetectedBallInfo red = detector.detectRedBall();
		assertBall(red, 100, 200);
		assertTrue(red.red);
		DetectedBallInfo green = detector.detectGreenBall();
		assertBall(green, 300, 100);
		assertFalse(green.red);
		assertBall(detector.detectBlueBall(), 500, 300);
		assertBall(detector.detectYellowBall(), 320, 400);
		// With the frame replaced, red and yellow must now be null, so the detector has to read
		// the new picture.
		camera(balls(Color.green, 300, 100));
		assertNull(detector.detectRedBall());
		assertNull(detector.detectYellowBall());
	}
}
