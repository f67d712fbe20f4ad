/*
 * Checked exception for an illegal dimension, created with or without a detail message.
 */
package com.evlavo.fp.util.math;

/**
 * the illegal dimension
 *
 */
@SuppressWarnings("serial")
public class IllegalDimensionException extends Exception {
	public IllegalDimensionException ()
	{
		super();
	}
	public IllegalDimensionException (String message)
	{
		super(message);
	}
}
