/*
 * Keeps a process-wide set of SysStatMessageInbound connections and broadcasts a text message to
 * each one through its outbound writer.
 */
package com.evlavo.fp.util.websocket;

import java.io.IOException;
import java.nio.CharBuffer;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 保存所有连接，向每个连接广播文本
 */
public class WebSocketMessageInboundPool {

	/**
	 * The copy-on-write set lets sendMessage iterate while connections are added or removed
	 * concurrently; adding the same inbound twice keeps one entry.
	 */
	private static final Set<SysStatMessageInbound> connections = new CopyOnWriteArraySet<SysStatMessageInbound>();

	public static void addMessageInbound(SysStatMessageInbound inbound) {
		connections.add(inbound);
	}

	public static void removeMessageInbound(SysStatMessageInbound inbound) {
		connections.remove(inbound);
	}

	public static void sendMessage(String message) {
		for (SysStatMessageInbound inbound : connections) {
			try {
				inbound.getWsOutbound().writeTextMessage(CharBuffer.wrap(message));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
