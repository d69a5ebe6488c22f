/*
 * Drives the main menu of the headless emulator set up by Phone: it steps the eight entries with
 * LEFT and RIGHT, opens the text screens and the sound switch, and checks the hex-to-byte helper.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Form;

import org.junit.Test;

public class MenuTest extends Phone {

	@Test
	public void menuCyclesItsEightEntries() {
		toMenu();
		assertEquals(1, m.no);
		for (int i = 2; i <= 8; i++) {
			press(RIGHT);
			assertEquals(i, m.no);
		}
		// RIGHT from entry 8 wraps round to 1, and LEFT from 1 wraps back to 8.
		press(RIGHT);
		assertEquals(1, m.no);
		press(LEFT);
		assertEquals(8, m.no);
		press(LEFT);
		assertEquals(7, m.no);
	}

	@Test
	public void textScreensOpenAndGoBack() {
		String[] titles = { "Game2play", "How2play", "About" };
		int[] entries = { 2, 3, 7 };
		for (int i = 0; i < 3; i++) {
			open(entries[i]);
			waitFor(() -> da.getCurrent() instanceof Form, 5);
			assertEquals(titles[i], ((Form) da.getCurrent()).getTitle());
			command("BACK");
			waitForMenu();
		}
	}

	@Test
	public void soundOffPlaysNoTune() {
		// A counting Tune in place of the power sound shows whether the game calls play, since the
		// stub Sound plays nothing.
		Tune power = new Tune();
		m.power = power;
		open(1); // with sound on, FIRE in the clean stage plays the power tune
		waitFor(() -> da.getCurrent() == m.gameCanvas, 5);
		press(FIRE);
		waitFor(() -> m.stnd == 2, 5);
		press(FIRE);
		assertEquals(1, power.plays);
		press(SOFT_LEFT);
		open(4);
		waitFor(() -> m.sound == 1, 5); // Sound(off)
		open(1);
		waitFor(() -> da.getCurrent() == m.gameCanvas, 5);
		// Opening entry 1 again goes on with the same attempt, still in the clean stage where FIRE
		// played the tune before.
		assertEquals(2, m.stnd);
		press(FIRE);
		assertEquals(1, power.plays);
		press(SOFT_LEFT);
		// Switching entry 4 once more puts sound back on, as it was when the test began, for later
		// tests on the shared MIDlet.
		open(4);
		waitFor(() -> m.sound == 0, 5);
	}

	@Test
	public void hexBecomesBytes() {
		// Each pair of hex digits, in either case, becomes one signed byte, so "ff" gives -1.
		assertArrayEquals(new byte[] { 0x00, 0x1f, (byte) 0xa0, (byte) 0xff },
				WeightLifting_N30.toBytes("001fA0ff"));
		assertEquals(0, WeightLifting_N30.toBytes("").length);
	}
}
