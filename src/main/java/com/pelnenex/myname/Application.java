/*
 * Plain holder for one app entry, filled by XmlDom and read by the exit dialog's tiles.
 */
package com.pelnenex.myname;

import android.graphics.Bitmap;

/**
 * One promoted app from the remote list: its icon, name and store URL.
 */
public class Application {
	/**
	 * Stays null when the icon could not be downloaded.
	 */
	private Bitmap image;
	private String appName;
	private String appUrl;

	public Bitmap getImage() {
		return image;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppUrl() {
		return appUrl;
	}

	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}
}
