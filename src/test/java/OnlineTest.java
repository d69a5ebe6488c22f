/*
 * Plays against the ScoreServer stub over HTTP: a score submission that fails while nothing
 * listens and then goes through on Try Again, and the Hall of Fame that fails and then lists the
 * scores once the server runs. Before any test, the class finds a free local port and points the
 * JVM's HTTP proxy at it, so the game's requests go there. Each test starts its own server on that
 * port when it needs one, and @After stops it, so the next test begins with the port closed.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;

import javax.microedition.lcdui.Alert;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

// the game's HTTP goes through the proxy setting to the stand-in on this
// machine; until a test starts it, that port is closed
public class OnlineTest extends Phone {
	static int port;
	static HttpServer server;

	@BeforeClass
	public static void proxy() throws Exception {
		// Port 0 lets the system choose a free port, and the socket is closed at once so
		// ScoreServer.start can bind that port later.
		ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		port = s.getLocalPort();
		s.close();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + port);
	}

	@After
	public void stopServer() {
		if (server != null)
			server.stop(0);
		// Clearing the field means a test that never starts a server skips the stop.
		server = null;
	}

	/**
	 * Reads a page from the stub directly, without the game, turning each byte into one char.
	 */
	static String get(String page) throws Exception {
		InputStream in = new URL("http://127.0.0.1:" + port + "/wapsite/"
				+ page).openStream();
		StringBuffer sb = new StringBuffer();
		for (int c = in.read(); c != -1; c = in.read())
			sb.append((char) c);
		in.close();
		return sb.toString();
	}

	@Test
	public void submitFailsThenTriesAgain() throws Exception {
		playToGameOver();
		submitPoints();
		command("Yes");
		waitFor(() -> da.getCurrent() == m.entername, 5);
		m.name.setString("Ann Lee");
		command("OK");
		waitFor(() -> da.getCurrent() == m.subPts, 5);
		// The name and score are saved on the phone before the network is tried.
		assertTrue(SaveGame.getGameData().startsWith("Ann Lee@200/"));
		command("OK");
		waitFor(() -> shows("Connection Failed"), 10);
		server = ScoreServer.start(port);
		command("Try Again");
		waitFor(() -> m.state == 2 && da.getCurrent() == m.intro, 10);
		// The space in the name arrives as an underscore, and the stub joins name and score with
		// "~~".
		assertEquals("Ann_Lee~~200",
				get("ShowScore.asp?game=WeightLifting&series=30&top=10"));
	}

	@Test
	public void hallOfFameListsTheBestFirst() throws Exception {
		open(6);
		waitFor(() -> shows("Top 10 Scores"), 5);
		command("No");
		waitForMenu();
		open(6);
		waitFor(() -> shows("Top 10 Scores"), 5);
		command("Yes"); // the server can't be reached
		waitFor(() -> da.getCurrent() instanceof Alert, 10);
		waitFor(() -> m.state == 2 && da.getCurrent() == m.intro, 10);
		// Submitting the lower score first shows that the list comes back ordered by score, not by
		// arrival.
		server = ScoreServer.start(port);
		get("SubmitScore.asp?game=WeightLifting&name=Bo&score=250&series=30");
		get("SubmitScore.asp?game=WeightLifting&name=Al&score=300&series=30");
		open(6);
		waitFor(() -> shows("Top 10 Scores"), 5);
		command("Yes");
		waitFor(() -> shows("1. Al - 300"), 10);
		assertTrue(shows("2. Bo - 250"));
		command("Back");
		waitForMenu();
	}
}
