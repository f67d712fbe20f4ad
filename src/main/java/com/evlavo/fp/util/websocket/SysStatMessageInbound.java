/*
 * Tomcat's stream-based WebSocket endpoint: each connection joins a shared pool on open and leaves
 * it on close. Binary frames are rejected, and every text message received is handed to the pool's
 * sendMessage.
 */
package com.evlavo.fp.util.websocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import org.apache.catalina.websocket.StreamInbound;
import org.apache.catalina.websocket.WsOutbound;

public class SysStatMessageInbound extends StreamInbound {
	
	@Override
	protected void onClose(int status) {
		super.onClose(status);
		WebSocketMessageInboundPool.removeMessageInbound(this);
	}

	@Override
	protected void onOpen(WsOutbound outbound) {
		super.onOpen(outbound);
		// Failures while joining the pool are only printed; the connection stays open.
		try {
			WebSocketMessageInboundPool.addMessageInbound(this);
			send();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public int getReadTimeout(){
		return 0;
	}

	/**
	 * 处理客户端发送的二进制数据
	 */
	@Override
	protected void onBinaryData(InputStream is) throws IOException {
		throw new UnsupportedOperationException("Binary message not supported.");
	}

	@Override
	protected void onTextData(Reader reader) throws IOException {
		StringBuilder text = new StringBuilder();
		char[] chArr = new char[1024];
		int len;
		// Reads the whole text message in 1024-character chunks until the reader is exhausted.
		while ((len = reader.read(chArr)) != -1) {
			text.append(chArr, 0, len);
		}
		WebSocketMessageInboundPool.sendMessage(text.toString());
	}

	private void send() throws IOException{
		
	}
	
}
