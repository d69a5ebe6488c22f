/*
 * Stand-in for Nokia's UI API Sound, which no registry serves: the phone's
 * speaker is a device, so this keeps the tune's bytes and plays nothing.
 */
package com.nokia.mid.sound;

public class Sound {
	public static final int FORMAT_TONE = 1;

	byte[] data;

	public Sound(byte[] data, int type) {
		this.data = data;
	}

	public void play(int loop) {
	}

	public void stop() {
	}

	public void setGain(int gain) {
	}
}
