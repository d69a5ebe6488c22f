/*
 * Stand-in for Nokia's UI API FullCanvas, which no registry serves:
 * a Canvas that takes the whole screen, so the soft keys reach keyPressed.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {
	public static final int KEY_SOFTKEY1 = -6, KEY_SOFTKEY2 = -7;

	protected FullCanvas() {
		setFullScreenMode(true);
	}
}
