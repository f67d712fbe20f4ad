/*
 * WebSocket servlet that gives every upgraded connection its own new SysStatMessageInbound,
 * ignoring the subprotocol and request.
 */
package com.evlavo.fp.util.websocket;

import javax.servlet.http.HttpServletRequest;

import org.apache.catalina.websocket.StreamInbound;
import org.apache.catalina.websocket.WebSocketServlet;

public class SysStatWebSocketServlet extends WebSocketServlet{

	private static final long serialVersionUID = 1L;

	@Override
	protected StreamInbound createWebSocketInbound(String subProtocol, HttpServletRequest request) {
		return new SysStatMessageInbound();
	}
}
