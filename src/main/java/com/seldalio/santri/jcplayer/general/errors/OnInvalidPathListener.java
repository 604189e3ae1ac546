/*
 * JcPlayerView calls this before it touches its media player, so whatever was playing goes on
 * playing.
 */
package com.seldalio.santri.jcplayer.general.errors;

import com.seldalio.santri.jcplayer.model.JcAudio;

/**
 * Told of a lesson whose path the player rejects; that lesson is not played.
 */
public interface OnInvalidPathListener {

	void onPathError(JcAudio jcAudio);
}
