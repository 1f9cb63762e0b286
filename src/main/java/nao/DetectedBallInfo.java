package nao;

/**
 * Represents the x/y coordinates and size of a ball detected in an image.
 */
public class DetectedBallInfo {
	public final boolean red;
	public final double x;
	public final double y;
	public final double width;
	public final double height;
	
	/**
	 * Balls built with this constructor are always marked red.
	 */
	public DetectedBallInfo(double x, double y, double width, double height) {
		this(true, x, y, width, height);
	}
	
	public DetectedBallInfo(boolean red, double x, double y, double width, double height) {
		this.red = red;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
