/*
 * Writes small GBK DBF files at the main and backup paths and checks that DBFUtil.getReader
 * prefers the main file, falls back to the backup, and returns null when neither exists. It also
 * checks that text is decoded in record order and that the file is closed once reading ends.
 */
package com.evlavo.fp.util.dbf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;

import org.junit.Before;
import org.junit.Test;

import com.linuxense.javadbf.DBFDataType;
import com.linuxense.javadbf.DBFField;
import com.linuxense.javadbf.DBFWriter;

public class DBFUtilTest {
	// 与测试配置中的 M_market_file、B_market_file 一致
	private static final String M = "target/m.dbf", B = "target/b.dbf";

	private static void write(String file, String... names) throws Exception {
		DBFWriter writer = new DBFWriter(new FileOutputStream(file), Charset.forName("GBK"));
		writer.setFields(new DBFField[] { new DBFField("CODE", DBFDataType.CHARACTER, 6),
				new DBFField("NAME", DBFDataType.CHARACTER, 10) });
		for (int i = 0; i < names.length; i++) {
			// Codes are "60000" plus the index: two names give 600000 and 600001, which fit the
			// six-character CODE field.
			writer.addRecord(new Object[] { "60000" + i, names[i] });
		}
		writer.close();
		// 行情文件头不标代码页（第 29 字节），靠 setCharacterSetName 解码
		RandomAccessFile raf = new RandomAccessFile(file, "rw");
		raf.seek(29);
		raf.write(0);
		raf.close();
	}

	/**
	 * Deletes both files before each test, so files left by one test don't change which file
	 * getReader picks in the next.
	 */
	@Before
	public void clean() {
		new File(M).delete();
		new File(B).delete();
	}

	@Test
	public void getReaderFallsBackToBackupThenNull() throws Exception {
		assertNull(DBFUtil.getReader());
		write(B, "备用");
		assertEquals("备用", DBFUtil.getReader().nextRecord()[1]);
		write(M, "主行情");
		assertEquals("主行情", DBFUtil.getReader().nextRecord()[1]);
	}

	@Test
	public void readsRecordsInOrderWithGbkText() throws Exception {
		write(M, "浦发银行", "白云机场");
		DBFReader reader = DBFUtil.getReader();
		assertEquals("浦发银行", reader.nextRecord()[1]);
		assertTrue(reader.hasNextRecord());
		assertEquals("600001", reader.nextRecord()[0]);
		assertFalse(reader.hasNextRecord());
		assertNull(reader.nextRecord());
	}

	@Test
	public void closesFileAtEnd() throws Exception {
		write(M, "浦发银行");
		DBFReader reader = DBFUtil.getReader();
		// Counts this process's open descriptors through /proc, which exists only on Linux, after
		// the reader has opened the file; reading to the end should close exactly one.
		int open = new File("/proc/self/fd").list().length;
		while (reader.hasNextRecord()) {
			reader.nextRecord();
		}
		// 读到文件尾即关闭行情文件
		assertEquals(open - 1, new File("/proc/self/fd").list().length);
	}
}
