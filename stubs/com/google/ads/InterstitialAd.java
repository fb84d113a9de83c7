/* Stand-in for the ad service (not the real SDK): loads and shows no ad. */
package com.google.ads;

import android.app.Activity;

public class InterstitialAd implements Ad {
	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public void setAdListener(AdListener listener) {
	}

	/**
	 * Shows nothing, unlike the SDK, which displays a loaded interstitial.
	 */
	public void show() {
	}
}
