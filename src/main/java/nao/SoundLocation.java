package nao;

/**
 * A sound location is where Nao thinks a noise originated from.  An
 * audio location has no size associated with it, and its reliability can be
 * affected by background noise.
 */
public class SoundLocation {
	/**
	 * The detected azimuth (left/right angle) of the sound.
	 */
	public final double azimuth;
	
	/**
	 * The detected elevation (up/down angle) of the sound.
	 */
	public final double elevation;
	
	/**
	 * Both angles are stored unchanged, with no range check or normalization.
	 */
	public SoundLocation(double azimuth, double elevation) {
		this.azimuth = azimuth;
		this.elevation = elevation;
	}
}
