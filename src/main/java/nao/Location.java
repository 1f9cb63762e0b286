package nao;

/**
 * A point in space, in metres.
 */
public class Location {
	public final double x;
	public final double y;
	public final double z;
	
	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	/**
	 * The straight-line distance between this location and another.
	 */
	public double distanceTo(Location other) {
		double dx = x - other.x;
		double dy = y - other.y;
		double dz = z - other.z;
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}
	
	@Override
	public String toString() {
		return "(" + x + ", " + y + ", " + z + ")";
	}
}
