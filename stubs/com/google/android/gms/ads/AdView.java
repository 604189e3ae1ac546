/*
 * Stand-in for the AdMob SDK's AdView, which no registry reached here serves. It is a plain view
 * that takes the banner's place in the layout; it fetches and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The SDK's AdView extends ViewGroup, not View.
 */
public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The real SDK fetches an ad for the request here; this stand-in reaches no ad service.
	 */
	public void loadAd(AdRequest adRequest) {
	}
}
