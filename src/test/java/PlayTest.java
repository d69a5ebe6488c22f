/*
 * Plays whole games on the game canvas: choosing a weight, a good lift, an attempt lost by letting
 * the energy run out, pausing, leaving for the menu and continuing, and starting again after Game
 * over, checking the MIDlet's fields at each step.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PlayTest extends Phone {

	// Game over, then back to the menu without keeping the score
	static void leaveGameOver() {
		submitPoints();
		command("No");
		waitFor(() -> da.getCurrent() == m.entername, 5);
		command("Cancel");
		waitForMenu();
	}

	@Test
	public void liftLoseAndGameOver() {
		open(1);
		waitFor(() -> da.getCurrent() == m.gameCanvas, 5);
		press(LEFT);
		assertEquals(200, m.wt); // the lightest weight
		press(RIGHT);
		assertEquals(205, m.wt);
		lift();
		// A good lift keeps its weight as the best so far and moves on to attempt 2.
		assertEquals(205, m.storewt);
		assertEquals(2, m.attempt);
		press(FIRE); // then nothing until the energy runs out
		waitFor(() -> m.flaggcoll == 1, 30);
		waitFor(() -> m.attempt == 3, 10);
		// The failed attempt leaves the kept weight as it was.
		assertEquals(205, m.storewt);
		lift();
		waitFor(() -> da.getCurrent() == m.gameover, 5);
		assertEquals(205, m.storewt); // "Weightlift 205 kgs."
		leaveGameOver();
	}

	@Test
	public void pauseLeaveContinueAndPlayAgain() {
		open(1);
		waitFor(() -> da.getCurrent() == m.gameCanvas, 5);
		press(FIRE);
		press(SOFT_RIGHT); // PAUSED
		assertTrue(m.checkPause);
		// While paused, gt and energy must stay put across several 80 ms ticks of the game timer.
		int gt = m.gt, energy = m.energy;
		sleep(400);
		assertEquals(gt, m.gt);
		assertEquals(energy, m.energy);
		press(SOFT_RIGHT);
		assertFalse(m.checkPause);
		// After unpausing, gt moves again.
		waitFor(() -> m.gt != gt, 2);
		press(SOFT_LEFT);
		waitForMenu();
		assertEquals(1, m.no);
		assertEquals(1, m.game); // Continue2play
		// gameend 0 means the game is still in progress.
		assertEquals(0, m.gameend);
		press(FIRE);
		waitFor(() -> da.getCurrent() == m.gameCanvas, 5);
		assertEquals(1, m.menufire); // the same attempt goes on
		assertEquals(1, m.attempt);
		while (m.state != 15)
			lift();
		leaveGameOver();
		assertEquals(1, m.gameend); // Play Again
		press(FIRE);
		waitFor(() -> da.getCurrent() == m.gameCanvas, 5);
		assertEquals(1, m.attempt);
		// Play Again starts a fresh game, with no kept weight and back at attempt 1.
		assertEquals(0, m.storewt);
		assertEquals(0, m.menufire);
		// Leaving for the menu again hands the shared MIDlet to the next test in the menu state.
		press(SOFT_LEFT);
		waitFor(() -> m.state == 2, 5);
	}
}
