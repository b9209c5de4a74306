// Stand-in for the assistant's gateway server (not served): the JDK's HTTP server on loopback.
// A request is POST /client.action?functionId=<id> with the parameters as a JSON body; the answer
// is JSON. Its state lives in memory (Gateway), seeded from gateway.json beside this class; the
// placeholder images under img/ are served at /img/<name>.
// Run alone: java -cp <classes and fastjson> com.weltetia.gateway.GatewayServer [port]
package com.weltetia.gateway;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public final class GatewayServer {

	private final HttpServer server;
	private final Gateway gateway;

	private GatewayServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		gateway = new Gateway("http://" + host() + "/img");
		server.createContext("/client.action", new FunctionHandler());
		server.createContext("/img/", new ImageHandler());
		server.setExecutor(Executors.newSingleThreadExecutor());
		server.start();
	}

	/**
	 * Starts a server on the given port of the loopback address; 0 takes a free one.
	 */
	public static GatewayServer start(int port) throws IOException {
		return new GatewayServer(port);
	}

	/**
	 * "address:port", the form the app's host setting takes.
	 */
	public String host() {
		return server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
	}

	public Gateway gateway() {
		return gateway;
	}

	public void stop() {
		server.stop(0);
		((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
	}

	private final class FunctionHandler implements HttpHandler {
		@Override
		public void handle(HttpExchange exchange) throws IOException {
			String query = exchange.getRequestURI().getRawQuery();
			String functionId = "";
			if (query != null) {
				for (String pair : query.split("&")) {
					if (pair.startsWith("functionId=")) {
						functionId = URLDecoder.decode(pair.substring("functionId=".length()), "UTF-8");
					}
				}
			}
			String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
			String answer;
			int status = 200;
			try {
				answer = gateway.call(functionId, body);
			} catch (IllegalArgumentException e) {
				status = 400;
				answer = "{\"resCode\":\"-1\",\"errMsg\":\"" + e.getMessage() + "\"}";
			}
			send(exchange, status, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
		}
	}

	private static final class ImageHandler implements HttpHandler {
		@Override
		public void handle(HttpExchange exchange) throws IOException {
			String name = exchange.getRequestURI().getPath().substring("/img/".length());
			InputStream image = name.contains("/") ? null : GatewayServer.class.getResourceAsStream("img/" + name);
			if (image == null) {
				send(exchange, 404, "text/plain", new byte[0]);
				return;
			}
			try (InputStream in = image) {
				send(exchange, 200, "image/png", readAll(in));
			}
		}
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int read;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
		return out.toByteArray();
	}

	public static void main(String[] args) throws IOException {
		GatewayServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("gateway on " + server.host() + " (set -Dassistant.host=" + server.host() + ")");
	}
}
