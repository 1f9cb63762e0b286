/*
 * Adds an orientation to a Location; the string form shows x, y and orientation but not z.
 */
package nao;

public class NaoLocation extends Location {
	public final double orientation;
	
	public NaoLocation(double x, double y, double z, double orientation) {
		super(x, y, z);
		this.orientation = orientation;
	}
	
	@Override
	public String toString() {
		return "(" + x + ", " + y + " @ " + orientation + ")";
	}
}
