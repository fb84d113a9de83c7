/*
 * Runs the app's main screen. It shows banner and full-screen ads, launches the live wallpaper
 * picker, and on the back or home key opens an exit dialog that promotes four other apps. onCreate
 * records the screen size in pixels, checks connectivity once, starts a background XML fetch when
 * online, and loads an interstitial that shows itself as soon as it arrives. onKeyDown then uses
 * that connectivity flag, the screen size, the shared pulse animation and the static appsList to
 * lay out and wire the dialog. onCreate must therefore run before any key handling.
 */
package com.pelnenex.myname;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import java.util.List;

public class MainActivity extends Activity
{
	/**
	 * Ad unit id passed to every banner and interstitial created here; it is public and static, so
	 * it can be read without an instance.
	 */
	public static String ADMOB_ID= "YOUR_ADMOB_ID";
	private InterstitialAd interstitialAd;
	private Dialog customDialog;
	/**
	 * Display size in pixels, filled in onCreate and used as the base for every size and margin in
	 * the exit dialog.
	 */
	public int screenWidth, screenHeight;
	/**
	 * One pulsing scale animation, built in onCreate and started on all four app tiles of the exit
	 * dialog.
	 */
	Animation animation;
	private InternetConnection internetConnection;
    /**
     * Connectivity as sampled once in onCreate and never refreshed, so the dialog's tile layout
     * and tile clicks follow the state at startup.
     */
    private Boolean isInternetPresent = false;
    /**
     * Static list read by the exit dialog. Every reader here requires it to be non-null with at
     * least four entries before touching indices 0 to 3; otherwise names, images and click
     * handlers are left unset.
     */
    public static List<Application> appsList;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
        // scale animation
        animation = new ScaleAnimation(1, 0.9f, 1, 0.9f,
        		Animation.RELATIVE_TO_SELF, .5f,Animation.RELATIVE_TO_SELF, .5f); 
        // Shrinks to 90% around the view's centre over 300 ms. REVERSE then plays it back to full
        // size, and INFINITE repeats this forever, giving a steady pulse.
        animation.setDuration(300);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        
		// Pixel size of the default display, for example 480 x 800, from which all dialog geometry
		// is scaled.
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		
		screenWidth = displaymetrics.widthPixels;
		screenHeight = displaymetrics.heightPixels;

	    // checking for internet connectivity
        internetConnection = new InternetConnection(getApplicationContext());
        isInternetPresent = internetConnection.isConnectingToInternet();
        
        // The background fetch starts only when online; offline, nothing here starts it.
        if(isInternetPresent){
        	new LoadApps().execute("");
        }
		
        // The interstitial starts loading right away, and the listener below shows it as soon as
        // it arrives.
        interstitialAd = new InterstitialAd(this, ADMOB_ID);
        AdRequest  adRequest = new AdRequest();
        interstitialAd .loadAd(adRequest);
		
