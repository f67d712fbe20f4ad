/*
 * Loads conf.properties from the classpath root once, decoding it as UTF-8, and serves its values
 * by key through a lazily created shared instance.
 */
package com.evlavo.fp.util.db;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * 配置上下文：读取 classpath 上的 conf.properties
 */
public class ConfContext {
	private static ConfContext instance;
	private Properties props = new Properties();

	private ConfContext() {
		try (InputStreamReader in = new InputStreamReader(
				ConfContext.class.getResourceAsStream("/conf.properties"), StandardCharsets.UTF_8)) {
			props.load(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public synchronized static ConfContext getInstance() {
		if (instance == null) {
			instance = new ConfContext();
		}
		return instance;
	}

	public String getVar(String key) {
		return props.getProperty(key);
	}

	public int getintVar(String key) {
		// Surrounding spaces are trimmed, so " 42 " gives 42; a missing key makes getVar return
		// null, and parsing then throws.
		return Integer.parseInt(getVar(key).trim());
	}
}
