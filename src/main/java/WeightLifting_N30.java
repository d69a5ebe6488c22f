/*
 * Runs a three-attempt weightlifting mini-game on a phone canvas, with a menu, a local top-score
 * table and screens to submit and view scores online. A java.util.Timer fires FieldMover every 80
 * ms; it reads the shared int state and calls scroll() on the game canvas (10), the submit form
 * (11), the online score form (12) or, for any other state, the intro/menu canvas. Those scroll
 * methods repaint and advance counters, so most game logic runs inside paint, and key handlers
 * only set flags and counters that the next paint reads. Every nested screen reads and writes
 * fields of the one WeightLifting_N30 instance, so state, fire, the lift-stage counters and the
 * score arrays are shared by all of them. The local table lives in the parallel arrays str and
 * scr, loaded from and saved to SaveGame as one separator-delimited string.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class WeightLifting_N30 extends MIDlet {
	Display display;
	Intro intro;
	GameCanvas gameCanvas;
	Gameover gameover;
	SubmitPoints subPts;
	ShowScore shwScr;
	FieldMover mover = new FieldMover(this);
	/**
	 * The Timer made here schedules nothing; startApp cancels it and schedules a fresh FieldMover
	 * on a new Timer.
	 */
	Timer timer = new Timer();
	public int gamePaint;
	/**
	 * While true, GameCanvas.paint draws only the PAUSED banner and its key handler ignores the
	 * arrows, FIRE and the left soft key; it is toggled by the right soft key or set by
	 * GameCanvas.scroll when the canvas is hidden.
	 */
	public boolean checkPause;
	/**
	 * True when the player chose online submission; Entername reads it after saving the table to
	 * decide between the SubmitPoints form and the menu.
	 */
	public boolean yes;
	/**
	 * Scratch buffer shared by the loadSound calls below; at most 200 bytes of each tune file are
	 * read, and loadSound copies out exactly the bytes read, so sharing it does not mix tunes.
	 */
	byte[] soundBuffer = new byte[200];
	/**
	 * Field initializers run before the constructor body, so the sounds exist before any screen
	 * can play them; each is null if loadSound hit an exception.
	 */
	Sound intros = loadSound(this, "/intro01.ott", soundBuffer);
	Sound win = loadSound(this, "/win.ott", soundBuffer);
	Sound over = loadSound(this, "/over.ott", soundBuffer);
	Sound power = loadSound(this, "/power.ott", soundBuffer);
	public Image loading, imggameover, imgintro, back;
	/**
	 * state selects the screen: 0 loading bar, 1 splash, 2 menu, 3 and 4 and 7 text pages, 5 local
	 * top scores, 6 hall-of-fame prompt, 8 exit, 10 game, 11 submit, 12 online scores, 13 submit
	 * prompt, 15 game over. fire is a latched FIRE press (1) that Intro.scroll consumes; sound is
	 * 0 for on and 1 for off, and each play call here checks sound == 0. w and h are set from the
	 * GameCanvas size in its constructor.
	 */
	int add, state, count, j, selectx, selecty, selectno, up, down, right, left,
			fire, sound = 0, w, h, introcnt, game, no, xy, gameend, score;
	public Image lose, rod, stand, pos1, pos1a, clean1, clean2, clean3, clean3a,
			clean4, clean4a, jerk1, jerk1a, jerk2, tr, wt1, wt2, wt3, wt4, win1,
			win2, unit1, unit2;
	/**
	 * stnd is the lift stage (1 stand and pick weight, 2 fill run, 3 timing bar, 4 fill ener4, 5
	 * success); energy is the green bar drained every few frames; run, vital and ener4 are the
	 * per-stage bars. Press1 and Press3 switch between 1 and 2 so left and right taps must
	 * alternate, and 0 disables tapping; setting reinitialize to 0 ends the attempt later in the
	 * same paint.
	 */
	int flaggwinner, ener3, ener4, mt, gt, k, Press2, Press1, i, run,
			flaggfire3, flaggfire4, vital, f2, f3, f4, reinitialize, storewt,
			attempt, level, flaggbar, flaggfire2, strun, wt, gmt, menufire,
			fourth, stener5, flaggfire5, ener5, flaggcoll, stnd, manx, many, f1,
			ct, ches, Press3, third, stvital, light, Press4, stener4, energy;
	static final String DBNAME = "Test";
	public boolean highscorecheck = true, highscoretext = false;
	Text txt;
	Command cmBack, cmYes, cmNo;

	/**
	 * Field initializers have already built mover, the sounds and entername; this creates the
	 * remaining screens. GameCanvas is built here because its constructor sets w, h and the
	 * starting game values that the other screens read.
	 */
	public WeightLifting_N30() {
		intro = new Intro(this);
		gameCanvas = new GameCanvas(this);
		txt = new Text(this);
		cmBack = new Command("BACK", Command.EXIT, 1);
		cmYes = new Command("Yes", Command.OK, 1);
		cmNo = new Command("No", Command.OK, 1);
		display = Display.getDisplay(this);
	}

	String store, temp1, name1;
	/**
	 * Parallel arrays kept in step by Sorting and restartGame: str[k] is the name for score
	 * scr[k]. Slot 3 takes the latest score before sorting, and only slots 0 to 2 are listed on
	 * the Top Score screen.
	 */
	String[] str = { "Ace", "Blaze", "Comet", "Dash " };
	int[] scr = { 0, 0, 0, 0 };
	public int temp, xch;
	public Entername entername = new Entername(this);
	public TextField name;

	/**
	 * Draws one of three jerk frames, frame = i + 1 capped at 3, with one, two or three plate
	 * pairs by level; the right plate of each pair is the left image mirrored with DirectGraphics.
	 * Frame 1 pins energy to ener3, saved when FIRE was pressed in stage 3, and sets ener5 = 2 so
	 * paint drains energy every third tick. Frame 3 lifts the bar to y=2 and sets Press3 = 1,
	 * which is what lets right-then-left taps start filling ener4.
	 */
	public void pullup(Graphics g, int i) {
		DirectGraphics dg = DirectUtils.getDirectGraphics(g);
		// f3 steps the loss animation; keeping it at 0 here means a loss always starts from its
		// first frame.
		f3 = 0;
		if (++i > 3) {
			i = 3;
		}
		if (i == 1) {
			energy = ener3;
			ener5 = 2;
			g.drawImage(jerk1, 31, 49, 36);
			if (level == 1) {
				g.drawImage(wt1, 33, 6, 20);
				dg.drawImage(wt1, 62, 6, 20, DirectGraphics.FLIP_HORIZONTAL);
			} else if (level == 2) {
				g.drawImage(wt1, 33, 6, 20);
				dg.drawImage(wt1, 62, 6, 20, DirectGraphics.FLIP_HORIZONTAL);
				g.drawImage(wt2, 35, 6, 20);
				dg.drawImage(wt2, 60, 6, 20, DirectGraphics.FLIP_HORIZONTAL);
			} else if (level == 3) {
				g.drawImage(wt1, 33, 6, 20);
				dg.drawImage(wt1, 62, 6, 20, DirectGraphics.FLIP_HORIZONTAL);
				g.drawImage(wt2, 35, 6, 20);
				dg.drawImage(wt2, 60, 6, 20, DirectGraphics.FLIP_HORIZONTAL);
				g.drawImage(wt3, 37, 6, 20);
				dg.drawImage(wt3, 58, 6, 20, DirectGraphics.FLIP_HORIZONTAL);
			}
		} else if (i == 2) {
			g.drawImage(jerk1, 31, 49, 36);
			if (level == 1) {
				g.drawImage(wt1, 33, 6, 20);
				dg.drawImage(wt1, 62, 6, 20, DirectGraphics.FLIP_HORIZONTAL);
			} else if (level == 2) {
				g.drawImage(wt1, 33, 6, 20);
				dg.drawImage(wt1, 62, 6, 20, DirectGraphics.FLIP_HORIZONTAL);
				g.drawImage(wt2, 35, 6, 20);
				dg.drawImage(wt2, 60, 6, 20, DirectGraphics.FLIP_HORIZONTAL);
			} else if (level == 3) {
				g.drawImage(wt1, 33, 6, 20);
				dg.drawImage(wt1, 62, 6, 20, DirectGraphics.FLIP_HORIZONTAL);
				g.drawImage(wt2, 35, 6, 20);
				dg.drawImage(wt2, 60, 6, 20, DirectGraphics.FLIP_HORIZONTAL);
				g.drawImage(wt3, 37, 6, 20);
				dg.drawImage(wt3, 58, 6, 20, DirectGraphics.FLIP_HORIZONTAL);
			}
		} else if (i == 3) {
			Press1 = 0;
			Press2 = 0;
			Press3 = 1;
			g.drawImage(jerk2, 31, 49, 36);
			if (level == 1) {
				g.drawImage(wt1, 33, 2, 20);
				dg.drawImage(wt1, 62, 2, 20, DirectGraphics.FLIP_HORIZONTAL);
			} else if (level == 2) {
				g.drawImage(wt1, 33, 2, 20);
				dg.drawImage(wt1, 62, 2, 20, DirectGraphics.FLIP_HORIZONTAL);
				g.drawImage(wt2, 35, 2, 20);
				dg.drawImage(wt2, 60, 2, 20, DirectGraphics.FLIP_HORIZONTAL);
			} else if (level == 3) {
				g.drawImage(wt1, 33, 2, 20);
				dg.drawImage(wt1, 62, 2, 20, DirectGraphics.FLIP_HORIZONTAL);
				g.drawImage(wt2, 35, 2, 20);
				dg.drawImage(wt2, 60, 2, 20, DirectGraphics.FLIP_HORIZONTAL);
				g.drawImage(wt3, 37, 2, 20);
				dg.drawImage(wt3, 58, 2, 20, DirectGraphics.FLIP_HORIZONTAL);
			}

		}
	}

	/**
	 * Treats (x, y) as the centre, because fillArc takes the top-left of the bounding box.
	 * Example: centre (65, 55) with an 8 by 8 size fills the box starting at (61, 51).
	 */
	public void ellipse(Graphics g, int x, int y, int width, int height,
			int startAngle, int arcAngle, int color) {
		g.setColor(color);
		g.fillArc(x - width / 2, y - height / 2, width, height, startAngle,
				arcAngle);
	}

	/**
	 * Draws the clean animation, frame = i + 1 capped at 6: frame 1 clean1 with the bar at y=38,
	 * frame 2 clean2 at 30, frames 3 to 5 clean3 at 28, frame 6 clean4 at 15. Both gt % 4 branches
	 * draw the same images, so a frame looks alike on every tick. Frame 1 pins energy to ener3 and
	 * sets ener5 = 1 (drain every fifth tick); frame 6 clears Press1 so a left press can no longer
	 * add to run.
	 */
	public void centre(Graphics g, int i) {
		DirectGraphics dg = DirectUtils.getDirectGraphics(g);
		i = i + 1;
		f3 = 0;
		if (i > 6) {
			i = 6;
		}
		if (i == 1) {
			energy = ener3;
			ener5 = 1;
			g.drawImage(clean1, 31, 49, 36);
			if (level == 1) {
				g.drawImage(wt1, 33, 38, 20);
				dg.drawImage(wt1, 62, 38, 20, DirectGraphics.FLIP_HORIZONTAL);
			} else if (level == 2) {
				g.drawImage(wt1, 33, 38, 20);
				dg.drawImage(wt1, 62, 38, 20, DirectGraphics.FLIP_HORIZONTAL);
				g.drawImage(wt2, 35, 38, 20);
				dg.drawImage(wt2, 60, 38, 20, DirectGraphics.FLIP_HORIZONTAL);
			} else if (level == 3) {
				g.drawImage(wt1, 33, 38, 20);
				dg.drawImage(wt1, 62, 38, 20, DirectGraphics.FLIP_HORIZONTAL);
				g.drawImage(wt2, 35, 38, 20);
				dg.drawImage(wt2, 60, 38, 20, DirectGraphics.FLIP_HORIZONTAL);
				g.drawImage(wt3, 37, 38, 20);
				dg.drawImage(wt3, 58, 38, 20, DirectGraphics.FLIP_HORIZONTAL);
			}
		} else if (i == 2) {
			g.drawImage(clean2, 31, 49, 36);
			if (level == 1) {
				g.drawImage(wt1, 33, 30, 20);
				dg.drawImage(wt1, 62, 30, 20, DirectGraphics.FLIP_HORIZONTAL);
			} else if (level == 2) {
				g.drawImage(wt1, 33, 30, 20);
				dg.drawImage(wt1, 62, 30, 20, DirectGraphics.FLIP_HORIZONTAL);
				g.drawImage(wt2, 35, 30, 20);
				dg.drawImage(wt2, 60, 30, 20, DirectGraphics.FLIP_HORIZONTAL);
			} else if (level == 3) {
				g.drawImage(wt1, 33, 30, 20);
				dg.drawImage(wt1, 62, 30, 20, DirectGraphics.FLIP_HORIZONTAL);
				g.drawImage(wt2, 35, 30, 20);
				dg.drawImage(wt2, 60, 30, 20, DirectGraphics.FLIP_HORIZONTAL);
				g.drawImage(wt3, 37, 30, 20);
				dg.drawImage(wt3, 58, 30, 20, DirectGraphics.FLIP_HORIZONTAL);
			}
		} else if (i == 3) {
			if (gt % 4 == 0) {
				g.drawImage(clean3, 31, 49, 36);
				if (level == 1) {
					g.drawImage(wt1, 33, 28, 20);
					dg
							.drawImage(wt1, 62, 28, 20,
									DirectGraphics.FLIP_HORIZONTAL);
				} else if (level == 2) {
					g.drawImage(wt1, 33, 28, 20);
					dg
							.drawImage(wt1, 62, 28, 20,
									DirectGraphics.FLIP_HORIZONTAL);
					g.drawImage(wt2, 35, 28, 20);
					dg
							.drawImage(wt2, 60, 28, 20,
									DirectGraphics.FLIP_HORIZONTAL);
				} else if (level == 3) {
					g.drawImage(wt1, 33, 28, 20);
					dg
							.drawImage(wt1, 62, 28, 20,
									DirectGraphics.FLIP_HORIZONTAL);
					g.drawImage(wt2, 35, 28, 20);
					dg
							.drawImage(wt2, 60, 28, 20,
									DirectGraphics.FLIP_HORIZONTAL);
					g.drawImage(wt3, 37, 28, 20);
					dg
							.drawImage(wt3, 58, 28, 20,
									DirectGraphics.FLIP_HORIZONTAL);
				}
			} else {
				g.drawImage(clean3, 31, 49, 36);
				if (level == 1) {
					g.drawImage(wt1, 33, 28, 20);
					dg
							.drawImage(wt1, 62, 28, 20,
									DirectGraphics.FLIP_HORIZONTAL);
				} else if (level == 2) {
					g.drawImage(wt1, 33, 28, 20);
					dg
							.drawImage(wt1, 62, 28, 20,
									DirectGraphics.FLIP_HORIZONTAL);
					g.drawImage(wt2, 35, 28, 20);
					dg
							.drawImage(wt2, 60, 28, 20,
									DirectGraphics.FLIP_HORIZONTAL);
				} else if (level == 3) {
					g.drawImage(wt1, 33, 28, 20);
					dg
							.drawImage(wt1, 62, 28, 20,
									DirectGraphics.FLIP_HORIZONTAL);
					g.drawImage(wt2, 35, 28, 20);
					dg
							.drawImage(wt2, 60, 28, 20,
									DirectGraphics.FLIP_HORIZONTAL);
					g.drawImage(wt3, 37, 28, 20);
					dg
							.drawImage(wt3, 58, 28, 20,
									DirectGraphics.FLIP_HORIZONTAL);
				}
			}
		} else if (i == 4) {
			if (gt % 4 == 0) {
				g.drawImage(clean3, 31, 49, 36);
				if (level == 1) {
					g.drawImage(wt1, 33, 28, 20);
					dg
							.drawImage(wt1, 62, 28, 20,
									DirectGraphics.FLIP_HORIZONTAL);
				} else if (level == 2) {
					g.drawImage(wt1, 33, 28, 20);
					dg
							.drawImage(wt1, 62, 28, 20,
									DirectGraphics.FLIP_HORIZONTAL);
					g.drawImage(wt2, 35, 28, 20);
					dg
							.drawImage(wt2, 60, 28, 20,
									DirectGraphics.FLIP_HORIZONTAL);
				} else if (level == 3) {
					g.drawImage(wt1, 33, 28, 20);
					dg
							.drawImage(wt1, 62, 28, 20,
									DirectGraphics.FLIP_HORIZONTAL);
					g.drawImage(wt2, 35, 28, 20);
					dg
							.drawImage(wt2, 60, 28, 20,
									DirectGraphics.FLIP_HORIZONTAL);
					g.drawImage(wt3, 37, 28, 20);
					dg
							.drawImage(wt3, 58, 28, 20,
									DirectGraphics.FLIP_HORIZONTAL);
				}
			} else {
				g.drawImage(clean3, 31, 49, 36);
				if (level == 1) {
					g.drawImage(wt1, 33, 28, 20);
					dg
							.drawImage(wt1, 62, 28, 20,
									DirectGraphics.FLIP_HORIZONTAL);
				} else if (level == 2) {
					g.drawImage(wt1, 33, 28, 20);
					dg
							.drawImage(wt1, 62, 28, 20,
									DirectGraphics.FLIP_HORIZONTAL);
					g.drawImage(wt2, 35, 28, 20);
					dg
							.drawImage(wt2, 60, 28, 20,
									DirectGraphics.FLIP_HORIZONTAL);
				} else if (level == 3) {
					g.drawImage(wt1, 33, 28, 20);
					dg
							.drawImage(wt1, 62, 28, 20,
									DirectGraphics.FLIP_HORIZONTAL);
					g.drawImage(wt2, 35, 28, 20);
					dg
							.drawImage(wt2, 60, 28, 20,
									DirectGraphics.FLIP_HORIZONTAL);
					g.drawImage(wt3, 37, 28, 20);
					dg
							.drawImage(wt3, 58, 28, 20,
									DirectGraphics.FLIP_HORIZONTAL);
				}
			}
		} else if (i == 5) {
			if (gt % 4 == 0) {
				g.drawImage(clean3, 31, 49, 36);
				if (level == 1) {
					g.drawImage(wt1, 33, 28, 20);
					dg
							.drawImage(wt1, 62, 28, 20,
									DirectGraphics.FLIP_HORIZONTAL);
				} else if (level == 2) {
					g.drawImage(wt1, 33, 28, 20);
					dg
							.drawImage(wt1, 62, 28, 20,
									DirectGraphics.FLIP_HORIZONTAL);
					g.drawImage(wt2, 35, 28, 20);
					dg
							.drawImage(wt2, 60, 28, 20,
									DirectGraphics.FLIP_HORIZONTAL);
				} else if (level == 3) {
					g.drawImage(wt1, 33, 28, 20);
					dg
							.drawImage(wt1, 62, 28, 20,
									DirectGraphics.FLIP_HORIZONTAL);
					g.drawImage(wt2, 35, 28, 20);
					dg
							.drawImage(wt2, 60, 28, 20,
									DirectGraphics.FLIP_HORIZONTAL);
					g.drawImage(wt3, 37, 28, 20);
					dg
							.drawImage(wt3, 58, 28, 20,
									DirectGraphics.FLIP_HORIZONTAL);
				}
			} else {
				g.drawImage(clean3, 31, 49, 36);
				if (level == 1) {
					g.drawImage(wt1, 33, 28, 20);
					dg
							.drawImage(wt1, 62, 28, 20,
									DirectGraphics.FLIP_HORIZONTAL);
				} else if (level == 2) {
					g.drawImage(wt1, 33, 28, 20);
					dg
							.drawImage(wt1, 62, 28, 20,
									DirectGraphics.FLIP_HORIZONTAL);
					g.drawImage(wt2, 35, 28, 20);
					dg
							.drawImage(wt2, 60, 28, 20,
									DirectGraphics.FLIP_HORIZONTAL);
				} else if (level == 3) {
					g.drawImage(wt1, 33, 28, 20);
					dg
							.drawImage(wt1, 62, 28, 20,
									DirectGraphics.FLIP_HORIZONTAL);
					g.drawImage(wt2, 35, 28, 20);
					dg
							.drawImage(wt2, 60, 28, 20,
									DirectGraphics.FLIP_HORIZONTAL);
					g.drawImage(wt3, 37, 28, 20);
					dg
							.drawImage(wt3, 58, 28, 20,
									DirectGraphics.FLIP_HORIZONTAL);
				}
			}
		} else if (i == 6) {
			Press1 = 0;
			if (gt % 4 == 0) {
				g.drawImage(clean4, 31, 49, 36);
				if (level == 1) {
					g.drawImage(wt1, 33, 15, 20);
					dg
							.drawImage(wt1, 62, 15, 20,
									DirectGraphics.FLIP_HORIZONTAL);
				} else if (level == 2) {
					g.drawImage(wt1, 33, 15, 20);
					dg
							.drawImage(wt1, 62, 15, 20,
									DirectGraphics.FLIP_HORIZONTAL);
					g.drawImage(wt2, 35, 15, 20);
					dg
							.drawImage(wt2, 60, 15, 20,
									DirectGraphics.FLIP_HORIZONTAL);
				} else if (level == 3) {
					g.drawImage(wt1, 33, 15, 20);
					dg
							.drawImage(wt1, 62, 15, 20,
									DirectGraphics.FLIP_HORIZONTAL);
					g.drawImage(wt2, 35, 15, 20);
					dg
							.drawImage(wt2, 60, 15, 20,
									DirectGraphics.FLIP_HORIZONTAL);
					g.drawImage(wt3, 37, 15, 20);
					dg
							.drawImage(wt3, 58, 15, 20,
									DirectGraphics.FLIP_HORIZONTAL);
				}
			} else {
				g.drawImage(clean4, 31, 49, 36);
				if (level == 1) {
					g.drawImage(wt1, 33, 15, 20);
					dg
							.drawImage(wt1, 62, 15, 20,
									DirectGraphics.FLIP_HORIZONTAL);
				} else if (level == 2) {
					g.drawImage(wt1, 33, 15, 20);
					dg
							.drawImage(wt1, 62, 15, 20,
									DirectGraphics.FLIP_HORIZONTAL);
					g.drawImage(wt2, 35, 15, 20);
					dg
							.drawImage(wt2, 60, 15, 20,
									DirectGraphics.FLIP_HORIZONTAL);
				} else if (level == 3) {
					g.drawImage(wt1, 33, 15, 20);
					dg
							.drawImage(wt1, 62, 15, 20,
									DirectGraphics.FLIP_HORIZONTAL);
					g.drawImage(wt2, 35, 15, 20);
					dg
							.drawImage(wt2, 60, 15, 20,
									DirectGraphics.FLIP_HORIZONTAL);
					g.drawImage(wt3, 37, 15, 20);
					dg
							.drawImage(wt3, 58, 15, 20,
									DirectGraphics.FLIP_HORIZONTAL);
				}
			}
		}
	}

	/**
	 * Draws the failed lift: frame i + 1 capped at 2, first the stand pose with the bar on the
	 * floor, then the lose pose. Clearing Press1 and Press3 each frame blocks the taps that feed
	 * run and ener4 while the failure plays.
	 */
	public void lost(Graphics g, int i) {
		DirectGraphics dg = DirectUtils.getDirectGraphics(g);
		if (++i > 2) {
			i = 2;
		}
		Press1 = 0;
		Press3 = 0;
		if (i == 1) {
			g.drawImage(stand, manx, many, 20);
			g.drawImage(rod, 28, 48, 20);
			if (level == 1) {
				g.drawImage(wt1, 30, 44, 20);
				dg.drawImage(wt1, 59, 44, 20, DirectGraphics.FLIP_HORIZONTAL);
			}
			if (level == 2) {
				g.drawImage(wt1, 30, 44, 20);
				dg.drawImage(wt1, 59, 44, 20, DirectGraphics.FLIP_HORIZONTAL);
				g.drawImage(wt2, 32, 44, 20);
				dg.drawImage(wt2, 57, 44, 20, DirectGraphics.FLIP_HORIZONTAL);
			}
			if (level == 3) {
				g.drawImage(wt1, 30, 44, 20);
				dg.drawImage(wt1, 59, 44, 20, DirectGraphics.FLIP_HORIZONTAL);
				g.drawImage(wt2, 32, 44, 20);
				dg.drawImage(wt2, 57, 44, 20, DirectGraphics.FLIP_HORIZONTAL);
				g.drawImage(wt3, 34, 44, 20);
				dg.drawImage(wt3, 55, 44, 20, DirectGraphics.FLIP_HORIZONTAL);
			}
		} else if (i == 2) {
			g.drawImage(lose, 36, 30, 20);
			g.drawImage(rod, 28, 48, 20);
			if (level == 1) {
				g.drawImage(wt1, 30, 44, 20);
				dg.drawImage(wt1, 59, 44, 20, DirectGraphics.FLIP_HORIZONTAL);
			}
			if (level == 2) {
				g.drawImage(wt1, 30, 44, 20);
				dg.drawImage(wt1, 59, 44, 20, DirectGraphics.FLIP_HORIZONTAL);
				g.drawImage(wt2, 32, 44, 20);
				dg.drawImage(wt2, 57, 44, 20, DirectGraphics.FLIP_HORIZONTAL);
			}
			if (level == 3) {
				g.drawImage(wt1, 30, 44, 20);
				dg.drawImage(wt1, 59, 44, 20, DirectGraphics.FLIP_HORIZONTAL);
				g.drawImage(wt2, 32, 44, 20);
				dg.drawImage(wt2, 57, 44, 20, DirectGraphics.FLIP_HORIZONTAL);
				g.drawImage(wt3, 34, 44, 20);
				dg.drawImage(wt3, 55, 44, 20, DirectGraphics.FLIP_HORIZONTAL);
			}
		}
	}

	/**
	 * Resets the lift counters, bars and flags to their start values for a new three-attempt game,
	 * with wt back to 200, attempt to 1 and storewt, the best lift, to 0. Intro.paint calls it on
	 * entering state 10 only when gameend is 1, so a game left through the menu continues instead.
	 */
	public void PlayAgain() {
		manx = 37;
		many = 14;
		energy = 72;
		menufire = 0;
		gt = 0;
		stnd = 1;
		f1 = 0;
		storewt = 0;
		Press1 = 1;
		Press2 = 0;
		fire = 0;
		vital = 0;
		f2 = 0;
		f3 = 0;
		ches = 0;
		flaggcoll = 0;
		reinitialize = 1;
		flaggfire2 = 0;
		strun = 0;
		run = 0;
		flaggwinner = 0;
		ener3 = 0;
		flaggfire3 = 0;
		stvital = 0;
		ener4 = 0;
		flaggfire5 = 0;
		stener5 = 0;
		ener5 = 0;
		fourth = 0;
		wt = 200;
		attempt = 1;
	}

	/**
	 * Bubble sort of scr in descending order, swapping str alongside so names stay with their
	 * scores; a pass with no swaps ends it early. Example: {250, 230, 0, 240} becomes {250, 230,
	 * 240, 0} after pass one, {250, 240, 230, 0} after pass two, and pass three swaps nothing.
	 * Equal scores are not swapped, so the earlier entry keeps the higher place.
	 */
	public void Sorting() {
		for (int i = 0; i < scr.length; i++) {
			xch = 0;
			for (int j = 0; j < scr.length - i - 1; j++) {
				if (scr[j] < scr[j + 1]) {
					temp = scr[j];
					temp1 = str[j];
					scr[j] = scr[j + 1];
					str[j] = str[j + 1];
					scr[j + 1] = temp;
					str[j + 1] = temp1;
					xch++;
				}
			}
			if (xch == 0) {
				break;
			}
		}

	}

	/**
	 * The Gameover constructor itself sets state 15 and gameend = 1 and plays the game-over tune;
	 * End only builds it and makes it current.
	 */
	public void End() {
		gameover = new Gameover(this);
		display.setCurrent(gameover);
	}

	/**
	 * Turns a string of hex digit pairs into bytes, two characters per byte, upper-casing first so
	 * a to f also work. Example: "1f" becomes "1F", high = 1 * 16 = 16, low = 10 + ('F' - 'A') =
	 * 15, giving byte 31. With an odd length the last character is ignored, since the loop runs
	 * length / 2 times.
	 */
	public static byte[] toBytes(String hex) {
		hex = hex.toUpperCase();
		byte[] bytes = new byte[hex.length() / 2];
		int i = 0;
		int j = 0;
		for (int k = hex.length() / 2; k > 0; k--) {
			int m = 0;
			if ((hex.charAt(j) >= '0')
					&& (hex.charAt(j) <= '9')) {
				m = hex.charAt(j) - '0';
			} else {
				m = 10 + (hex.charAt(j) - 'A');
			}
			int high = m * 16;
			if ((hex.charAt(j + 1) >= '0')
					&& (hex.charAt(j + 1) <= '9')) {
				m = hex.charAt(j + 1) - '0';
			} else {
				m = 10 + (hex.charAt(j + 1) - 'A');
			}
			bytes[i] = (byte) (high + m);
			j += 2;
			i++;
		}

		return bytes;
	}

	/**
	 * Reads one block of the resource into buffer, copies exactly the bytes read into a new array
	 * and builds a tone-format Sound from it; the exact copy is why callers can share one buffer.
	 * Any exception, such as a missing resource or a read of -1 giving a negative array size, is
	 * printed and null is returned.
	 */
	public static Sound loadSound(MIDlet midlet, String s, byte buffer[]) {
		try {
			DataInputStream stream = new DataInputStream(midlet
					.getClass().getResourceAsStream(s));
			int i = stream.read(buffer);
			byte data[] = new byte[i];
			System.arraycopy(buffer, 0, data, 0, data.length);
			Sound sound = new Sound(data, Sound.FORMAT_TONE);
			stream.close();
			return sound;
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return null;
	}

	// saved format: name@score/name*score~name^score(name)score
	void restartGame(String gameData) {
		// Each name is the text between one separator and the next, and each score goes through
		// Integer.parseInt; indexOf finds the first of each separator, which works because
		// Entername replaces all seven separators in names. Example:
		// "Ace@250/Blaze*230~Comet^210(Dash)0" gives names Ace, Blaze, Comet, Dash and scores 250,
		// 230, 210, 0. A null or malformed record is caught and printed; slots set before the
		// failure keep their new values and the rest keep their defaults.
		try {
			str[0] = gameData.substring(0, gameData.indexOf('@'));
			scr[0] = Integer.parseInt(gameData.substring(gameData.indexOf('@')
					+ 1, gameData.indexOf('/')));
			str[1] = gameData.substring(gameData.indexOf('/') + 1, gameData
					.indexOf('*'));
			scr[1] = Integer.parseInt(gameData.substring(
					gameData.indexOf('*') + 1, gameData.indexOf('~')));
			str[2] = gameData.substring(gameData.indexOf('~') + 1, gameData
					.indexOf('^'));
			scr[2] = Integer.parseInt(gameData.substring(
					gameData.indexOf('^') + 1, gameData.indexOf('(')));

			str[3] = gameData.substring(gameData.indexOf('(') + 1, gameData
					.indexOf(')'));
			scr[3] = Integer.parseInt(gameData.substring(
					gameData.indexOf(')') + 1, gameData.length()));
		} catch (Exception e) {
			System.out
					.println("Here is an exception in reading Game settings"
							+ e);
		}
	}

	/**
	 * Loads the saved table before anything is shown so the Top Score screen has it. The images
	 * share one try, so a failing file leaves it and each image after it null. Menu counters are
	 * reset, then the timer is rebuilt and the intro canvas shown.
	 */
	public void startApp() {
		store = SaveGame.getGameData();
		restartGame(store);

		try {
			imgintro = Image.createImage("/intro.png");
			back = Image.createImage("/bg.png");
			rod = Image.createImage("/rod.png");
			lose = Image.createImage("/lose.png");
			wt1 = Image.createImage("/wt1.png");
			wt2 = Image.createImage("/wt2.png");
			wt3 = Image.createImage("/wt3.png");
			stand = Image.createImage("/1.png");
			pos1 = Image.createImage("/3.png");
			clean1 = Image.createImage("/4.png");
			clean2 = Image.createImage("/5.png");
			clean3 = Image.createImage("/6.png");
			clean4 = Image.createImage("/7.png");
			jerk1 = Image.createImage("/8.png");
			jerk2 = Image.createImage("/9.png");
			win1 = Image.createImage("/win1.png");
			win2 = Image.createImage("/win2.png");

		} catch (Exception exception) {
		}

		state = 0;
		count = 0;
		up = 0;
		down = 0;
		fire = 0;
		sound = 0;

		selectx = 0;
		selecty = 15;
		selectno = 1;

		no = 1;

		timer.cancel(); // the one made before: idle, or an earlier start's
		// A cancelled Timer cannot schedule again and a TimerTask cannot be scheduled twice, so
		// both are made new on each startApp.
		mover = new FieldMover(this);
		timer = new Timer();
		// Ticks every 80 ms from now; each tick calls FieldMover.run, which drives the loading
		// bar, menu timers and game frames.
		timer.schedule(mover, 0, 80);
		display.setCurrent(intro);
	}

	public void pauseApp() {
	}

	/**
	 * Stops the 80 ms ticks that drive each screen's scroll and repaint.
	 */
	public void destroyApp(boolean unconditional) {
		timer.cancel();
	}

	/**
	 * Timer task that routes each tick by outer.state: 10 to the game canvas, 11 to the submit
	 * form, 12 to the online score form, and any other state, including loading, text pages and
	 * game over, to Intro.scroll.
	 */
	static class FieldMover extends TimerTask {

		FieldMover(WeightLifting_N30 midlet) {
			outer = midlet;
		}

		public void run() {
			if (outer.state == 10) {
				outer.gameCanvas.scroll();
			} else if (outer.state == 11) {
				outer.subPts.scroll();
			} else if (outer.state == 12) {
				outer.shwScr.scroll();
			} else {
				outer.intro.scroll();
			}
		}

		private final WeightLifting_N30 outer;

	}

	/**
	 * Canvas that draws nothing; it serves as the command listener for the text and prompt Forms
	 * that showForm builds for states 3, 4, 6, 7 and 13.
	 */
	public static class Text extends Canvas implements CommandListener {

		public Text(WeightLifting_N30 midlet) {
			outer = midlet;
		}

		public void paint(Graphics g) {
		}

		/**
		 * Builds a new Form for the current state and makes it current; other states do nothing.
		 * The text pages get BACK, while the online prompts (6 and 13) get Yes and No, all handled
		 * by commandAction below.
		 */
		public void showForm() {
			if (outer.state == 3) {
				Form form = new Form("Game2play");
				form
						.append("It’s time to let those muscles rip. Bring your ‘A’ game and show us how much you can lift in this extreme competition. Select the weight you want to lift and go. You only get 3 attempts for a successful lift. The world record is held at 263 kgs. Think you can beat that?");
				form.addCommand(outer.cmBack);
				outer.display.setCurrent(form);
				form.setCommandListener(this);
			} else if (outer.state == 4) {
				Form form = new Form("How2play");
				form.addCommand(outer.cmBack);
				form
						.append("Watch the GREEN energy bar below, you have to lift the weight before you run out of energy.           Weightlifting involves 3 stages: During the 1st stage, the Clean stage, alternate between keys 4 and 6 quickly for power. Press 5, when the “OK” light is illuminated to lift the barbell higher. During the 2nd stage, the ‘Jerk’ action, Press  5, when the JERK bar is green in colour. Pressing 5, at any other point of time results in a failure to lift the weight.In the 3rd stage, the Keep stage, tap 4 and 6 alternately for power to KEEP the barbell held high. You have to hold the barbell up for 3 seconds to successfully lift the weight.   ");
				outer.display.setCurrent(form);
				form.setCommandListener(this);
			} else if (outer.state == 7) {
				Form form = new Form("About");
				form.addCommand(outer.cmBack);
				form
						.append("Copyright © Sample Studio Ltd. For any enquiries, send an email to games@sample-studio.example. Visit us at www.sample-studio.example");
				outer.display.setCurrent(form);
				form.setCommandListener(this);
			} else if (outer.state == 6) {
				Form form = new Form("Hall of Fame");
				form.addCommand(outer.cmYes);
				form.addCommand(outer.cmNo);
				form
						.append("Top 10 Scores Downloading data may take some time. (Note- This function is available only with compatible handsets & operator networks.)");
				outer.display.setCurrent(form);
				form.setCommandListener(this);
			} else if (outer.state == 13) {
				Form form = new Form("Submit Points");
				form.addCommand(outer.cmYes);
				form.addCommand(outer.cmNo);
				form
						.append("Wanna compete with other gamers? Submit your score now...(Note- This function is available  only with compatible handsets & operator networks.)");
				outer.display.setCurrent(form);
				form.setCommandListener(this);
			}
		}

		/**
		 * The Commands are shared objects on the MIDlet, so they are matched by identity, and for
		 * Yes and No the state tells which prompt they came from.
		 */
		public void commandAction(Command command, Displayable displayable) {
			if (command == outer.cmBack) {
				// BACK from any text page returns to the menu, state 2.
				outer.state = 2;
				outer.display.setCurrent(outer.intro);
			}
			if (command == outer.cmYes) {
				if (outer.state == 6) { // this is for viewing highscores online
					outer.shwScr = new ShowScore(outer);
					// cnt = 1 starts ShowScore's countdown and state 12 makes FieldMover tick it;
					// the download runs when cnt reaches 10.
					outer.shwScr.cnt = 1;
					outer.display.setCurrent(outer.shwScr);
					outer.state = 12;
				} else if (outer.state == 13) { // This is for entering name for
																				// highscores then submit online
					outer.entername = new Entername(outer);
					outer.display.setCurrent(outer.entername);
					outer.yes = true;
				}
			}
			if (command == outer.cmNo) {
				if (outer.state == 6) { // if u don't want to view highscores
								// go to main screen
					outer.state = 2;
					outer.fire = 0;
					outer.display.setCurrent(outer.intro);
				} else if (outer.state == 13) {// no online submit: back to the
								// menu unless the score makes the local list,
								// then ask for a name
					outer.yes = false;
					// Example: with a table of 250, 230, 210, a storewt of 220 beats the third
					// entry and goes to name entry, while 210 only ties every entry it is compared
					// with and returns to the menu.
					outer.scr[3] = outer.storewt;
					if ((outer.storewt <= outer.scr[0])
							&& (outer.storewt <= outer.scr[1])
							&& (outer.storewt <= outer.scr[2])) {
						outer.state = 2;
						outer.display.setCurrent(outer.intro);
					} else {
						outer.entername = new Entername(outer);
						outer.display.setCurrent(outer.entername);
					}
				}
			}
		}

		private final WeightLifting_N30 outer;

	}

	/**
	 * Full-screen result page shown after the third attempt. Its constructor sets state 15, sets
	 * gameend so the menu offers Play Again and the next start resets through PlayAgain, and plays
	 * the game-over tune at gain 60 after stopping the others.
	 */
	public static class Gameover extends FullCanvas {

		public Gameover(WeightLifting_N30 midlet) {
			outer = midlet;
			outer.state = 15;
			outer.gamePaint = 0;
			outer.gameend = 1;
			outer.game = 0;
			if (outer.sound == 0) {
				outer.intros.stop();
				outer.win.stop();
				outer.power.stop();
				outer.over.stop();
				outer.over.setGain(60);
				outer.over.play(1);
			}
		}

		public void paint(Graphics g) {
			g.setColor(0x100b55);
			g.fillRect(0, 0, outer.w, outer.h);
			g.setColor(0xffcc00);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
					Font.SIZE_SMALL));

			// storewt is the heaviest successful lift of this game, so 0 means no attempt
			// succeeded.
			if (outer.storewt > 0) {
				g.drawString("Your best", outer.w / 2, 8, Graphics.TOP
						| Graphics.HCENTER);
				g.drawString("Weightlift " + outer.storewt + " kgs.",
						outer.w / 2, 20, Graphics.TOP | Graphics.HCENTER);
			} else {
				g.drawString("Not enough power", outer.w / 2, 8, Graphics.TOP
						| Graphics.HCENTER);
				g.drawString("in there!", outer.w / 2, 20, Graphics.TOP
						| Graphics.HCENTER);
				g.drawString("Try harder", outer.w / 2, 32, Graphics.TOP
						| Graphics.HCENTER);
			}
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
					Font.SIZE_SMALL));
			g.drawString("Press 5", outer.w / 2, outer.h - 12, Graphics.TOP
					| Graphics.HCENTER);
		}

		/**
		 * FIRE and the left soft key both go to state 13 on the intro canvas, whose paint then
		 * opens the Submit Points prompt.
		 */
		public void keyPressed(int keyCode) {
			switch (getGameAction(keyCode)) {
			case Canvas.FIRE:
				outer.state = 13;
				outer.display.setCurrent(outer.intro);
				break;
			default:
				if (keyCode == FullCanvas.KEY_SOFTKEY1) {
					outer.state = 13;
					outer.display.setCurrent(outer.intro);
				}
				break;
			}
		}

		private final WeightLifting_N30 outer;

	}

	/**
	 * The game screen: game logic runs in paint, which scroll triggers each tick, while keyPressed
	 * only changes counters and flags that the next paint reads. The constructor takes w and h
	 * from the canvas size and sets the game's start values.
	 */
	public static class GameCanvas extends FullCanvas {

		public GameCanvas(WeightLifting_N30 midlet) {
			outer = midlet;
			outer.highscorecheck = true;
			outer.highscoretext = false;
			outer.w = getWidth();
			outer.h = getHeight();
			outer.level = 1;
			outer.manx = 37;
			outer.many = 14;
			outer.energy = 72;
			outer.menufire = 0;
			outer.gt = 0;
			outer.stnd = 1;
			outer.f1 = 0;
			outer.flaggwinner = 0;
			outer.Press1 = 1;
			outer.Press2 = 0;
			outer.fire = 0;
			outer.vital = 0;
			outer.f2 = 0;
			outer.f3 = 0;
			outer.ches = 0;
			outer.flaggcoll = 0;
			outer.reinitialize = 1;
			outer.flaggfire2 = 0;
			outer.strun = 0;
			outer.run = 0;
			outer.ener3 = 0;
			outer.flaggfire3 = 0;
			outer.stvital = 0;
			outer.ener4 = 0;
			outer.flaggfire5 = 0;
			outer.stener5 = 0;
			outer.ener5 = 0;
			outer.fourth = 0;
			outer.wt = 200;
			outer.attempt = 1;
		}

		/**
		 * Per frame: draw the background and, before FIRE, the weight picker; derive level from
		 * wt; advance gt; draw and advance the current stage; handle a loss; copy FIRE-time
		 * snapshots; move the timing bar and decay the bars; drain energy; and when reinitialize
		 * is 0, reset for the next attempt, ending the game after attempt 3.
		 */
		public void paint(Graphics g) {
			// While paused only the banner is drawn and no game counter moves.
			if (outer.checkPause) {
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
						Font.SIZE_MEDIUM));
				g.setColor(0, 0, 0);
				g.fillRect(0, (outer.h / 2) - 5, outer.w, 10);
				g.setColor(255, 255, 255);
				g.drawString("PAUSED", outer.w / 2, (outer.h / 2) - 5,
						Graphics.TOP | Graphics.HCENTER);

			} else {
				// game = 1 makes the menu offer Continue2play instead of Start2play.
				outer.game = 1;
				DirectGraphics dg = DirectUtils.getDirectGraphics(g);
				g.drawImage(outer.back, 0, 0, 20);

				// Until FIRE sets menufire, a translucent black layer (ARGB alpha 0x70) covers the
				// scene and the weight picker is drawn on top.
				if (outer.menufire != 1) {
					dg.setARGBColor(0x70000000);

					g.fillRect(0, 0, outer.w, outer.h);
					int k = outer.h / 2;
					// The side arrows blink off when gmt is a multiple of 6, and each hides at its
					// limit: left at 200, right at 320.
					if (outer.gmt % 6 != 0) {
						if (outer.wt != 200)

						{
							dg.fillTriangle(2, k + 3, 10, k - 1, 10, k + 7,
									0xFF787CA0);
						}
						if (outer.wt != 320)

						{
							dg.fillTriangle(94, k + 3, 86, k - 1, 86, k + 7,
									0xFF787CA0);
						}
					}
					g.setColor(255, 255, 255);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
							Font.SIZE_SMALL));
					g.drawString("" + outer.wt, outer.w / 2, k,
							Graphics.TOP | Graphics.HCENTER);

					g.setColor(255, 255, 255);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
							Font.SIZE_SMALL));
					g.drawString("Select Weight to lift", outer.w / 2, 5,
							Graphics.TOP | Graphics.HCENTER);
					g.setColor(255, 255, 255);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
							Font.SIZE_SMALL));
					g.drawString("Attempt" + outer.attempt, outer.w / 2, 15,
							Graphics.TOP | Graphics.HCENTER);

					g.setColor(255, 255, 255);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
							Font.SIZE_SMALL));
					g.drawString("Press 5", outer.w / 2, outer.h - 12,
							Graphics.TOP | Graphics.HCENTER);

				}
				// level sets both the plate pairs drawn and the decay rates below: 200 to 230
				// gives 1, up to 260 gives 2, up to 320 gives 3, with wt moving in steps of 5.
				// Example: 245 gives level 2.
				if (outer.wt >= 200 && outer.wt <= 230)
					outer.level = 1;
				else if (outer.wt > 230 && outer.wt <= 260)
					outer.level = 2;
				else if (outer.wt > 260 && outer.wt <= 320)
					outer.level = 3;

				// gt counts frames from 0 to 100 and then wraps; the stage timers below use gt %
				// n.
				outer.gt++;
				if (outer.gt > 100)
					outer.gt = 0;

				// Stage 1 after FIRE: the standing pose, and stage 2 begins on the next frame
				// where gt is a multiple of 25, at most 25 frames (about 2 s at 80 ms).
				if (outer.stnd == 1 && outer.menufire == 1) // stnd pose
				{
					g.drawImage(outer.stand, outer.manx, outer.many, 20);
					if (outer.gt % 25 == 0)
						outer.stnd++;
				} else if (outer.stnd == 2 && outer.flaggcoll != 1) // wt pick
				{
					// In stage 2 the clean1 pose flashes for three frames around gt 20, 40, 60 and
					// 80; otherwise pos1 is drawn with the bar at y=39.
					if ((outer.gt == 20) || (outer.gt == 21)
							|| (outer.gt == 22) || (outer.gt == 40)
							|| (outer.gt == 41) || (outer.gt == 42)
							|| (outer.gt == 60) || (outer.gt == 61)
							|| (outer.gt == 62) || (outer.gt == 80)
							|| (outer.gt == 81) || (outer.gt == 82)) {

						g.drawImage(outer.clean1, 31, 49, 36);
						if (outer.level == 1) {
							g.drawImage(outer.wt1, 33, 38, 20);
							dg.drawImage(outer.wt1, 62, 38, 20,
									DirectGraphics.FLIP_HORIZONTAL);
						} else if (outer.level == 2) {
							g.drawImage(outer.wt1, 33, 38, 20);
							dg.drawImage(outer.wt1, 62, 38, 20,
									DirectGraphics.FLIP_HORIZONTAL);
							g.drawImage(outer.wt2, 35, 38, 20);
							dg.drawImage(outer.wt2, 60, 38, 20,
									DirectGraphics.FLIP_HORIZONTAL);
						} else if (outer.level == 3) {
							g.drawImage(outer.wt1, 33, 38, 20);
							dg.drawImage(outer.wt1, 62, 38, 20,
									DirectGraphics.FLIP_HORIZONTAL);
							g.drawImage(outer.wt2, 35, 38, 20);
							dg.drawImage(outer.wt2, 60, 38, 20,
									DirectGraphics.FLIP_HORIZONTAL);
							g.drawImage(outer.wt3, 37, 38, 20);
							dg.drawImage(outer.wt3, 58, 38, 20,
									DirectGraphics.FLIP_HORIZONTAL);
						}
					} else {

						g.drawImage(outer.pos1, 31, 49, 36);
						if (outer.level == 1) {
							g.drawImage(outer.wt1, 33, 39, 20);
							dg.drawImage(outer.wt1, 62, 39, 20,
									DirectGraphics.FLIP_HORIZONTAL);
						} else if (outer.level == 2) {
							g.drawImage(outer.wt1, 33, 39, 20);
							dg.drawImage(outer.wt1, 62, 39, 20,
									DirectGraphics.FLIP_HORIZONTAL);
							g.drawImage(outer.wt2, 35, 39, 20);
							dg.drawImage(outer.wt2, 60, 39, 20,
									DirectGraphics.FLIP_HORIZONTAL);
						} else if (outer.level == 3) {
							g.drawImage(outer.wt1, 33, 39, 20);
							dg.drawImage(outer.wt1, 62, 39, 20,
									DirectGraphics.FLIP_HORIZONTAL);
							g.drawImage(outer.wt2, 35, 39, 20);
							dg.drawImage(outer.wt2, 60, 39, 20,
									DirectGraphics.FLIP_HORIZONTAL);
							g.drawImage(outer.wt3, 37, 39, 20);
							dg.drawImage(outer.wt3, 58, 39, 20,
									DirectGraphics.FLIP_HORIZONTAL);
						}

					}
					outer.ct++;
					// strun is run as copied at the last FIRE; stage 3 needs it at 42, which run
					// reaches only while the red light is lit, since run is capped at 42 below. An
					// earlier FIRE copies a lower value and the stage does not change.
					if (outer.strun >= 42) {
						outer.stnd++;
					}
				}

				else if (outer.stnd == 3 && outer.run > 40
						&& outer.flaggcoll != 1) {

					outer.f3 = 0;
					// Stage 3 plays the clean frames through centre, advancing f1 every 8th gt;
					// from f1 = 6 the timing bar below runs, and a FIRE whose snapshot stvital is
					// at least 10 moves to stage 4.
					outer.centre(g, outer.f1);
					if (outer.gt % 8 == 0)
						outer.f1++;

					if (outer.f1 >= 6) {
						outer.f1 = 6;
						outer.stnd = 3;
						outer.run = 42;
						outer.ches++;
					}
					if (outer.stvital >= 10) {
						outer.stnd = 4;
					}
				} else if (outer.stnd == 4 && outer.flaggcoll != 1) {

					// Stage 4 plays the jerk frames through pullup, advancing f2 every 8th gt.
					// Once ener4 is 41 or more it becomes 42 and stage 5 starts in this same
					// paint, because the stage 5 block below is a separate if.
					outer.Press1 = 0;
					outer.pullup(g, outer.f2);
					if (outer.gt % 8 == 0)
						outer.f2++;

					if (outer.f2 > 3) {
						outer.f2 = 3;
						outer.stnd = 4;
						outer.third++;
					}

					if (outer.ener4 >= 41) {
						outer.ener4 = 42;
					}
					if (outer.ener4 >= 42) {
						outer.stnd = 5;

					}

				}

				// Stage 5: record wt in storewt if heavier, draw the bar lying on the floor from
				// the third frame, flash win1 and win2, play the win tune when fourth is 3 or 4,
				// and once fourth passes 12 end the attempt through reinitialize.
				if (outer.stnd == 5) {
					if (outer.storewt < outer.wt)
						outer.storewt = outer.wt;

					if (outer.fourth > 2) {
						g.drawImage(outer.rod, 28, 53, 20);
						if (outer.level == 1) {
							g.drawImage(outer.wt1, 30, 48, 20);
							dg.drawImage(outer.wt1, 59, 48, 20,
									DirectGraphics.FLIP_HORIZONTAL);
						}
						if (outer.level == 2) {
							g.drawImage(outer.wt1, 30, 48, 20);
							dg.drawImage(outer.wt1, 59, 48, 20,
									DirectGraphics.FLIP_HORIZONTAL);
							g.drawImage(outer.wt2, 32, 48, 20);
							dg.drawImage(outer.wt2, 57, 48, 20,
									DirectGraphics.FLIP_HORIZONTAL);
						}
						if (outer.level == 3) {
							g.drawImage(outer.wt1, 30, 48, 20);
							dg.drawImage(outer.wt1, 59, 48, 20,
									DirectGraphics.FLIP_HORIZONTAL);
							g.drawImage(outer.wt2, 32, 48, 20);
							dg.drawImage(outer.wt2, 57, 48, 20,
									DirectGraphics.FLIP_HORIZONTAL);
							g.drawImage(outer.wt3, 34, 48, 20);
							dg.drawImage(outer.wt3, 55, 48, 20,
									DirectGraphics.FLIP_HORIZONTAL);
						}

					}
					outer.flaggwinner = 1;
					outer.fourth++;
					if (outer.fourth > 12) {

						outer.reinitialize = 0;
					}
					if (outer.fourth > 2 && outer.fourth < 5 && outer.sound == 0) {
						outer.intros.stop();
						outer.win.stop();
						outer.power.stop();
						outer.over.stop();
						outer.win.play(1);
					}
					if (outer.gt % 5 == 0)
						g.drawImage(outer.win2, 31, 7, 20);
					else
						g.drawImage(outer.win1, 31, 7, 20);

				}

				// Running out of energy before stage 5 fails the attempt: flaggcoll = 1 blocks
				// stages 2 to 4 above, lost plays its two frames as f3 advances every 8th gt, and
				// once f3 passes 8 the attempt ends.
				if (outer.energy <= 0 && outer.stnd != 5) {
					outer.flaggcoll = 1;
					outer.lost(g, outer.f3);
					if (outer.gt % 8 == 0)
						outer.f3++;
					if (outer.f3 > 8) {

						outer.reinitialize = 0;
					}

				}

				// FIRE sets these flags to 1 and the bar value is copied here, once, so the stage
				// checks above see it on the next frame. Only the value 1 triggers a copy, so
				// holding FIRE does not copy again.
				if (outer.flaggfire2 == 1) {

					outer.strun = outer.run;
					outer.flaggfire2 = 0;
				}
				if (outer.flaggfire3 == 1) {

					outer.stvital = outer.vital;
					outer.flaggfire3 = 0;
				}

				// The timing bar: a red strip from x 9 to 51, a segment at x 41 to 53 that turns
				// green only while vital is 31 to 39, and a white two-pixel marker at vital + 8.
				if (outer.stnd == 3 && outer.f1 >= 6 && outer.flaggcoll != 1) {
					g.setColor(0xff0000);
					g.fillRect(9, 54, 42, 6);
					g.setColor(0xff0000);
					g.fillRect(9, 54, outer.vital, 6);
					if (outer.vital > 30 && outer.vital < 40)
						g.setColor(0x00ff00);
					g.fillRect(41, 54, 12, 6);
					g.setColor(255, 255, 255);
					g.drawLine(outer.vital + 8, 54, outer.vital + 8, 60);
					g.drawLine(outer.vital + 9, 54, outer.vital + 9, 60);
					g.setColor(0, 0, 0);
					g.drawRect(9, 54, 44, 6);
				}
				// vital moves by 4 between 0 and 40 with flaggbar giving the direction: 0, 4, ...,
				// 40, then 36, ..., 0 and up again. It rises only in stage 3 from f1 = 6, and
				// since it moves in steps of 4 from 0 it stays a multiple of 4, so the green
				// values are 32 and 36.
				if ((outer.vital < 40 && (outer.stnd == 3) && (outer.f1 >= 6) && (outer.flaggbar == 0))) {
					outer.vital = outer.vital + 4;

				} else if ((outer.flaggbar == 1)) {
					outer.vital = outer.vital - 4;
				}
				if (outer.vital >= 40) {
					outer.flaggbar = 1;
				} else if (outer.vital <= 0) {
					outer.flaggbar = 0;
				}
				// Every fifth gt the bar of the current stage decays, faster when fuller and on
				// heavier levels. Level 1: run loses 1 in 11 to 24 and 4 in 25 to 41, ener4 loses
				// 2 in 11 to 29 and 5 in 30 to 39; level 2 uses 3 and 4, then 3 and 6; level 3
				// uses 5 and 8, then 6 and 13. A bar at 10 or below does not decay.
				if (outer.level == 1) {
					if ((outer.gt % 5 == 0)
							&& ((outer.stnd == 2) && (outer.run > 10) && (outer.run < 25)))
						outer.run--;
					else if ((outer.gt % 5 == 0)
							&& ((outer.stnd == 2) && (outer.run >= 25) && (outer.run < 42)))
						outer.run = outer.run - 4;
					else if ((outer.gt % 5 == 0)
							&& ((outer.stnd == 4) && (outer.ener4 > 10)
									&& (outer.ener4 < 30) && (outer.ener4 != 42)))
						outer.ener4 = outer.ener4 - 2;
					else if ((outer.gt % 5 == 0)
							&& ((outer.stnd == 4) && (outer.ener4 >= 30)
									&& (outer.ener4 < 40) && (outer.ener4 != 42)))
						outer.ener4 = outer.ener4 - 5;
				} else if (outer.level == 2) {
					if ((outer.gt % 5 == 0)
							&& ((outer.stnd == 2) && (outer.run > 10) && (outer.run < 25)))
						outer.run = outer.run - 3;
					else if ((outer.gt % 5 == 0)
							&& ((outer.stnd == 2) && (outer.run >= 25) && (outer.run < 42)))
						outer.run = outer.run - 4;
					else if ((outer.gt % 5 == 0)
							&& ((outer.stnd == 4) && (outer.ener4 > 10)
									&& (outer.ener4 < 30) && (outer.ener4 != 42)))
						outer.ener4 = outer.ener4 - 3;
					else if ((outer.gt % 5 == 0)
							&& ((outer.stnd == 4) && (outer.ener4 >= 30)
									&& (outer.ener4 < 40) && (outer.ener4 != 42)))
						outer.ener4 = outer.ener4 - 6;
				} else if (outer.level == 3) {
					if ((outer.gt % 5 == 0)
							&& ((outer.stnd == 2) && (outer.run > 10)
									&& (outer.run < 25)))
						outer.run = outer.run - 5;
					else if ((outer.gt % 5 == 0)
							&& ((outer.stnd == 2) && (outer.run >= 25)
									&& (outer.run < 42)))
						outer.run = outer.run - 8;
					else if ((outer.gt % 5 == 0)
							&& ((outer.stnd == 4) && (outer.ener4 > 10)
									&& (outer.ener4 < 30) && (outer.ener4 != 42)))
						outer.ener4 = outer.ener4 - 6;
					else if ((outer.gt % 5 == 0)
							&& ((outer.stnd == 4) && (outer.ener4 >= 30)
									&& (outer.ener4 < 40) && (outer.ener4 != 42)))
						outer.ener4 = outer.ener4 - 13;
				}

				// Any ener4 above 38 snaps to 42, so a right tap at 35 (35 + 4 = 39) fills the
				// bar.
				if (outer.ener4 > 38) {
					outer.ener4 = 42;
				}

				// Since && binds tighter than ||, this draws the run bar in stage 2 after FIRE and
				// the ener4 bar in stage 4, in the same 42-pixel box; stage 4 also gets three
				// unlit lights.
				if ((outer.menufire == 1 && outer.stnd == 2 || outer.stnd == 4)) {
					g.setColor(0, 0, 0);
					g.drawRect(9, 53, 44, 7);
					g.setColor(0xffffff);
					g.fillRect(10, 54, 42, 6);
					g.setColor(0xff0000);
					if (outer.stnd == 2) {
						g.fillRect(10, 54, outer.run, 6);
					} else if (outer.stnd == 4) {
						g.setColor(0xff0000);

						g.fillRect(10, 54, outer.ener4, 6);
					}
					g.setColor(0, 0, 0);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
							Font.SIZE_SMALL));

					if (outer.stnd == 4) {
						outer.ellipse(g, 65, 55, 8, 8, 0, 360, 0);
						outer.ellipse(g, 75, 55, 8, 8, 0, 360, 0);
						outer.ellipse(g, 85, 55, 8, 8, 0, 360, 0);

						outer.ellipse(g, 65, 55, 6, 6, 0, 360, 0x73041e);
						outer.ellipse(g, 75, 55, 6, 6, 0, 360, 0x73041e);
						outer.ellipse(g, 85, 55, 6, 6, 0, 360, 0x73041e);

					}

				}

				if (outer.stnd == 2) {

					// In stage 2 one light turns red when run reaches 42, which is when FIRE has
					// to be pressed; run is held at 42 from then on.
					if (outer.run >= 42) {
						outer.run = 42;
						outer.ellipse(g, 65, 55, 8, 8, 0, 360, 0);
						outer.ellipse(g, 65, 55, 6, 6, 0, 360, 0xff0000);
					} else {
						outer.ellipse(g, 65, 55, 8, 8, 0, 360, 0);
						outer.ellipse(g, 65, 55, 6, 6, 0, 360, 0x73041e);

					}

				}
				// The green energy bar: while the lift runs energy drops by one every 4th gt by
				// default, every 5th once centre sets ener5 = 1 and every 3rd once pullup sets
				// ener5 = 2. From 72 at the default rate that is roughly 72 * 4 = 288 frames,
				// about 23 s.
				if (outer.menufire == 1) {
					if (((outer.gt % 4 == 0) && (outer.ener5 == 0))
							|| ((outer.gt % 5 == 0) && (outer.ener5 == 1))
							|| ((outer.gt % 3 == 0) && (outer.ener5 == 2)))
						outer.energy--;
					g.setColor(0, 0, 0);
					g.drawRect(5, 60, 73, 4);
					g.setColor(0xff66);
					g.fillRect(6, 61, outer.energy, 3);
				}

				// The three stage-4 lights turn red as ener4 passes 28, 34 and 38.
				if (outer.ener4 > 28 && outer.ener4 <= 42) {
					outer.ellipse(g, 65, 55, 8, 8, 0, 360, 0);
					outer.ellipse(g, 65, 55, 6, 6, 0, 360, 0xff0000);

				}

				if (outer.ener4 > 34 && outer.ener4 <= 42) {
					outer.ellipse(g, 75, 55, 8, 8, 0, 360, 0);
					outer.ellipse(g, 75, 55, 6, 6, 0, 360, 0xff0000);

				}

				if (outer.ener4 > 38 && outer.ener4 <= 42) {
					outer.ellipse(g, 85, 55, 8, 8, 0, 360, 0);
					outer.ellipse(g, 85, 55, 6, 6, 0, 360, 0xff0000);

				}

				// End of an attempt: reset the per-attempt fields and count it; after the third,
				// End shows the game-over screen while these fields are still reset for a later
				// Play Again. wt and storewt are kept, so the next attempt starts from the last
				// chosen weight.
				if (outer.reinitialize == 0) {
					outer.stnd = 1;
					outer.gt = 0;
					outer.attempt++;
					if (outer.attempt > 3)
						outer.End();
					outer.manx = 37;
					outer.many = 14;
					outer.energy = 72;
					outer.menufire = 0;
					outer.ct = 0;
					outer.ches = 0;
					outer.third = 0;
					outer.light = 0;
					outer.Press1 = 1;
					outer.Press2 = 0;
					outer.Press3 = 0;
					outer.Press4 = 0;
					outer.vital = 0;
					outer.f1 = 0;
					outer.f2 = 0;
					outer.f3 = 0;
					outer.f4 = 0;
					outer.flaggcoll = 0;
					outer.flaggfire2 = 0;
					outer.run = 0;
					outer.strun = 0;
					outer.ener3 = 0;
					outer.flaggfire3 = 0;
					outer.stvital = 0;
					outer.ener4 = 0;
					outer.flaggfire5 = 0;
					outer.stener5 = 0;
					outer.ener5 = 0;
					outer.fourth = 0;
					outer.reinitialize = 1;
				}
				// gamePaint counts painted frames up to 2; scroll auto-pauses only once it is 2,
				// so the moment between setCurrent and the first paint does not count as hidden.
				outer.gamePaint++;
				if (outer.gamePaint >= 2)
					outer.gamePaint = 2;
			}

		}

		/**
		 * Left and right do double duty: before FIRE they move wt by 5 within 200 to 320, and in
		 * stages 2 and 4 they must alternate, right then left, each adding to the bar. Example in
		 * stage 2 with Press1 at 1: right adds 4 and sets 2, left adds 3 and sets 1, so one pair
		 * adds 7 to run.
		 */
		public void keyPressed(int keyCode) {
			switch (getGameAction(keyCode)) {
			case Canvas.LEFT:
				if (!outer.checkPause) {
					if (outer.menufire == 0) {
						outer.wt -= 5;
						if (outer.wt <= 200)
							outer.wt = 200;
					}
					if (outer.Press1 == 2) {
						outer.Press1 = 1;
						outer.run += 3;
					}

					if (outer.Press3 == 2) {
						outer.Press3 = 1;
						outer.ener4 += 3;
						outer.light += 10;
					}
				}
				break;

			case Canvas.RIGHT:
				if (!outer.checkPause) {
					if (outer.menufire == 0) {
						outer.wt += 5;
						if (outer.wt >= 320)
							outer.wt = 320;
					}

					if (((outer.stnd == 2) && (outer.Press1 == 1))) {
						outer.Press1 = 2;
						outer.run += 4;
					}

					if (((outer.stnd == 4) && (outer.Press3 == 1))) {
						outer.Press3 = 2;
						outer.ener4 += 4;
						outer.light += 10;
					}
				}
				break;

			// FIRE starts the lift in stage 1 and, in stages 2 and 3, raises the flag that paint
			// turns into a snapshot (strun or stvital); ener3 saves the current energy, which
			// centre and pullup restore on their first frame.
			case Canvas.FIRE:
				if (!outer.checkPause) {
					if (outer.stnd == 1) {
						outer.menufire = 1;
						outer.flaggwinner = 0;
					}
					if (outer.stnd == 2) {
						outer.flaggfire2 = 1;
						outer.ener3 = outer.energy;
						if (outer.sound == 0) {
							outer.intros.stop();
							outer.win.stop();
							outer.power.stop();
							outer.over.stop();
							outer.power.play(1);
						}
					}
					if (outer.stnd == 3) {
						outer.flaggfire3 = 1;
						outer.ener3 = outer.energy;
						if (outer.sound == 0) {
							outer.intros.stop();
							outer.win.stop();
							outer.power.stop();
							outer.over.stop();
							outer.power.play(1);
						}
					}
				}
				break;

			default:
				// left soft key: back to the menu; right soft key: pause
				if (keyCode == FullCanvas.KEY_SOFTKEY1) {
					if (!outer.checkPause) {
						// Going to the menu keeps the game fields, so the menu offers
						// Continue2play and state 10 resumes this attempt.
						outer.gamePaint = 0;
						outer.state = 2;
						outer.display.setCurrent(outer.intro);
					}
				}
				if (keyCode == FullCanvas.KEY_SOFTKEY2) {
					// Repainting at once draws or clears the PAUSED banner without waiting for the
					// next tick.
					outer.checkPause = !outer.checkPause;
					repaint();
				}

				break;
			}

		}

		/**
		 * Only a FIRE release changes anything: both snapshot flags become 2, so a press and
		 * release that both land before the next paint copy no snapshot.
		 */
		public void keyReleased(int keyCode) {
			switch (getGameAction(keyCode)) {
			case Canvas.UP:
				if (!outer.checkPause) {
				}
				break;

			case Canvas.LEFT:
				if (!outer.checkPause) {
				}
				break;

			case Canvas.RIGHT:
				if (!outer.checkPause) {
				}
				break;

			case Canvas.FIRE:
				if (!outer.checkPause) {
					outer.flaggfire2 = 2;
					outer.flaggfire3 = 2;
				}
				break;
			}
		}

		/**
		 * Called each tick while state is 10. When the canvas is not shown after two painted
		 * frames, the game pauses itself and stops repainting; otherwise it repaints and advances
		 * gmt, which paces the picker arrow blink.
		 */
		public void scroll() {
			if (!isShown() && outer.gamePaint == 2)
				outer.checkPause = true;
			else {
				repaint();
				outer.gmt++;
			}

		}

		private final WeightLifting_N30 outer;

	}

	/**
	 * Form that sends the player's name and score to the score server. setData fills it and adds
	 * OK; OK sets cnt to 1, and scroll, ticked while state is 11, calls subPoints when cnt reaches
	 * 10, about 0.7 s after the wait message was appended.
	 */
	static class SubmitPoints extends Form implements CommandListener {
		public int cnt;

		/**
		 * cnt stays 0 until OK or Try Again sets it to 1; then it climbs each tick and equals 10
		 * once per start, so each start submits once.
		 */
		public void scroll() {
			if (cnt > 0)
				cnt++;
			if (cnt == 10)
				subPoints();
		}

		// percent-encodes everything but letters, digits, '_', '-' and '.'
		private static String encode(String s) {
			// Works on the bytes of the platform's default encoding, so a character of several
			// bytes becomes several %XX triples. Example: '&' is byte 38, 38 >> 4 = 2 and 38 & 0xf
			// = 6, giving %26.
			byte[] bytes = s.getBytes();
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < bytes.length; i++) {
				int b = bytes[i] & 0xff;
				if ((b >= 'a' && b <= 'z') || (b >= 'A' && b <= 'Z')
						|| (b >= '0' && b <= '9') || b == '_' || b == '-'
						|| b == '.') {
					sb.append((char) b);
				} else {
					sb.append('%');
					sb.append("0123456789ABCDEF".charAt(b >> 4));
					sb.append("0123456789ABCDEF".charAt(b & 0xf));
				}
			}
			return sb.toString();
		}

		public void subPoints() {
			HttpConnection hc = null;

			try {

				// Spaces in the name become '_' before encoding; name and score go as query
				// parameters.
				hc = (HttpConnection) Connector
						.open("http://203.0.113.10/wapsite/SubmitScore.asp?game=WeightLifting&name="
								+ encode(strName.replace(' ', '_'))
								+ "&score="
								+ points + "&series=30");
				// A status other than 200 is turned into an exception so it takes the failure
				// path: Try Again replaces OK and the form shows Connection Failed.
				if (hc.getResponseCode() != HttpConnection.HTTP_OK)
					throw new IOException("HTTP " + hc.getResponseCode());

				// On success the form is emptied and its commands removed before the menu is
				// shown.
				while (size() > 0) {
					delete(size() - 1);
				}

				removeCommand(cmOK);
				removeCommand(cmTry);
				outer.state = 2;
				outer.display.setCurrent(outer.intro);
			}

			catch (Exception err) {
				err.printStackTrace();
				removeCommand(cmOK);
				addCommand(cmTry);
				while (size() >= 1) {
					delete(size() - 1);
				}
				// allow the "Try Again" command to submit once more
				checkSub = 0;

				append("Connection Failed\n");

			} finally {
				try {
					if (hc != null)
						hc.close();
				} catch (Exception e) {
				}
			}
		}

		/**
		 * checkSub counts OK and Try Again presses since the last reset, so only the first press
		 * starts a countdown; a failed submit and Cancel set it back to 0.
		 */
		public void commandAction(Command command, Displayable displayable) {
			if (command == cmCancel) {
				while (size() > 0) {
					delete(size() - 1);
				}
				removeCommand(cmOK);
				removeCommand(cmTry);
				outer.state = 2;
				outer.display.setCurrent(outer.intro);
				checkSub = 0;

			} else if (command == cmOK) {
				checkSub++; // to prevent user to continuously click the OK
				// button while submitting.
				if (checkSub == 1) {

					cnt = 1; // starts the countdown to the submit
					append("Submiting your score please wait...");

				}
			} else if (command == cmTry) {
				checkSub++;
				if (checkSub == 1) {

					cnt = 1; // starts the countdown to the submit
					// Keeps the first item, so after a failure the Connection Failed line stays
					// above the new wait message.
					while (size() > 1) {
						delete(size() - 1);
					}
					append("Submiting your score please wait...");
					return;
				}
			}
		}

		/**
		 * Stores the score and name, resets cnt and checkSub, shows both on the form and adds OK;
		 * it has to run before the form is used, since OK is added only here.
		 */
		public void setData(int checkPoints, String Name) {
			points = checkPoints;
			cnt = 0;
			checkSub = 0;
			strName = new String(Name);
			append("Name " + Name + "\n" + "Score " + points + "\n");
			addCommand(cmOK);
		}

		public int getData() {
			return points;
		}

		private int points;
		private int checkSub;
		private String strName;

		/**
		 * Only Cancel is added here; OK comes with setData and Try Again after a failed submit.
		 */
		SubmitPoints(WeightLifting_N30 midlet) {

			super("Submit Points");
			outer = midlet;
			cmOK = new Command("OK", Command.SCREEN, 1);
			cmTry = new Command("Try Again", Command.SCREEN, 1);
			cmCancel = new Command("Cancel", Command.CANCEL, 1);
			addCommand(cmCancel);
			setCommandListener(this);
		}

		private Command cmCancel, cmOK, cmTry;
		private TextField txtName;
		private final WeightLifting_N30 outer;

	}

	/**
	 * Form that downloads and lists the online top scores. Text sets cnt = 1 and state 12; each
	 * tick scroll appends the wait message at cnt 1 and calls getScore when cnt reaches 10.
	 */
	static class ShowScore extends Form implements CommandListener {
		public void scroll() {
			if (cnt == 10)
				getScore();
			if (cnt == 1)
				append("Please wait while retrieving online scores...");
			if (cnt > 0)
				cnt++;
		}

		/**
		 * Reads the whole reply into str, with readFully when the length is known and byte by byte
		 * until end of stream otherwise, then formatScore parses it. On any failure, a non-200
		 * status included, the error alert shows for its 3 s timeout before the menu, and state 2
		 * stops further ticks reaching this form.
		 */
		public void getScore() {
			HttpConnection hc = null;
			InputStream in = null;
			int ch, len;

			try {
				score = null;
				score = new String[11][2];
				str = "";
				hc = (HttpConnection) Connector
						.open("http://203.0.113.10/wapsite/ShowScore.asp?game=WeightLifting&series=30&top="
								+ TOP);
				in = hc.openInputStream();
				hc.getType();
				len = (int) hc.getLength();
				if (hc.getResponseCode() != HttpConnection.HTTP_OK)
					throw new IOException("HTTP " + hc.getResponseCode());
				if (len > 0) {
					byte[] data = new byte[len];
					new DataInputStream(in).readFully(data);
					for (ch = 0; ch < data.length; ch++)
						str += (char) data[ch];
				} else {
					ch = 0;
					while ((ch = in.read()) != -1) {
						str += (char) ch;
					}
				}
				formatScore(); // split the "~~"-separated reply into rows
			}

			catch (Exception err) {
				outer.state = 2;
				outer.display.setCurrent(altErr, outer.intro);
				while (size() > 0) {
					delete(size() - 1);

				}
				err.printStackTrace();
			} finally {
				try {
					if (in != null)
						in.close();
					if (hc != null)
						hc.close();
				} catch (Exception e) {
				}
			}

		}

		/**
		 * Splits str on "~~": each separator moves from a name to its score, or from a score to
		 * the next row's name. Example: "A~~250~~B~~230" gives rows {A, 250} and {B, 230}. Rows
		 * with an empty or missing name are skipped and the rest are numbered by row; cnt = 0
		 * stops scroll's countdown.
		 */
		private void formatScore() {
			int i, j;

			try {
				delete(0); // delete oldstring

				i = 0;
				j = 0;

				score[i][j] = "";
				for (int ch = 0; ch < str.length(); ch++) {
					if (str.charAt(ch) == '~' && str.charAt(ch + 1) == '~') {
						if (j == 1) {
							i++;
							j = 0;
						} else
							j++;

						score[i][j] = "";
						ch++;
					} else
						score[i][j] += str.charAt(ch);
				}
				try {
					while (size() > 0) {
						delete(size() - 1);
					}
				} catch (Exception e) {
				}
				append("Top " + TOP + " scores\n");

				for (int ch = 0; ch < TOP; ch++) {
					if (score[ch][0] == null || score[ch][0].length() == 0)
						continue;
					append("" + (ch + 1) + ". " + score[ch][0] + " - "
							+ score[ch][1] + "\n");
				}
				cnt = 0;
			} catch (Exception e) {
			}

			// Back is added after the try, so it appears even when parsing failed.
			addCommand(cmBack);
		}

		/**
		 * Back returns to the menu, empties the form and removes the command, so a later ShowScore
		 * view starts clean.
		 */
		public void commandAction(Command command, Displayable displayable) {
			if (command == cmBack) {
				outer.state = 2;
				outer.display.setCurrent(outer.intro);
				while (size() > 0) {
					delete(size() - 1);
				}
				removeCommand(cmBack);
			}
		}

		/**
		 * The alert is built once here; getScore shows it before switching to the intro canvas.
		 */
		ShowScore(WeightLifting_N30 midlet) {
			super("Hall of fame");
			outer = midlet;
			cmBack = new Command("Back", Command.BACK, 1);
			altErr = new Alert("Connection Error");
			altErr.setString("Couldn't retirve data from the server.");
			altErr.setType(AlertType.ERROR);
			altErr.setTimeout(3000);
			setCommandListener(this);

		}

		private String score[][];
		private String str;
		int cnt;
		public static final int TOP = 10, ROW = 10, COL = 2;
		private Command cmBack;
		private Alert altErr;
		private final WeightLifting_N30 outer;

	}

	/**
	 * Form with a 7-character name field; OK saves the table and then submits online or returns to
	 * the menu, Cancel returns without saving. The TextField is stored on the MIDlet, so each new
	 * Entername puts a fresh empty field in outer.name, which commandAction reads.
	 */
	static class Entername extends Form implements CommandListener {

		public void commandAction(Command command, Displayable displayable) {
			if (command == cmOK) {
				// An empty name leaves the form open and saves nothing.
				if (outer.name.getString().length() != 0) {
					// no separator of the saved record may stand in a name
					outer.name1 = outer.name.getString().replace('@', '_')
							.replace('/', '_').replace('*', '_').replace('~', '_')
							.replace('^', '_').replace('(', '_').replace(')', '_');
					// The score goes into slot 3, the lowest, and Sorting moves it up; the old
					// slot 3 entry is overwritten, so the table keeps four entries.
					outer.scr[3] = outer.storewt;
					outer.str[3] = outer.name1;

					outer.Sorting();

					// Serialised in the same separator order that restartGame parses.
					outer.store = new String(outer.str[0] + "@" + outer.scr[0]
							+ "/" + outer.str[1] + "*" + outer.scr[1] + "~"
							+ outer.str[2] + "^" + outer.scr[2] + "("
							+ outer.str[3] + ")" + outer.scr[3]);

					SaveGame.saveGame(outer.store);
					// gameend = 1 makes the next menu start reset the game through PlayAgain; fire
					// = 0 drops any FIRE latched meanwhile.
					outer.gamePaint = 0;
					outer.fire = 0;
					outer.gameend = 1;
					if (outer.yes) {
						outer.state = 11;
						outer.subPts = new SubmitPoints(outer);
						outer.subPts.setData(outer.storewt, outer.name1);
						outer.display.setCurrent(outer.subPts);
					} else {
						outer.state = 2;
						outer.display.setCurrent(outer.intro);
					}
				}
			} else if (command == cmCancel) {
				outer.state = 2;
				outer.display.setCurrent(outer.intro);
			}

		}

		Entername(WeightLifting_N30 midlet) {
			super("Enter Your Name");
			outer = midlet;
			cmOK = new Command("OK", Command.SCREEN, 1);
			cmCancel = new Command("Cancel", Command.CANCEL, 1);
			midlet.name = new TextField("Your name:", "", 7, TextField.ANY);
			addCommand(cmOK);
			addCommand(cmCancel);

			append(midlet.name);
			setCommandListener(this);
		}

		private Command cmCancel, cmOK;
		private final WeightLifting_N30 outer;

	}

	/**
	 * Canvas for the loading bar, splash and menu, and the switch to other screens: paint draws
	 * states 0, 1, 2 and 5 and, for other states, hands off to text Forms, the game canvas or
	 * exit. scroll turns a latched FIRE into state changes; keyPressed moves the menu selection
	 * and latches FIRE.
	 */
	public static class Intro extends FullCanvas {

		public void paint(Graphics g) {
			DirectGraphics dg = DirectUtils.getDirectGraphics(g);
			// count rises on each paint; in state 0 the bar grows 5 pixels per frame and at count
			// 17 it is 85 pixels, the box width, and the splash with the intro tune follows.
			outer.count++;
			if (outer.state == 0) {
				g.setColor(0xff0000);
				g.fillRect(0, 0, outer.w, outer.h);
				g.drawImage(outer.loading, 0, 0, 20);
				g.setColor(0, 0, 0);
				g.fillRect(5, 55, outer.count * 5, 5);
				g.setColor(0xffb400);
				g.drawRect(5, 55, 85, 5);
				if (outer.count > 16) {
					outer.state = 1;
					outer.count = 0;
					outer.j = 0;
					if (outer.sound == 0) {
						outer.intros.stop();
						outer.win.stop();
						outer.power.stop();
						outer.over.stop();
						outer.intros.setGain(60);
						outer.intros.play(1);
					}
				}
			} else if (outer.state == 1) {

				outer.introcnt++;
				g.setColor(0, 0, 0);
				g.fillRect(0, 0, outer.w, outer.h);
				g.drawImage(outer.imgintro, 0, 0, 20);
				g.setColor(0xffcc00);

				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
						Font.SIZE_SMALL));
				g.drawString("Press 5", outer.w / 2, outer.h - 8,
						Graphics.TOP | Graphics.HCENTER);

				outer.introcnt++;

				if (outer.introcnt > 10) {
					outer.introcnt = 0;
				}
				// j = 5 marks that the splash has been drawn; scroll leaves the splash on FIRE
				// only after that.
				outer.j = 5;
			} else if (outer.state == 2) {
				g.setColor(0, 0, 0);
				g.fillRect(0, 0, outer.w, outer.h);
				g.drawImage(outer.imgintro, 0, 0, 20);
				g.setColor(0xffffff);
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
						Font.SIZE_SMALL));
				// The option label is drawn at y=56 between two blinking arrows; each move sets mt
				// to 0, so the label reappears from mt 3, about 240 ms later.
				int k = 56;
				if (outer.mt % 6 != 0) {
					dg.fillTriangle(7, k + 3, 14, k - 1, 14, k + 7, 0xff000000);
					dg.fillTriangle(89, k + 3, 82, k - 1, 82, k + 7, 0xff000000);
					dg.fillTriangle(8, k + 3, 13, k, 13, k + 6, 0xFF787CA0);
					dg.fillTriangle(88, k + 3, 83, k, 83, k + 6, 0xFF787CA0);
				}

				if (outer.mt >= 3) {
					// Option 1's label depends on gameend and game: Play Again after a finished
					// game, Continue2play while one is in progress, Start2play otherwise.
					if (outer.no == 1) {
						if (outer.gameend == 1) {
							g.drawString("Play Again", outer.w / 2, k,
									Graphics.TOP | Graphics.HCENTER);
						} else if (outer.game == 1) {
							g.drawString("Continue2play", outer.w / 2, k,
									Graphics.TOP | Graphics.HCENTER);
						} else {
							g.drawString("Start2play", outer.w / 2, k,
									Graphics.TOP | Graphics.HCENTER);
						}
					} else if (outer.no == 2)
						g.drawString("Game2play", outer.w / 2, k,
								Graphics.TOP | Graphics.HCENTER);
					else if (outer.no == 3)
						g.drawString("How2play", outer.w / 2, k,
								Graphics.TOP | Graphics.HCENTER);
					else if (outer.no == 4) {
						if (outer.sound == 0) {
							g.drawString("Sound(on)", outer.w / 2, k,
									Graphics.TOP | Graphics.HCENTER);
						} else {
							g.drawString("Sound(off)", outer.w / 2, k,
									Graphics.TOP | Graphics.HCENTER);
						}
					} else if (outer.no == 5)
						g.drawString("Top Score", outer.w / 2, k,
								Graphics.TOP | Graphics.HCENTER);
					else if (outer.no == 6)
						g.drawString("Hall of Fame", outer.w / 2, k,
								Graphics.TOP | Graphics.HCENTER);
					else if (outer.no == 7)
						g.drawString("About", outer.w / 2, k, Graphics.TOP
								| Graphics.HCENTER);
					else if (outer.no == 8) {
						g.drawString("Exit", outer.w / 2, k, Graphics.TOP
								| Graphics.HCENTER);
					}
				}
			} else if (outer.state == 3) {

				// txt paints nothing; showForm then makes the page's Form current.
				outer.display.setCurrent(outer.txt);
				outer.txt.showForm();
			} else if (outer.state == 4) {

				outer.display.setCurrent(outer.txt);
				outer.txt.showForm();
			} else if (outer.state == 5) {

				g.setColor(0, 0, 0);
				g.fillRect(0, 0, outer.w, outer.h);
				g.setColor(0x00ff00);
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
						Font.SIZE_SMALL));

				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
						Font.SIZE_SMALL));
				// Only slots 0 to 2 are listed; slot 3 holds the entry that sorted lowest.
				for (int i = 0; i < outer.scr.length - 1; i++) {
					g.drawString("" + outer.str[i], 2, 10 + i * 10, 20);
					g.drawString("" + outer.scr[i], 52, 10 + i * 10, 20);
				}
			} else if (outer.state == 6) {
				outer.display.setCurrent(outer.txt);

				outer.txt.showForm();
			} else if (outer.state == 7) {
				outer.display.setCurrent(outer.txt);
				outer.txt.showForm();
			} else if (outer.state == 8) {
				// Exit: destroyApp cancels the timer, then the platform is told the MIDlet has
				// ended.
				outer.destroyApp(false);
				outer.notifyDestroyed();
			} else if (outer.state == 10) {
				// Entering the game: a finished game is reset by PlayAgain first, an unfinished
				// one continues where it stopped.
				outer.gamePaint = 0;
				if (outer.gameend == 1) {
					outer.PlayAgain();
					outer.gameend = 0;
				}
				outer.display.setCurrent(outer.gameCanvas);

			} else if (outer.state == 13) {
				outer.display.setCurrent(outer.txt);
				outer.txt.showForm();
			}
		}

		/**
		 * Each tick applies at most one transition for a latched FIRE, chosen by state and menu
		 * option, and clears fire only when one applies; the splash rule (j == 5) is checked
		 * first. Option 4 toggles sound without leaving the menu. Then it repaints and advances mt
		 * for the arrow blink and label delay.
		 */
		public void scroll() {
			if (outer.fire == 1 && outer.j == 5) {
				outer.state = 2;
				outer.j = 0;
				outer.fire = 0;
			}

			else if (outer.fire == 1 && outer.state == 2 && outer.no == 1) {
				outer.state = 10;
				outer.fire = 0;
			} else if (outer.fire == 1 && outer.state == 2 && outer.no == 2) {
				outer.state = 3;
				outer.fire = 0;
			} else if (outer.fire == 1 && outer.state == 3 && outer.no == 2) {
				outer.state = 2;
				outer.fire = 0;
			} else if (outer.fire == 1 && outer.state == 2 && outer.no == 3) {
				outer.state = 4;
				outer.fire = 0;
			} else if (outer.fire == 1 && outer.state == 4 && outer.no == 3) {
				outer.state = 2;
				outer.fire = 0;
			} else if (outer.fire == 1 && outer.state == 2 && outer.no == 4
					&& outer.sound == 0) {
				outer.sound = 1;
				outer.fire = 0;
			} else if (outer.fire == 1 && outer.state == 2 && outer.no == 4
					&& outer.sound == 1) {
				outer.sound = 0;
				outer.fire = 0;
			} else if (outer.fire == 1 && outer.state == 2 && outer.no == 5) {
				outer.state = 5;
				outer.fire = 0;
			} else if (outer.fire == 1 && outer.state == 5 && outer.no == 5) {
				outer.state = 2;
				outer.fire = 0;
			} else if (outer.fire == 1 && outer.state == 2 && outer.no == 6) {
				outer.state = 6;
				outer.fire = 0;
			} else if (outer.fire == 1 && outer.state == 6 && outer.no == 6) {
				outer.state = 2;
				outer.fire = 0;
			} else if (outer.fire == 1 && outer.state == 2 && outer.no == 7) {
				outer.state = 7;
				outer.fire = 0;
			} else if (outer.fire == 1 && outer.state == 6 && outer.no == 7) {
				outer.state = 2;
				outer.fire = 0;
			} else if (outer.fire == 1 && outer.state == 2 && outer.no == 8) {
				outer.state = 8;
				outer.fire = 0;
			} else if (outer.fire == 1 && outer.state == 7 && outer.no == 7) {
				outer.state = 2;
				outer.fire = 0;
			}
			repaint();
			outer.mt++;
		}

		/**
		 * Left and right cycle the eight menu options with wrap-around (left from 1 goes to 8),
		 * only in state 2. FIRE latches fire = 1 for scroll to act on.
		 */
		public void keyPressed(int keyCode) {
			switch (getGameAction(keyCode)) {
			case Canvas.LEFT:
				if (outer.state == 2) {
					outer.no--;
					if (outer.no < 1)
						outer.no = 8;
					outer.mt = 0;
				}
				break;

			case Canvas.RIGHT:
				if (outer.state == 2) {
					outer.no++;
					if (outer.no > 8)
						outer.no = 1;
					outer.mt = 0;
				}
				break;

			case Canvas.FIRE:
				if (outer.fire == 0) {
					outer.fire = 1;
				}
				break;

			default:
				// The left soft key acts like FIRE and, in state 13, also means Yes to online
				// submission. The right soft key in state 13 means No, with the same top-three
				// check as Text.commandAction.
				if (keyCode == FullCanvas.KEY_SOFTKEY1) {
					if (outer.state == 13) {
						outer.entername = new Entername(outer);
						outer.display.setCurrent(outer.entername);
						outer.yes = true;
					}
					if (outer.fire == 0) {
						outer.fire = 1;
					}
				} else if (keyCode == FullCanvas.KEY_SOFTKEY2
						&& outer.state == 13) {
					outer.yes = false;
					outer.scr[3] = outer.storewt;
					if ((outer.storewt <= outer.scr[0])
							&& (outer.storewt <= outer.scr[1])
							&& (outer.storewt <= outer.scr[2])) {
						outer.state = 2;
						outer.display.setCurrent(outer.intro);
					} else {
						outer.entername = new Entername(outer);
						outer.display.setCurrent(outer.entername);
					}
				}

				break;
			}
		}

		public Intro(WeightLifting_N30 midlet) {
			outer = midlet;
			try {
				midlet.loading = Image.createImage("/loading.png");
			} catch (Exception exception) {
			}
		}

		private final WeightLifting_N30 outer;

	}

}
