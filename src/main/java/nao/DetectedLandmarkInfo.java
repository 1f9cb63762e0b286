package nao;

/**
 * Represents a landmark detected in an image: its id, its direction (x is the
 * alpha angle, y the beta angle, in radians) and its angular size.
 */
public class DetectedLandmarkInfo {
	public final int id;
	public final double x;
	public final double y;
	public final double width;
	public final double height;
	
	public DetectedLandmarkInfo(int id, double alpha, double beta, double width, double height) {
		this.id = id;
		this.x = alpha;
		this.y = beta;
		this.width = width;
		this.height = height;
	}
}
