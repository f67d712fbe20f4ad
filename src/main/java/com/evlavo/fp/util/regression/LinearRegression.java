/*
 * At construction, fits y = beta·x + alpha by ordinary least squares over paired arrays; getValue
 * then evaluates that line.
 */
package com.evlavo.fp.util.regression;

public class LinearRegression {
	private double[] x;
	private double[] y;
	private double alpha;
	private double beta;
	
	public double getAlpha () {
		return alpha;
	}
	
	public double getBeta () {
		return beta;
	}
	
	/**
	 * Counts the points summed; after init it equals x.length.
	 */
	private int n = 0 ;
	
	public LinearRegression(double[] x,double[] y) {
		this.x = x;
		this.y = y;
		init();
	}
	/**
	 * 获得预测值
	 * 
	 * @param x
	 * @return
	 */
	public double getValue(double x) {
		return beta * x + alpha;
	}

	/**
	 * 初始化回归系数
	 */
	public void init() {
		double sumx = 0.0;
		double sumy = 0.0;
		double sumx2 = 0.0;
		double sumy2 = 0.0;
		double sumxy = 0.0;
		if (x != null && x.length > 0 && y != null && y.length > 0) {
			// Iterates over x's length, so y must be at least as long.
			while (n < x.length) {
				sumx += x[n];
				sumx2 += x[n] * x[n];
				sumy2 += y[n] * y[n];
				sumxy += x[n] * y[n];
				sumy += y[n];
				n++;
			}
		}
		// For x={1,2,3}, y={2,4,6}: n=3, sumx=6, sumy=12, sumx2=14, sumxy=28, so
		// beta=(84−72)/(42−36)=2 and alpha=(168−168)/6=0. Empty input gives 0/0, i.e. NaN.
		beta = (n * sumxy - sumx * sumy) / (n * sumx2 - sumx * sumx);
		alpha = (sumy * sumx2 - sumx * sumxy) / (n * sumx2 - sumx * sumx);
	}
}
