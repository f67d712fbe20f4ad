/*
 * Checks the least-squares fit for points (0,1), (1,3), (2,2), (3,4): intercept 1.3 and slope 0.8,
 * so the value at 5 is 1.3 + 0.8 × 5 = 5.3.
 */
package com.evlavo.fp.util.regression;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LinearRegressionTest {

	@Test
	public void fitsLeastSquaresLine() {
		LinearRegression r = new LinearRegression(new double[] { 0, 1, 2, 3 }, new double[] { 1, 3, 2, 4 });
		assertEquals(1.3, r.getAlpha(), 1e-9);
		assertEquals(0.8, r.getBeta(), 1e-9);
		assertEquals(5.3, r.getValue(5), 1e-9);
	}
}
