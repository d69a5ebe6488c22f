import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

import com.nokia.mid.sound.Sound;

// runs the MIDlet in MicroEmulator's headless mode (one emulator a test JVM)
// and presses what a user presses
public abstract class Phone {
	static final int LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6,
			SOFT_RIGHT = -7;
	static WeightLifting_N30 m;
	static DisplayAccess da;

	interface Cond {
		boolean ok();
	}

	// a tune that counts how often it is played
	static class Tune extends Sound {
		int plays;

		Tune() {
			super(new byte[1], Sound.FORMAT_TONE);
		}

		public void play(int loop) {
			plays++;
		}
	}

	@BeforeClass
	public static void startPhone() {
		new Thread(() -> Headless.main(new String[] { "--rms", "memory",
				"--appclassloader", "system", "--resizableDevice", "96", "65",
				"WeightLifting_N30" })).start();
		waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof WeightLifting_N30
				&& MIDletBridge.getMIDletAccess().getDisplayAccess() != null, 20);
		m = (WeightLifting_N30) MIDletBridge.getCurrentMIDlet();
		da = MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	static void waitFor(Cond c, int seconds) {
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (!c.ok()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			sleep(20);
		}
	}

	static void sleep(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	// FIRE is held over one tick of the game's 80 ms timer
	static void press(int key) {
		da.keyPressed(key);
		sleep(key == FIRE ? 120 : 20);
		da.keyReleased(key);
		sleep(20);
	}

	static void toMenu() {
		waitFor(() -> m.state >= 1, 5);
		if (m.state == 1)
			press(FIRE);
		waitForMenu();
	}

	static void waitForMenu() {
		waitFor(() -> m.state == 2 && da.getCurrent() == m.intro, 5);
	}

	// menu entry n (1 to 8), opened with FIRE
	static void open(int n) {
		toMenu();
		while (m.no != n)
			press(RIGHT);
		press(FIRE);
	}

	static boolean shows(String text) {
		if (!(da.getCurrent() instanceof Form))
			return false;
		Form f = (Form) da.getCurrent();
		for (int i = 0; i < f.size(); i++) {
			if (f.get(i) instanceof StringItem
					&& ((StringItem) f.get(i)).getText().indexOf(text) >= 0)
				return true;
		}
		return false;
	}

	// the command button of that label on the screen shown
	static void command(String label) {
		Vector v = da.getCurrentUI().getCommandsUI();
		for (int i = 0; i < v.size(); i++) {
			Command c = ((CommandUI) v.elementAt(i)).getCommand();
			if (c.getLabel().equals(label)) {
				da.commandAction(c, da.getCurrent());
				sleep(50);
				return;
			}
		}
		throw new AssertionError("no command " + label);
	}

	// one attempt at the chosen weight, through clean, jerk and keep stages
	static void lift() {
		int a = m.attempt;
		long end = System.currentTimeMillis() + 20000;
		press(FIRE);
		waitFor(() -> m.stnd == 2, 5);
		while (m.stnd == 2 && System.currentTimeMillis() < end) {
			press(RIGHT);
			press(LEFT);
			if (m.run >= 42)
				press(FIRE);
		}
		while (m.stnd == 3 && System.currentTimeMillis() < end)
			press(FIRE);
		while (m.stnd == 4 && System.currentTimeMillis() < end) {
			press(RIGHT);
			press(LEFT);
		}
		assertTrue("lifted", m.stnd == 5);
		waitFor(() -> m.attempt > a || m.state == 15, 5);
	}

	// from the menu: a game of three lifts, up to Game over
	static void playToGameOver() {
		open(1);
		waitFor(() -> da.getCurrent() == m.gameCanvas, 5);
		while (m.state != 15)
			lift();
		waitFor(() -> da.getCurrent() == m.gameover, 5);
	}

	// FIRE on Game over: the "Submit Points" question
	static void submitPoints() {
		press(FIRE);
		waitFor(() -> shows("compete"), 5);
	}
}
