/*
 * Holds an immutable title and path, built only through createFromURL, which checks neither.
 * Equality is identity, so playlist lookups and progress keys need the very same instance.
 */
package com.seldalio.santri.jcplayer.model;

/**
 * One lesson of the playlist: the title shown for it and the path it streams from.
 */
public class JcAudio {

	private final String title;
	private final String path;

	private JcAudio(String title, String path) {
		this.title = title;
		this.path = path;
	}

	public static JcAudio createFromURL(String title, String url) {
		return new JcAudio(title, url);
	}

	public String getTitle() {
		return title;
	}

	public String getPath() {
		return path;
	}
}
