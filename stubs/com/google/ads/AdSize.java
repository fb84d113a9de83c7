/* Stand-in for the ad service (not the real SDK): loads and shows no ad. */
package com.google.ads;

public class AdSize {
	/**
	 * Carries no dimensions here; the SDK's BANNER is 320 by 50 dp.
	 */
	public static final AdSize BANNER = new AdSize();
}
