/*
 * Checked exception that carries the underlying failure from reading DBF files as its cause.
 */
package com.evlavo.fp.util.dbf;

/**
 * 读取 DBF 文件出错
 *
 */
@SuppressWarnings("serial")
public class JDBFException extends Exception {
	public JDBFException (Throwable cause)
	{
		super(cause);
	}
}
