/*
 * Serves a four-app XML list and icons from a local JDK HttpServer and parses it with
 * XmlDom.parseXmlData into the static MainActivity.appsList. A second test checks that a refused
 * connection leaves an existing list untouched; tearDown stops the server and clears the list.
 */
package com.pelnenex.myname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XmlDomTest {
	private HttpServer server;

	@After
	public void tearDown() {
		if (server != null)
			server.stop(0);
		MainActivity.appsList = null;
	}

	@Test
	public void parsesTheAppListAndDownloadsEachIcon() throws Exception {
		// Port 0 lets the system pick a free port.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?><apps>");
		for (int i = 1; i <= 4; i++)
			xml.append("<app><AppImage>").append(base).append(i < 4 ? "/icon.png" : "/missing.png")
					.append("</AppImage><AppName>App ").append(i).append("</AppName><AppUrl>market://details?id=app")
					.append(i).append("</AppUrl></app>");
		byte[] document = xml.append("</apps>").toString().getBytes(StandardCharsets.UTF_8);
		// The path is relative to the working directory, so the tests must run from the module
		// root.
		byte[] icon = Files.readAllBytes(Paths.get("src/main/res/drawable/icon.png"));
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			byte[] body = path.equals("/app.xml") ? document : path.equals("/icon.png") ? icon : null;
			// A length of -1 sends a 404 with no body.
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null)
				exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();

		new XmlDom().parseXmlData(base + "/app.xml");
		assertEquals(4, MainActivity.appsList.size());
		assertEquals("App 2", MainActivity.appsList.get(1).getAppName());
		assertEquals("market://details?id=app3", MainActivity.appsList.get(2).getAppUrl());
		// The first icon is decoded from the served PNG bytes.
		assertEquals(72, MainActivity.appsList.get(0).getImage().getWidth());
		assertNull(MainActivity.appsList.get(3).getImage());
	}

	@Test
	public void refusedConnectionLeavesTheListAsItWas() throws Exception {
		int closedPort;
		// Binding and then closing yields a port on which connections are refused.
		try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
			closedPort = socket.getLocalPort();
		}
		List<Application> before = new ArrayList<Application>();
		MainActivity.appsList = before;
		new XmlDom().parseXmlData("http://127.0.0.1:" + closedPort + "/app.xml");
		// The failed fetch neither replaced the list nor added to it.
		assertSame(before, MainActivity.appsList);
		assertEquals(0, before.size());
	}
}
