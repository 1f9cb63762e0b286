package nao;

/**
 * Represents the acceleration measured on the Nao's x, y and z axes.
 */
public class AccelerationVector {
	public final double x;
	public final double y;
	public final double z;
	
	public AccelerationVector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
