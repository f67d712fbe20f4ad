/*
 * Starts an embedded Tomcat on a free port with the src/main/webapp application under /fp. It
 * opens two Java HttpClient WebSockets to /fp/sysstat and checks that text sent by one client
 * reaches both, including a long message and an empty one.
 */
package com.evlavo.fp.util.websocket;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.catalina.startup.Tomcat;
import org.junit.Test;

public class SysStatWebSocketServletTest {

	private static WebSocket connect(URI uri, final BlockingQueue<String> received) {
		final StringBuilder text = new StringBuilder();
		return HttpClient.newHttpClient().newWebSocketBuilder().buildAsync(uri, new WebSocket.Listener() {
			@Override
			public CompletionStage<?> onText(WebSocket ws, CharSequence data, boolean last) {
				// A message may arrive in several fragments; they are buffered and the whole text
				// is queued only when last is true, then the buffer is cleared.
				text.append(data);
				if (last) {
					received.add(text.toString());
					text.setLength(0);
				}
				// Requests the next frame; without it the client stops delivering after the first.
				ws.request(1);
				return null;
			}
		}).join();
	}

	@Test
	public void textFromOneClientReachesEveryClient() throws Exception {
		Tomcat tomcat = new Tomcat();
		tomcat.setPort(0);
		tomcat.setBaseDir("target/test-tomcat");
		// web.xml 映射 /sysstat
		tomcat.addWebapp("/fp", new File("src/main/webapp").getAbsolutePath());
		tomcat.start();
		try {
			URI uri = URI.create("ws://localhost:" + tomcat.getConnector().getLocalPort() + "/fp/sysstat");
			BlockingQueue<String> a = new LinkedBlockingQueue<String>(), b = new LinkedBlockingQueue<String>();
			WebSocket first = connect(uri, a);
			connect(uri, b);
			first.sendText("行情", true).join();
			assertEquals("行情", a.poll(10, TimeUnit.SECONDS));
			assertEquals("行情", b.poll(10, TimeUnit.SECONDS));

			// 长于 1024 字符的文本与空文本都原样转发
			String text = "行情".repeat(600);
			first.sendText(text, true).join();
			assertEquals(text, b.poll(10, TimeUnit.SECONDS));
			first.sendText("", true).join();
			assertEquals("", b.poll(10, TimeUnit.SECONDS));
		} finally {
			tomcat.stop();
		}
	}
}
