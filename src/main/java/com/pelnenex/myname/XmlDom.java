/*
 * Downloads an XML list of apps over a URL connection and reads it with a namespace-aware pull
 * parser, filling the static MainActivity.appsList with one Application per app element. Start
 * tags do the building: the root tag starts a new list, each app tag starts a new Application, and
 * child tags set its image, name and URL. End tags add the finished Application to the list, or
 * stop the loop at the root. All network and parsing work runs synchronously on the calling
 * thread.
 */
package com.pelnenex.myname;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.apache.http.conn.HttpHostConnectException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlDom {
	private URLConnection _con;
	private URL _url;
	private InputStreamReader _stream;
	private String nodeRoot;
	private String nodeRef;
	private String nodeIcon;
	private String nodeName;
	private String nodeUrl;
	
	private Application data;
	private boolean done = false;
	private int eventType;
	private XmlPullParserFactory factory;
	private XmlPullParser xpp;
	private String tagName;
	
	public void parseXmlData(String url) throws HttpHostConnectException {
		try {
			nodeRoot = "apps";
			nodeRef = "app";
			nodeIcon = "AppImage";
			nodeName = "AppName";
			nodeUrl = "AppUrl";
			
			Log.i("Parsing:", "Connecting to website");
			
			factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			xpp = factory.newPullParser();
			
			_url = new URL(url);
			_con = _url.openConnection();
			
			_con.setUseCaches(false);
			// Allows 30 seconds to establish the connection; reads keep the connection's default
			// timeout.
			_con.setConnectTimeout(30000);
			
			_stream = new InputStreamReader(_con.getInputStream());
			
			xpp.setInput(_stream);

			Log.i("Parsing:", "start parsing");
			eventType = xpp.getEventType();
			
			while ((eventType != XmlPullParser.END_DOCUMENT) && (!done)) {
				switch (eventType) {
					case XmlPullParser.START_TAG:
						try {
							tagName = xpp.getName();
							// Tag names are compared case-insensitively, so "APP" and "app" are
							// handled the same way.
							if (tagName.equalsIgnoreCase(nodeRoot)) {
								MainActivity.appsList = new ArrayList<Application>();
							} else if (tagName.equalsIgnoreCase(nodeRef)) {
								data = new Application();
							} else if (tagName.equalsIgnoreCase(nodeIcon)) {
								// The element text is an image URL. It is fetched right away, so
								// each icon adds a blocking download before parsing continues.
								data.setImage(getBitmapFromURL(xpp.nextText()));
							} else if (tagName.equalsIgnoreCase(nodeName)) {
								data.setAppName(xpp.nextText());
							} else if (tagName.equalsIgnoreCase(nodeUrl)) {
								data.setAppUrl(xpp.nextText());
							}
						} catch (Exception e) {
							// If a start-tag step throws, the same tag is handled again. An icon
							// gets a null image, while a name or URL tag calls nextText a second
							// time.
							if (tagName.equalsIgnoreCase(nodeRoot)) {
								MainActivity.appsList = new ArrayList<Application>();
								break;
							} else if (tagName.equalsIgnoreCase(nodeRef)) {
								data = new Application();
							} else if (tagName.equalsIgnoreCase(nodeIcon)) {
								data.setImage(null);
							} else if (tagName.equalsIgnoreCase(nodeName)) {
								data.setAppName(xpp.nextText());
							} else if (tagName.equalsIgnoreCase(nodeUrl)) {
								data.setAppUrl(xpp.nextText());
							}
							Log.e("Exception in parsing data", "" + e.getMessage());
						}
						break;
					case XmlPullParser.END_TAG:
						// Keeps the previous tagName if getName returns null.
						if (xpp.getName() != null) tagName = xpp.getName();
						if (tagName.equalsIgnoreCase(nodeRef)) {
							MainActivity.appsList.add(data);
							data = null;
							Log.i("Parsing:", MainActivity.appsList.size() + "");
						} else if (tagName.equalsIgnoreCase(nodeRoot)) {
							done = true;
						}
						break;
				}
				eventType = xpp.next();
			}
			Log.i("Parsing:", "end parsing");
			Log.i("List size:", MainActivity.appsList.size() + "");
		} catch (Exception e) {
			Log.i("Parsing:", "exception in parsing");
			Log.e("in XMLDataParse", "" + e.getMessage());
		} finally {
			if (_stream != null)
				try {
					_stream.close();
				} catch (IOException e) {
				}
		}
	}
	
	private Bitmap getBitmapFromURL(String src) {
		Bitmap bitmap = null;
		try {
			URL url = new URL(src);
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			con.setDoInput(true);
			con.connect();
			InputStream in = con.getInputStream();
			// decodeStream returns null when the data is not a decodable image, so a null result
			// means either a failed download or bad image data.
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
			con.disconnect();
		} catch (IOException e) {
			bitmap = null;
			e.printStackTrace();
		}
		return bitmap;
	}
}
