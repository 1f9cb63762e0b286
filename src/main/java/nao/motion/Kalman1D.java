package nao.motion;

/**
 * This class models the position of a single one-dimensional Gaussian distribution. Its update takes a given value <tt>z</tt> with 
 * accuracy <tt>R</tt>. This class updates the position of the mean of the distribution using the values <tt>z</tt>
 * and <tt>R</tt>.
 */
public class Kalman1D {
	
	private double lastValue;
	private double lastP = 1;
	private final double q = 0.00001; // process noise added on each prediction
	private final double r;
	
	public Kalman1D(double r, double initialValue) {
		lastValue = initialValue;
		this.r = r;
	}
	
	/**
	 * Predicts the location (mean) of this distribution.
	 * 
	 * @return the predicted location of the mean of the distribution
	 */
	public double predictValue() {
		// Only the variance grows. The mean is returned unchanged, as there is no motion model.
		lastP += q;
		return lastValue;
	}
	
	/**
	 * Updates the distribution based on the observed location <tt>z</tt>. The accuracy
	 * <tt>r</tt> at which the point is predicted is given in the constructor.
	 * 
	 * @param z the observed value
	 */
	public void update(double z) {
		// Example: with lastP 1 and r 1, k is 0.5, so the mean moves halfway to z.
		double k = lastP / (lastP + r);
		lastValue += k * (z - lastValue);
		// Continuing that example, lastP falls to 0.5. With r at zero, k is 1 and the mean jumps
		// to z.
		lastP *= (1-k);
	}

}
