package nao;

/**
 * Represents the x/y coordinates and identity of a face detected in an image.
 */
public class DetectedFaceInfo {
	public final double x;
	public final double y;
	public final String id;
	
	public DetectedFaceInfo(double x, double y, String id) {
		this.x = x;
		this.y = y;
		this.id = id;
	}
}
