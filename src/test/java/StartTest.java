/*
 * Follows startup: the loading state 0, then the intro screen in state 1 with its tune played
 * once, then SOFT_LEFT to the menu in state 2.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class StartTest extends Phone {

	@Test
	public void loadingThenIntroThenMenu() {
		Tune intro = new Tune();
		m.intros = intro;
		assertEquals(0, m.state); // the loading bar
		waitFor(() -> m.state == 1, 5);
		assertEquals(1, intro.plays);
		assertSame(m.intro, da.getCurrent());
		press(SOFT_LEFT);
		waitFor(() -> m.state == 2, 5);
	}
}
