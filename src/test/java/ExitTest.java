import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends Phone {

	@Test
	public void exitDestroysTheMidlet() {
		open(8);
		waitFor(() -> MIDletBridge.getCurrentMIDlet() != m, 5);
	}
}
