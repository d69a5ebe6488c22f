import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class ExitTest extends Phone {

	// live threads of java.util.Timer, the game's among them
	static int timers() {
		int n = 0;
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().startsWith("Timer-"))
				n++;
		return n;
	}

	@Test
	public void exitDestroysTheMidlet() throws Exception {
		toMenu();
		int n = timers();
		MIDletAccess ma = MIDletBridge.getMIDletAccess(m);
		ma.pauseApp(); // as the host does for a call, then it resumes
		ma.startApp();
		waitFor(() -> timers() <= n, 5);
		open(8);
		waitFor(() -> MIDletBridge.getCurrentMIDlet() != m, 5);
		waitFor(() -> timers() < n, 5);
	}
}
