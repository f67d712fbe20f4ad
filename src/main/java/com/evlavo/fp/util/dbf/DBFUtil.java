/*
 * When the class loads, it configures log4j from a properties file. It opens DBF readers with GBK
 * decoding, and falls back from the primary market file to a backup file when the primary fails to
 * open.
 */
package com.evlavo.fp.util.dbf;

import com.evlavo.fp.util.db.ConfContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class DBFUtil {
	private static Logger log = org.apache.log4j.Logger.getLogger(DBFUtil.class);
	
	
	  static{
			 // The parent of the classpath root: a root of "/app/classes" gives "/app", so the
			 // file read is "/app/conf/log4j.properties"; if loading fails, log4j is configured
			 // from empty properties.
			 String path = new File(DBFUtil.class.getResource("/").getPath()).getParentFile().getPath();

			Properties props = new Properties();
			try {
				props.load(new FileInputStream(path + "/conf" + "/log4j.properties"));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			PropertyConfigurator.configure(props);
		}
	

	/**
	 * 获取reader，主行情文件读取失败时改用备用行情文件
	 * @return
	 */
	public static synchronized DBFReader getReader() {

		try {
			// The primary path comes from "M_market_file"; any exception here switches to the
			// backup file.
			DBFReader reader = new DBFReader(ConfContext.getInstance()
					.getVar("M_market_file"));

			reader.setCharacterSetName("GBK");

			return reader;
		} catch (Exception e) {
			e.printStackTrace();
			// 读取DBF文件出错
			log.info("读取主行情文件 ‘ "
					+ ConfContext.getInstance().getVar("M_market_file")
					+ "’出错 !");

			try {
				// Only JDBFException is caught for the backup, and null is returned when both
				// files fail.
				DBFReader reader = new DBFReader(ConfContext.getInstance()
						.getVar("B_market_file"));
				reader.setCharacterSetName("GBK");
				return reader;

			} catch (JDBFException e1) {
				e1.printStackTrace();
				// 读取DBF文件出错
				log.info("读取备用行情文件‘ "
						+ ConfContext.getInstance().getVar("B_market_file")
						+ "’出错 !");
			}

		}
		return null;

	}

	
	
	public static void main(String[] args) throws JDBFException {
		
		// Each getReader call opens a new reader, so nextRecord reads the first record of a
		// second, fresh reader.
		if (getReader().hasNextRecord()) {

			Object[] record = getReader().nextRecord();
	    	System.out.println(record[0].toString());
	    	System.out.println(record[1].toString());
		}
	}
	
	
}
