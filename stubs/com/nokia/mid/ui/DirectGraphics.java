/*
 * Stand-in for Nokia's UI API DirectGraphics, which no registry serves:
 * draws on a MIDP 2.0 Graphics. MIDP can't blend a fill, so alpha is dropped.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class DirectGraphics {
	public static final int FLIP_HORIZONTAL = 0x2000;
	private final Graphics g;

	DirectGraphics(Graphics g) {
		this.g = g;
	}

	public void drawImage(Image img, int x, int y, int anchor, int manipulation) {
		if (manipulation == FLIP_HORIZONTAL) {
			g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(),
					Sprite.TRANS_MIRROR, x, y, anchor);
		} else {
			g.drawImage(img, x, y, anchor);
		}
	}

	public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3,
			int argbColor) {
		int c = g.getColor();
		g.setColor(argbColor & 0xffffff);
		g.fillTriangle(x1, y1, x2, y2, x3, y3);
		g.setColor(c);
	}

	public void setARGBColor(int argbColor) {
		g.setColor(argbColor & 0xffffff);
	}
}