        interstitialAd .setAdListener(new AdListener() {			
			@Override
			public void onReceiveAd(Ad ad) {
				// Compares against the current field, so a callback from an interstitial that
				// onKeyDown has since replaced does not show that older ad.
				if (ad == interstitialAd ) {
					 interstitialAd .show();
				}
			}
			
			@Override
			public void onPresentScreen(Ad ad) {
				
			}
			
			@Override
			public void onLeaveApplication(Ad ad) {
				
			}
			
			@Override
			public void onFailedToReceiveAd(Ad ad, ErrorCode error) {
				
			}
			
			@Override
			public void onDismissScreen(Ad ad) {
				
			}
		});		
	}
	
	/**
	 * Tries three ways to take the user to this package's live wallpaper, each only if the
	 * previous one finds no activity. The order is the preview screen for the LoveHeartWallpaper
	 * component, then the system live wallpaper chooser, then an implicit intent whose action
	 * names that same class. If all three fail, a toast reports it and the method returns. The
	 * View argument is not read.
	 */
	public void showwallpapers(View v)
	{
		try
		{
			ComponentName component = new ComponentName(this.getPackageName(), 
												this.getPackageName()+".LoveHeartWallpaper");
		    Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
		    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,component);
		    startActivityForResult(intent,1);
		}
		catch (ActivityNotFoundException e) 
		{
			try
			{
				Intent intent = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
				startActivityForResult(intent,1);
			}
			catch (ActivityNotFoundException e1) 
			{
				try
				{
					Intent livewallpaperIntent = new Intent();
					livewallpaperIntent.setAction("com.pelnenex.myname.LoveHeartWallpaper");
					startActivity(livewallpaperIntent);
				}
				catch (ActivityNotFoundException e2) 
				{
					Toast.makeText(getApplicationContext(), "no wallpaper picker", Toast.LENGTH_LONG).show();
					return;
				}
			}
		}
		// Reached only when one of the three launches succeeded, since the last catch returns
		// before this line.
		Toast.makeText(getApplicationContext(), "Choose My Name live wallpaper", Toast.LENGTH_LONG).show();
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		// Runs on every resume and builds a fresh banner in place of the last one in the layout's
		// banner container.
		displayAd();
	}
	
	/**
	 * Creates a new banner view on each call, clears the banner container and adds the new view,
	 * so repeated resumes keep one banner instead of stacking them. Any exception, for example a
	 * missing container, is caught and ignored, and the screen then has no banner.
	 */
	private void displayAd() 
	{
		try 
		{
			AdView adView = new AdView(this, AdSize.BANNER, ADMOB_ID);
			LinearLayout adMobLayout = (LinearLayout) findViewById(R.id.banner);
			adMobLayout.removeAllViews();
			adMobLayout.addView(adView);
	        
			AdRequest adRequest = new AdRequest();
			adView.loadAd(adRequest);
			adView.setAdListener(new AdListener() {						
				@Override
				public void onReceiveAd(Ad ad) {
					
				}
				@Override
				public void onPresentScreen(Ad ad) {
					
				}
				@Override
				public void onLeaveApplication(Ad ad) {
					
				}
				@Override
				public void onFailedToReceiveAd(Ad ad, ErrorCode error) {
					
				}
				@Override
				public void onDismissScreen(Ad ad) {
					
				}
			});
		}
		catch (Exception ee) 
		{
			
		}
	}
	
	/**
	 * Home and back run identical branches: each reloads an interstitial and opens a
	 * non-cancelable exit dialog. Any exception while building the dialog is caught and ignored.
	 * Every key, these two included, returns false.
	 */
	@SuppressWarnings("deprecation")
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		if (keyCode == KeyEvent.KEYCODE_HOME) 
		{
			try
			{
	            // Replaces the interstitial field on each press, so the onReceiveAd check below
	            // shows only this newest ad.
	            interstitialAd = new InterstitialAd(this, ADMOB_ID);
	            AdRequest  adRequest = new AdRequest();
	            interstitialAd .loadAd(adRequest);
				
	            interstitialAd .setAdListener(new AdListener() {			
					@Override
					public void onReceiveAd(Ad ad) {
						if (ad == interstitialAd ) {
							 interstitialAd .show();
						}
					}					
					@Override
					public void onPresentScreen(Ad ad) {
						
					}					
					@Override
					public void onLeaveApplication(Ad ad) {
						
					}					
					@Override
					public void onFailedToReceiveAd(Ad ad, ErrorCode error) {
						
					}					
					@Override
					public void onDismissScreen(Ad ad) {
						
					}
				});
	            // setCancelable(false) keeps the back key and outside touches from closing the
	            // dialog; only the cancel and exit images below do.
	            customDialog = new Dialog(MainActivity.this);
				customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				customDialog.setContentView(R.layout.exit_layout);
				customDialog.setCancelable(false);
				customDialog.show();
				
				LinearLayout appsbg = (LinearLayout)customDialog.findViewById(R.id.appsbg);
				ImageView cancel = (ImageView)customDialog.findViewById(R.id.cancel);
				ImageView exit = (ImageView)customDialog.findViewById(R.id.exit);	
				ImageView app1 = (ImageView)customDialog.findViewById(R.id.app1);
				ImageView app2 = (ImageView)customDialog.findViewById(R.id.app2);
				ImageView app3 = (ImageView)customDialog.findViewById(R.id.app3);
				ImageView app4 = (ImageView)customDialog.findViewById(R.id.app4);
				
				TextView app1name = (TextView)customDialog.findViewById(R.id.app1name);
				TextView app2name = (TextView)customDialog.findViewById(R.id.app2name);
				TextView app3name = (TextView)customDialog.findViewById(R.id.app3name);
				TextView app4name = (TextView)customDialog.findViewById(R.id.app4name);
				
				// Names are filled only when the list has at least four entries; with fewer or
				// none, the text views keep what the layout gives them.
				if(appsList != null && appsList.size() >= 4){
					app1name.setText(appsList.get(0).getAppName());
					app2name.setText(appsList.get(1).getAppName());
					app3name.setText(appsList.get(2).getAppName());
					app4name.setText(appsList.get(3).getAppName());
				}
		        
		        // Sizes scale from a 480 x 800 design, multiplying first and dividing last. On 480
		        // x 800 the exit image is 300 x 115 at left 60, top 450, and the cancel image is
		        // 300 x 125 at left 60, top 550. Integer division rounds other sizes down.
		        RelativeLayout.LayoutParams p3 = new RelativeLayout.LayoutParams(screenWidth*300/480, screenHeight * 115 / 800);
				p3.setMargins(screenWidth * 60 / 480,screenHeight*450/800 , 0, 0);
				exit.setLayoutParams(p3);
				
				RelativeLayout.LayoutParams p4 = new RelativeLayout.LayoutParams(screenWidth * 300 / 480, screenHeight * 125 / 800);
				p4.setMargins(screenWidth * 60 / 480, screenHeight*550/800, 0, 0);
				cancel.setLayoutParams(p4);
				
				// The apps background is full width and width/1.1 tall, for example 480 x 436
				// after the cast truncates 436.36, with 9 px side margins from 480/50.
				RelativeLayout.LayoutParams p111 = new RelativeLayout.LayoutParams(screenWidth, (int)(screenWidth/1.1));
				p111.setMargins(screenWidth/50, 0, screenWidth/50, 0);
				appsbg.setLayoutParams(p111);
				
				
				// Tiles form a two-by-two grid, each a third of the width by a fifth of the
				// height. On 480 x 800 they are 160 x 160, with left margins 24 and 264 (24 plus
				// half the width) and top margins 53 and 213 (53 plus 160). Offline, the tiles
				// keep their layout sizes.
				if(isInternetPresent){
					RelativeLayout.LayoutParams p5 = new RelativeLayout.LayoutParams(screenWidth/3, screenHeight / 5);
					p5.setMargins(screenWidth/20, screenWidth/9, 0, 0);
					app1.setLayoutParams(p5);
					
					RelativeLayout.LayoutParams p6 = new RelativeLayout.LayoutParams(screenWidth/3, screenHeight / 5);
					p6.setMargins(screenWidth/20 + screenWidth/2, screenWidth/9, 0, 0);
					app2.setLayoutParams(p6);
					
					RelativeLayout.LayoutParams p7 = new RelativeLayout.LayoutParams(screenWidth/3, screenHeight / 5);
					p7.setMargins(screenWidth/20, screenWidth/9 + screenHeight/5, 0, 0);
					app3.setLayoutParams(p7);
					
					RelativeLayout.LayoutParams p8 = new RelativeLayout.LayoutParams(screenWidth/3, screenHeight / 5);
					p8.setMargins(screenWidth/20 + screenWidth/2, screenWidth/9 + screenHeight/5, 0, 0);
					app4.setLayoutParams(p8);
				}
				
				// Name labels use the same two columns, starting at width/25 (19 px on a 480-wide
				// screen). The first row sits 15 px from the top and the second at height/2.1,
				// which is 380 on an 800-high screen.
				RelativeLayout.LayoutParams p11 = new RelativeLayout.LayoutParams(screenWidth/3, screenHeight/5);
				p11.setMargins(screenWidth/25, 15, 0, 0);
				app1name.setLayoutParams(p11);
				
				RelativeLayout.LayoutParams p12 = new RelativeLayout.LayoutParams(screenWidth/3, screenHeight/5);
				p12.setMargins(screenWidth/25 + screenWidth/2, 15, 0, 0);
				app2name.setLayoutParams(p12);
				
				RelativeLayout.LayoutParams p13 = new RelativeLayout.LayoutParams(screenWidth/3, screenHeight/5);
				p13.setMargins(screenWidth/25, (int)(screenHeight/2.1), 0, 0);
				app3name.setLayoutParams(p13);
				
				RelativeLayout.LayoutParams p14 = new RelativeLayout.LayoutParams(screenWidth/3, screenHeight/5);
				p14.setMargins(screenWidth/25 + screenWidth/2, (int)(screenHeight/2.1), 0, 0);
				app4name.setLayoutParams(p14);
				
				if(appsList != null && appsList.size() >= 4){
					app1.setImageBitmap(appsList.get(0).getImage());
					app2.setImageBitmap(appsList.get(1).getImage());
					app3.setImageBitmap(appsList.get(2).getImage());
					app4.setImageBitmap(appsList.get(3).getImage());
					
				}
				// All four tiles share one Animation instance, so they pulse together, even when
				// no images were set.
				app1.startAnimation(animation);
				app2.startAnimation(animation);
				app3.startAnimation(animation);
				app4.startAnimation(animation);
				
				// Clicking functionality
				if(isInternetPresent){
					// Each click opens that entry's URL with ACTION_VIEW. The handlers index
					// appsList at click time, not when built, so they follow later changes to the
					// static list.
					if(appsList != null && appsList.size() >= 4){
				        app1.setOnClickListener(new android.view.View.OnClickListener() {
							@Override
							public void onClick(View v) {
								startActivity(new Intent(Intent.ACTION_VIEW, 
										Uri.parse(appsList.get(0).getAppUrl())));
							}
						});
				        
				        app2.setOnClickListener(new android.view.View.OnClickListener() {
							@Override
							public void onClick(View v) {
								startActivity(new Intent(Intent.ACTION_VIEW, 
										Uri.parse(appsList.get(1).getAppUrl())));
							}
						});
				        
				        app3.setOnClickListener(new android.view.View.OnClickListener() {
							@Override
							public void onClick(View v) {
								startActivity(new Intent(Intent.ACTION_VIEW, 
										Uri.parse(appsList.get(2).getAppUrl())));
							}
						});
				        
				        app4.setOnClickListener(new android.view.View.OnClickListener() {
							@Override
							public void onClick(View v) {
								startActivity(new Intent(Intent.ACTION_VIEW, 
										Uri.parse(appsList.get(3).getAppUrl())));
							}
						});
					}	
				}
				
				cancel.setOnClickListener(new android.view.View.OnClickListener() {
					@Override
					public void onClick(View v) {
						customDialog.dismiss();
					}
				});
				
				// Dismisses the dialog before finishing, so the dialog is not left attached to a
				// finishing activity.
				exit.setOnClickListener(new  android.view.View.OnClickListener() {
					@Override
					public void onClick(View v) {
						customDialog.dismiss();
						MainActivity.this.finish();						
					}
				});				
			}			
			catch (Exception ee) {
				
			}
		}
		else if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Same steps as the home branch: a fresh interstitial, then the same exit dialog,
			// layout and handlers.
			try
			{
	            interstitialAd = new InterstitialAd(this, ADMOB_ID);
	            AdRequest  adRequest = new AdRequest();
	            interstitialAd .loadAd(adRequest);
				
	            interstitialAd .setAdListener(new AdListener() {			
					@Override
					public void onReceiveAd(Ad ad) {
						if (ad == interstitialAd ) {
							interstitialAd .show();
						}
					}					
					@Override
					public void onPresentScreen(Ad ad) {
						
					}					
					@Override
					public void onLeaveApplication(Ad ad) {
						
					}					
					@Override
					public void onFailedToReceiveAd(Ad ad, ErrorCode error) {
						
					}					
					@Override
					public void onDismissScreen(Ad ad) {
						
					}
				});
	            customDialog = new Dialog(MainActivity.this);
				customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				customDialog.setContentView(R.layout.exit_layout);
				customDialog.setCancelable(false);
				customDialog.show();
				
				LinearLayout appsbg = (LinearLayout)customDialog.findViewById(R.id.appsbg);
				ImageView cancel = (ImageView)customDialog.findViewById(R.id.cancel);
				ImageView exit = (ImageView)customDialog.findViewById(R.id.exit);	
				ImageView app1 = (ImageView)customDialog.findViewById(R.id.app1);
				ImageView app2 = (ImageView)customDialog.findViewById(R.id.app2);
				ImageView app3 = (ImageView)customDialog.findViewById(R.id.app3);
				ImageView app4 = (ImageView)customDialog.findViewById(R.id.app4);
				TextView app1name = (TextView)customDialog.findViewById(R.id.app1name);
				TextView app2name = (TextView)customDialog.findViewById(R.id.app2name);
				TextView app3name = (TextView)customDialog.findViewById(R.id.app3name);
				TextView app4name = (TextView)customDialog.findViewById(R.id.app4name);
				
				if(appsList != null && appsList.size() >= 4){
					app1name.setText(appsList.get(0).getAppName());
					app2name.setText(appsList.get(1).getAppName());
					app3name.setText(appsList.get(2).getAppName());
					app4name.setText(appsList.get(3).getAppName());
				}
		        
		        RelativeLayout.LayoutParams p3 = new RelativeLayout.LayoutParams(screenWidth*300/480, screenHeight * 115 / 800);
				p3.setMargins(screenWidth * 60 / 480,screenHeight*450/800 , 0, 0);
				exit.setLayoutParams(p3);
				
				RelativeLayout.LayoutParams p4 = new RelativeLayout.LayoutParams(screenWidth * 300 / 480, screenHeight * 125 / 800);
				p4.setMargins(screenWidth * 60 / 480, screenHeight*550/800, 0, 0);
				cancel.setLayoutParams(p4);
				
				RelativeLayout.LayoutParams p111 = new RelativeLayout.LayoutParams(screenWidth, (int)(screenWidth/1.1));
				p111.setMargins(screenWidth/50, 0, screenWidth/50, 0);
				appsbg.setLayoutParams(p111);
				
				if(isInternetPresent){
					RelativeLayout.LayoutParams p5 = new RelativeLayout.LayoutParams(screenWidth/3, screenHeight / 5);
					p5.setMargins(screenWidth/20, screenWidth/9, 0, 0);
					app1.setLayoutParams(p5);
					
					RelativeLayout.LayoutParams p6 = new RelativeLayout.LayoutParams(screenWidth/3, screenHeight / 5);
					p6.setMargins(screenWidth/20 + screenWidth/2, screenWidth/9, 0, 0);
					app2.setLayoutParams(p6);
					
					RelativeLayout.LayoutParams p7 = new RelativeLayout.LayoutParams(screenWidth/3, screenHeight / 5);
					p7.setMargins(screenWidth/20, screenWidth/9 + screenHeight/5, 0, 0);
					app3.setLayoutParams(p7);
					
					RelativeLayout.LayoutParams p8 = new RelativeLayout.LayoutParams(screenWidth/3, screenHeight / 5);
					p8.setMargins(screenWidth/20 + screenWidth/2, screenWidth/9 + screenHeight/5, 0, 0);
					app4.setLayoutParams(p8);
				}
				
				RelativeLayout.LayoutParams p11 = new RelativeLayout.LayoutParams(screenWidth/3, screenHeight/5);
				p11.setMargins(screenWidth/25, 15, 0, 0);
				app1name.setLayoutParams(p11);
				
				RelativeLayout.LayoutParams p12 = new RelativeLayout.LayoutParams(screenWidth/3, screenHeight/5);
				p12.setMargins(screenWidth/25 + screenWidth/2, 15, 0, 0);
				app2name.setLayoutParams(p12);
				
				RelativeLayout.LayoutParams p13 = new RelativeLayout.LayoutParams(screenWidth/3, screenHeight/5);
				p13.setMargins(screenWidth/25, (int)(screenHeight/2.1), 0, 0);
				app3name.setLayoutParams(p13);
				
				RelativeLayout.LayoutParams p14 = new RelativeLayout.LayoutParams(screenWidth/3, screenHeight/5);
				p14.setMargins(screenWidth/25 + screenWidth/2, (int)(screenHeight/2.1), 0, 0);
				app4name.setLayoutParams(p14);
				
				if(appsList != null && appsList.size() >= 4){
					app1.setImageBitmap(appsList.get(0).getImage());
					app2.setImageBitmap(appsList.get(1).getImage());
					app3.setImageBitmap(appsList.get(2).getImage());
					app4.setImageBitmap(appsList.get(3).getImage());
					
				}
				app1.startAnimation(animation);
				app2.startAnimation(animation);
				app3.startAnimation(animation);
				app4.startAnimation(animation);
				
				// Clicking functionality
				if(isInternetPresent){
					if(appsList != null && appsList.size() >= 4){
				        app1.setOnClickListener(new android.view.View.OnClickListener() {
							@Override
							public void onClick(View v) {
								startActivity(new Intent(Intent.ACTION_VIEW, 
										Uri.parse(appsList.get(0).getAppUrl())));
							}
						});
				        
				        app2.setOnClickListener(new android.view.View.OnClickListener() {
							@Override
							public void onClick(View v) {
								startActivity(new Intent(Intent.ACTION_VIEW, 
										Uri.parse(appsList.get(1).getAppUrl())));
							}
						});
				        
				        app3.setOnClickListener(new android.view.View.OnClickListener() {
							@Override
							public void onClick(View v) {
								startActivity(new Intent(Intent.ACTION_VIEW, 
										Uri.parse(appsList.get(2).getAppUrl())));
							}
						});
				        
				        app4.setOnClickListener(new android.view.View.OnClickListener() {
							@Override
							public void onClick(View v) {
								startActivity(new Intent(Intent.ACTION_VIEW, 
										Uri.parse(appsList.get(3).getAppUrl())));
							}
						});
					}	
				}
				
				cancel.setOnClickListener(new android.view.View.OnClickListener() {
					@Override
					public void onClick(View v) {
						customDialog.dismiss();
					}
				});
				
				exit.setOnClickListener(new  android.view.View.OnClickListener() {
					@Override
					public void onClick(View v) {
						customDialog.dismiss();
						MainActivity.this.finish();						
					}
				});
				
					
			}			
			catch (Exception ee) {
				
			}
		}
		return false;
	}
	
	/**
	 * Background task that parses XML fetched from a fixed remote address through XmlDom. The
	 * result is true unless parsing throws. onPostExecute only calls the base class, so the result
	 * is not acted on here.
	 */
	class LoadApps extends AsyncTask<String, Void, Boolean>{

		@Override
		protected Boolean doInBackground(String... params) {
			Boolean isSuccess = true;
			try{
				// The argument given to execute is not read.
				XmlDom xml = new XmlDom();
        		xml.parseXmlData("https://apps.example/androidapp/app.xml");
			}catch(Exception ex){
				isSuccess = false;
			}
			
			return isSuccess;
		}
		
		@Override
        protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
		}
	}
}
