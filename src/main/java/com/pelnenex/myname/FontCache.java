/*
 * Keeps one Typeface per asset path in a static table shared by all callers for the life of the
 * process.
 */
package com.pelnenex.myname;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

/**
 * Typefaces from the assets folder, each created once.
 */
public class FontCache {
	private static final Hashtable<String, Typeface> fontCache = new Hashtable<String, Typeface>();

	/** Returns null when the asset is missing or is no font. */
	public static Typeface get(String assetName, Context context) {
		Typeface tf = fontCache.get(assetName);
		if (tf == null) {
			try {
				tf = Typeface.createFromAsset(context.getAssets(), assetName);
			} catch (RuntimeException e) {
				// Failures are not cached, so a later call tries the asset again.
				return null;
			}
			fontCache.put(assetName, tf);
		}
		return tf;
	}
}
