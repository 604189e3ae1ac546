/*
 * Stand-in for the AdMob SDK's AdRequest, which no registry reached here serves. It carries no
 * targeting: it only lets MainActivity build a request for the banner.
 */
package com.google.android.gms.ads;

public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
