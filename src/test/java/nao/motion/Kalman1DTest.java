package nao.motion;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Kalman1DTest {
	@Test
	public void movesTheEstimateTowardEachObservationByTheGain() {
		Kalman1D filter = new Kalman1D(1, 0);
		filter.update(10);
		assertEquals(5, filter.predictValue(), 1e-9);
		// the variance, now 0.5 plus the process noise, gives a gain of about a third
		filter.update(11);
		double gain = 0.50001 / 1.50001;
		assertEquals(5 + gain * 6, filter.predictValue(), 1e-9);
		assertEquals(5 + gain * 6, filter.predictValue(), 1e-9);
	}
}
