/*
 * Stand-in for the StartApp ad SDK, which no registry here serves. An ad network is not rebuilt:
 * this holds only the member the app calls, and it shows no ad.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

	public static void init(Context context, String developerId, String appId, boolean returnAds) {
	}
}
