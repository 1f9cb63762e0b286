package nao.vision;

import java.awt.Color;

import nao.BasicNao;
import nao.CameraImage;
import nao.CameraImage.Blob;
import nao.DetectedBallInfo;

/**
 * Finds a coloured ball in a picture from one of the Nao's cameras.
 */
public class BallDetector {
	/** A ball must have more pixels than this. */
	public static final int MINIMUM_BALL_SIZE = 20;
	/** Lowest value of the ball's own colour component. */
	public static final int COLOUR_LOWER_BOUND = 100;
	/** The ball's own colour component must exceed each other component times this. */
	public static final double COLOUR_DOMINANCE = 2.0;
	/** {redLower, redUpper, greenLower, greenUpper, blueLower, blueUpper} of a yellow ball. */
	private static final int[] YELLOW_BOUNDS = { 150, 256, 150, 256, -1, 100 };

	private final BasicNao nao;
	private final boolean top;

	/**
	 * @param nao the robot whose camera is used
	 * @param top true for the top camera, false for the lower one
	 */
	public BallDetector(BasicNao nao, boolean top) {
		this.nao = nao;
		this.top = top;
	}

	public DetectedBallInfo detectRedBall() {
		CameraImage image = nao.getCameraImage(top);
		image.applyRedThreshold(COLOUR_LOWER_BOUND, COLOUR_DOMINANCE, COLOUR_DOMINANCE);
		return ball(image, Color.red);
	}

	public DetectedBallInfo detectGreenBall() {
		CameraImage image = nao.getCameraImage(top);
		image.applyGreenThreshold(COLOUR_LOWER_BOUND, COLOUR_DOMINANCE, COLOUR_DOMINANCE);
		return ball(image, Color.green);
	}

	public DetectedBallInfo detectBlueBall() {
		CameraImage image = nao.getCameraImage(top);
		image.applyBlueThreshold(COLOUR_LOWER_BOUND, COLOUR_DOMINANCE, COLOUR_DOMINANCE);
		return ball(image, Color.blue);
	}

	public DetectedBallInfo detectYellowBall() {
		CameraImage image = nao.getCameraImage(top);
		image.applyThreshold(Color.yellow, YELLOW_BOUNDS);
		return ball(image, Color.yellow);
	}

	/**
	 * The largest blob of the thresholded colour as a ball, in image pixels: its centre, and the
	 * diameter of a disc of its area as width and height. Null when there is none.
	 */
	private static DetectedBallInfo ball(CameraImage image, Color colour) {
		Blob blob = image.getLargestBlob(colour, MINIMUM_BALL_SIZE);
		if (blob == null) {
			return null;
		}
		double diameter = 2 * Math.sqrt(blob.size / Math.PI);
		return new DetectedBallInfo(colour == Color.red, blob.x, blob.y, diameter, diameter);
	}
}
