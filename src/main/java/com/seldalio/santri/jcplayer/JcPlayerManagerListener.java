/*
 * Callbacks through which JcPlayerView reports each change of playback state, each with a fresh
 * JcStatus. When a stream starts, onPreparedAudio always comes just before onPlaying.
 */
package com.seldalio.santri.jcplayer;

import android.support.annotation.NonNull;

import com.seldalio.santri.jcplayer.general.JcStatus;

/**
 * The player's events, called on the UI thread.
 */
public interface JcPlayerManagerListener {

	void onPreparedAudio(JcStatus jcStatus);

	void onPlaying(JcStatus jcStatus);

	void onPaused(JcStatus jcStatus);

	void onContinueAudio(JcStatus jcStatus);

	void onStopped(JcStatus jcStatus);

	/**
	 * Carries no status, and JcPlayerView sends it before it starts preparing the next lesson.
	 */
	void onCompletedAudio();

	/**
	 * Called about every second while a lesson plays.
	 */
	void onTimeChanged(@NonNull JcStatus jcStatus);

	/**
	 * Called when a stream fails to open or the media player reports an error.
	 */
	void onJcpError(@NonNull Throwable throwable);
}
