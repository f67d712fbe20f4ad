/*
 * Checked exception for an invalid matrix, optionally carrying a message.
 */
package com.evlavo.fp.util.math;

/**
 * invalid matrix
 *
 */
@SuppressWarnings("serial")
public class NoSquareException extends Exception {
	public NoSquareException ()
	{
		super();
	}
	public NoSquareException (String message)
	{
		super(message);
	}
}
