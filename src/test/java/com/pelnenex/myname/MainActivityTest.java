/*
 * Tests the launcher activity: its banner, the set-wallpaper button, the exit dialog that Back or
 * Home opens with four promo tiles, and whether the app list is fetched. AsyncTask work is queued
 * in a list instead of run, so fetches are counted without any network. The static
 * MainActivity.appsList is set directly to feed the dialog and is cleared after each test because
 * it outlives activities.
 */
package com.pelnenex.myname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.ads.AdView;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * xhdpi doubles 360x640 dp into the 720x1280 px screen that the size checks expect.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {
	/**
	 * Shared by every launch in one test, so counts add up across launches.
	 */
	private final List<Runnable> tasks = new ArrayList<>();

	@After
	public void tearDown() {
		MainActivity.appsList = null;
	}

	/** Starts MainActivity as the launcher does; LoadApps is held in the list, never run. */
	private MainActivity launch(boolean connected) {
		Context context = RuntimeEnvironment.getApplication();
		if (!connected) {
			// A null active network is the offline case.
			shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		}
		// execute() then only queues the task, so LoadApps never runs.
		ShadowPausedAsyncTask.overrideExecutor((Executor) tasks::add);
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		// Confirms that the manifest declares MainActivity as the package's only launcher
		// activity.
		List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
		assertEquals(1, found.size());
		assertEquals(MainActivity.class.getName(), found.get(0).activityInfo.name);
		return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
	}

	/**
	 * Builds count entries named "Promo i", with market URLs and 8x8 icons.
	 */
	private static List<Application> apps(int count) {
		List<Application> list = new ArrayList<>();
		for (int i = 1; i <= count; i++) {
			Application app = new Application();
			app.setAppName("Promo " + i);
			app.setAppUrl("market://details?id=promo" + i);
			app.setImage(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
			list.add(app);
		}
		return list;
	}

	@Test
	public void launcherStartShowsBannerAndFetchesAppsOnlyWhenConnected() {
		launch(true);
		assertEquals(1, tasks.size());

		MainActivity offline = launch(false);
		// The offline launch queued nothing, so the count stays at the connected launch's 1.
		assertEquals(1, tasks.size());
		LinearLayout banner = offline.findViewById(R.id.banner);
		assertTrue(banner.getChildAt(0) instanceof AdView);
		assertEquals(720, offline.screenWidth);
		assertEquals(1280, offline.screenHeight);

		// Pause and resume do not add a second AdView to the banner.
		MainActivity resumed = Robolectric.buildActivity(MainActivity.class).setup().pause().resume().get();
		assertEquals(1, ((LinearLayout) resumed.findViewById(R.id.banner)).getChildCount());
	}

	@Test
	public void setWallpaperButtonOpensThePreviewOfTheDeclaredService() throws Exception {
		MainActivity activity = launch(false);
		activity.findViewById(R.id.button1).performClick();

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.getAction());
		// The component must resolve to the service that the manifest declares.
		ComponentName component = started.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		assertEquals(LoveHeartWallpaper.class.getName(),
				activity.getPackageManager().getServiceInfo(component, 0).name);
		assertEquals("Choose My Name live wallpaper", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backAndHomeOpenTheExitDialogThatCancelsOrFinishes() {
		for (int key : new int[] { KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_HOME }) {
			MainActivity activity = launch(false);
			MainActivity.appsList = apps(4);
			// The key is consumed by the dialog rather than passed on.
			assertFalse(activity.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key)));
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			assertFalse(shadowOf(dialog).isCancelable());
			RelativeLayout.LayoutParams exit = (RelativeLayout.LayoutParams) dialog.findViewById(R.id.exit)
					.getLayoutParams();
			// Exit button size and position on the 720x1280 screen.
			assertEquals(450, exit.width);
			assertEquals(184, exit.height);
			assertEquals(90, exit.leftMargin);
			assertEquals(720, exit.topMargin);
			assertEquals("Promo 4", ((TextView) dialog.findViewById(R.id.app4name)).getText().toString());
			ImageView tile = dialog.findViewById(R.id.app1);
			assertSame(MainActivity.appsList.get(0).getImage(), ((BitmapDrawable) tile.getDrawable()).getBitmap());
			// Every tile shares the activity's one animation instance.
			assertSame(activity.animation, tile.getAnimation());

			dialog.findViewById(R.id.cancel).performClick();
			assertFalse(dialog.isShowing());
			// Cancel closes the dialog but keeps the activity.
			assertFalse(activity.isFinishing());

			activity.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
			dialog = ShadowDialog.getLatestDialog();
			dialog.findViewById(R.id.exit).performClick();
			assertFalse(dialog.isShowing());
			// Exit closes the dialog and finishes the activity.
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void connectedTilesOpenTheirAppsOnlyWithFourApps() {
		MainActivity activity = launch(true);
		MainActivity.appsList = apps(4);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		View tile = ShadowDialog.getLatestDialog().findViewById(R.id.app3);
		RelativeLayout.LayoutParams size = (RelativeLayout.LayoutParams) tile.getLayoutParams();
		// With four apps, the third tile is 240 px wide and sits 336 px from the top.
		assertEquals(240, size.width);
		assertEquals(336, size.topMargin);
		tile.performClick();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		// The click opens that entry's URL.
		assertEquals("market://details?id=promo3", opened.getDataString());

		MainActivity.appsList = apps(3);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// With only three apps, the tiles keep their layout defaults.
		assertEquals("App 1", ((TextView) dialog.findViewById(R.id.app1name)).getText().toString());
		// false: no click listener was set, so nothing is opened.
		assertFalse(dialog.findViewById(R.id.app1).performClick());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
