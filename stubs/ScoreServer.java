/*
 * Stand-in for the game's score server, which can't be had: answers the two
 * pages the game calls, /wapsite/SubmitScore.asp and /wapsite/ShowScore.asp,
 * on 127.0.0.1, and keeps the scores in memory. The game reaches it through
 * the JVM's http.proxyHost/http.proxyPort settings.
 * Start: java -cp target/classes ScoreServer PORT
 */
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class ScoreServer implements HttpHandler {
	// "game/series" to its scores, best first: {name, score}
	private final Map<String, List<String[]>> tables = new HashMap<String, List<String[]>>();

	public static HttpServer start(int port) throws IOException {
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1",
				port), 0);
		ScoreServer h = new ScoreServer();
		s.createContext("/wapsite/SubmitScore.asp", h);
		s.createContext("/wapsite/ShowScore.asp", h);
		s.start();
		return s;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
	}

	public synchronized void handle(HttpExchange x) throws IOException {
		Map<String, String> q = query(x.getRequestURI().getRawQuery());
		String key = q.get("game") + "/" + q.get("series");
		List<String[]> t = tables.get(key);
		if (t == null) {
			t = new ArrayList<String[]>();
			tables.put(key, t);
		}
		StringBuffer sb = new StringBuffer();
		if (x.getRequestURI().getPath().endsWith("SubmitScore.asp")) {
			int score = Integer.parseInt(q.get("score"));
			int i = 0;
			while (i < t.size() && Integer.parseInt(t.get(i)[1]) >= score)
				i++;
			t.add(i, new String[] { q.get("name"), "" + score });
		} else {
			int top = Integer.parseInt(q.get("top"));
			for (int i = 0; i < t.size() && i < top; i++) {
				if (i > 0)
					sb.append("~~");
				sb.append(t.get(i)[0]).append("~~").append(t.get(i)[1]);
			}
		}
		byte[] b = sb.toString().getBytes("UTF-8");
		x.sendResponseHeaders(200, b.length > 0 ? b.length : -1);
		OutputStream out = x.getResponseBody();
		out.write(b);
		out.close();
	}

	private static Map<String, String> query(String raw)
			throws UnsupportedEncodingException {
		Map<String, String> q = new HashMap<String, String>();
		if (raw != null) {
			for (String p : raw.split("&")) {
				int i = p.indexOf('=');
				if (i > 0)
					q.put(p.substring(0, i), URLDecoder.decode(p.substring(i + 1), "UTF-8"));
			}
		}
		return q;
	}
}
