/*
 * Stand-in for the AdMob SDK's MobileAds, which no registry reached here serves. It is not the
 * ad service: it only lets MainActivity's call run.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

	/**
	 * The real SDK sets itself up with the app's AdMob ID here; this stand-in has nothing to set up.
	 */
	public static void initialize(Context context, String applicationCode) {
	}
}
