/*
 * Wraps the javadbf reader with a one-record lookahead, so callers can call hasNextRecord before
 * nextRecord, and converts javadbf and I/O errors into JDBFException. Reaching the end of the file
 * closes the underlying reader; after that the end flag stops further reads, so hasNextRecord
 * returns false and nextRecord returns null.
 */
package com.evlavo.fp.util.dbf;

import java.io.FileInputStream;
import java.io.IOException;

import com.linuxense.javadbf.DBFException;

/**
 * DBF 文件读取，格式解析交给 javadbf
 */
public class DBFReader {
	private com.linuxense.javadbf.DBFReader reader;
	// 预读的下一条记录
	private Object[] next;
	// 已读到文件尾，文件已关闭
	private boolean end;

	public DBFReader(String fileName) throws JDBFException {
		try {
			reader = new com.linuxense.javadbf.DBFReader(new FileInputStream(fileName));
		} catch (IOException | DBFException e) {
			throw new JDBFException(e);
		}
	}

	public void setCharacterSetName(String name) {
		reader.setCharactersetName(name);
	}

	public boolean hasNextRecord() throws JDBFException {
		if (next == null) {
			next = read();
		}
		return next != null;
	}

	public Object[] nextRecord() throws JDBFException {
		// Consumes the buffered record, so a second call fetches a fresh one; at the end this
		// returns null rather than throwing.
		Object[] record = hasNextRecord() ? next : null;
		next = null;
		return record;
	}

	private Object[] read() throws JDBFException {
		if (end) {
			return null;
		}
		try {
			Object[] record = reader.nextRecord();
			if (record == null) {
				end = true;
				reader.close();
			}
			return record;
		} catch (DBFException e) {
			throw new JDBFException(e);
		}
	}
}
