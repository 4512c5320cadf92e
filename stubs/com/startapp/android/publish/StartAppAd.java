/*
 * Stand-in for the StartApp ad SDK's interstitial, which no registry here serves. An ad network
 * is not rebuilt: this holds only the members the app calls, and it loads and shows no ad.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public void showAd() {
	}

	public void loadAd() {
	}
}
