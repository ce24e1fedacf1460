/*
 * Stand-in for the StartApp ad SDK's interstitial ad (an ad service, not rebuilt here): it takes
 * the calls the app makes and shows no ad, no splash and no ad on back.
 */
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class StartAppAd {
	public StartAppAd(Context context) {
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState) {
	}

	public void onResume() {
	}

	public void onBackPressed() {
	}
}
