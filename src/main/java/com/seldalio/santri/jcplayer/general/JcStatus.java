/*
 * An immutable snapshot that JcPlayerView builds anew for each event, with values read from its
 * MediaPlayer at that moment that do not change afterwards.
 */
package com.seldalio.santri.jcplayer.general;

import com.seldalio.santri.jcplayer.model.JcAudio;

/**
 * What the player reports with each event: the lesson, its duration and the current position, in
 * milliseconds.
 */
public class JcStatus {

	private final JcAudio jcAudio;
	/**
	 * Taken from MediaPlayer.getDuration, so it can be -1 when the player has no duration to give.
	 */
	private final long duration;
	private final long currentPosition;

	public JcStatus(JcAudio jcAudio, long duration, long currentPosition) {
		this.jcAudio = jcAudio;
		this.duration = duration;
		this.currentPosition = currentPosition;
	}

	public JcAudio getJcAudio() {
		return jcAudio;
	}

	public long getDuration() {
		return duration;
	}

	public long getCurrentPosition() {
		return currentPosition;
	}
}
