package com.dev.gameattack3B;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the scores site www.scores-site.example, which is another program: an HTTP server
 * on 127.0.0.1 port 80 that keeps each score POSTed to /RecieveDataABT.aspx (form fields a0..a40)
 * and answers 200, and answers GET /ChoiceABT.aspx with an HTML table of the scores it holds.
 * stubs/hosts points the site's name at 127.0.0.1. Run main() to start it beside the program.
 */
public class ScoresSite {
	/** The scores received since start, each as its form fields a0..a40. */
	public static final List<Map<String, String>> scores = new CopyOnWriteArrayList<Map<String, String>>();
	private static HttpServer server;

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("Scores site stand-in on http://127.0.0.1:80/ChoiceABT.aspx");
	}

	public static synchronized void start() throws IOException {
		scores.clear();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/RecieveDataABT.aspx", ScoresSite::receive);
		server.createContext("/ChoiceABT.aspx", ScoresSite::choice);
		server.start();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	private static void receive(HttpExchange ex) throws IOException {
		if (!ex.getRequestMethod().equals("POST")) {
			answer(ex, 405, "POST only");
			return;
		}
		Map<String, String> score = new TreeMap<String, String>();
		String strBody = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String strField : strBody.split("&")) {
			String[] kv = strField.split("=", 2);
			score.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
					kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		scores.add(score);
		answer(ex, 200, "Received");
	}

	private static void choice(HttpExchange ex) throws IOException {
		StringBuilder html = new StringBuilder("<html><body><table border=\"1\"><tr>");
		for (int i = 0; i <= 40; i++) {
			html.append("<th>a").append(i).append("</th>");
		}
		html.append("</tr>");
		for (Map<String, String> score : scores) {
			html.append("<tr>");
			for (int i = 0; i <= 40; i++) {
				String strValue = score.getOrDefault("a" + i, "");
				html.append("<td>").append(strValue.replace("&", "&amp;").replace("<", "&lt;")).append("</td>");
			}
			html.append("</tr>");
		}
		answer(ex, 200, html.append("</table></body></html>").toString());
	}

	private static void answer(HttpExchange ex, int intCode, String strBody) throws IOException {
		byte[] bytes = strBody.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
		ex.sendResponseHeaders(intCode, bytes.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(bytes);
		}
	}
}
