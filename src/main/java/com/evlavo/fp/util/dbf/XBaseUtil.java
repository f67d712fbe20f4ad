/*
 * Times opening a fixed-path DBF file with GBK decoding and reading one record, keeping the
 * elapsed milliseconds in cost.
 */
package com.evlavo.fp.util.dbf;

public class XBaseUtil {
	
	public static void main(String[] args) throws JDBFException {
		long start = System.currentTimeMillis();
		DBFReader dbfreader = new DBFReader("F:/3\uff0c\u884d\u751f\u4e1a\ufffd?/\u76d8\u4e2d\u4f30\ufffd??/show2003.dbf");
		dbfreader.setCharacterSetName("GBK");
		dbfreader.nextRecord();
		long end = System.currentTimeMillis();
		long cost = end - start;
		
		
	}

}
