/*
 * Stand-in for the StartApp ad SDK's entry point (an ad service, not rebuilt here): it takes the
 * app's start call and shows no ad.
 */
package com.startapp.android.publish;

import android.app.Activity;

public class StartAppSDK {
	public static void init(Activity activity, String developerId, String appId, boolean returnAds) {
	}
}
