import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ScoreTest extends Phone {

	// No on "Submit Points": the name screen for a score that makes the list
	static void keepWithoutSubmitting() {
		playToGameOver();
		submitPoints();
		command("No");
		waitFor(() -> da.getCurrent() == m.entername
				|| (m.state == 2 && da.getCurrent() == m.intro), 5);
	}

	@Test
	public void topScoreKeepsAnEnteredScore() {
		assertNull(SaveGame.getGameData()); // nothing saved yet
		toMenu();
		m.restartGame("Al@300/Bo*100~Cy^50(Di)0");
		keepWithoutSubmitting();
		m.name.setString("Eve");
		command("OK");
		waitForMenu();
		open(5);
		waitFor(() -> m.state == 5, 5);
		String[] names = { "Al", "Eve", "Bo" };
		int[] scores = { 300, 200, 100 };
		for (int i = 0; i < 3; i++) {
			assertEquals(names[i], m.str[i]);
			assertEquals(scores[i], m.scr[i]);
		}
		press(FIRE);
		m.str[1] = "";
		m.scr[1] = 0;
		m.restartGame(SaveGame.getGameData()); // as startApp reads it
		assertEquals("Eve", m.str[1]);
		assertEquals(200, m.scr[1]);
	}

	@Test
	public void aNameIsAskedOnlyForATopThreeScore() {
		toMenu();
		m.restartGame("Al@300/Bo*100~Cy^50(Di)0");
		keepWithoutSubmitting();
		assertEquals(m.entername, da.getCurrent()); // "Enter Your Name"
		m.name.setString("");
		command("OK");
		sleep(300);
		assertEquals(m.entername, da.getCurrent()); // an empty name is not taken
		command("Cancel");
		waitForMenu();
		m.restartGame("Al@300/Bo*300~Cy^300(Di)0");
		keepWithoutSubmitting();
		assertEquals(m.intro, da.getCurrent()); // 200 kg is below them all
	}
}
