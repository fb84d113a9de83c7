/* Stand-in for the ad service (not the real SDK): loads and shows no ad. */
package com.google.ads;

import android.app.Activity;
import android.view.View;

/** An empty view where a banner would be. */
public class AdView extends View implements Ad {
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
	}

	/**
	 * Does nothing here, while the SDK's AdView fetches and shows a banner.
	 */
	public void loadAd(AdRequest request) {
	}

	public void setAdListener(AdListener listener) {
	}
}
