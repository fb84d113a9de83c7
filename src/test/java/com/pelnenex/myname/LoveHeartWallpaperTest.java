/*
 * Writes default SharedPreferences, builds a BokehEngine by hand with a fake wallpaper host,
 * starts its frame loop and then advances the paused main looper. The tests then count iterations,
 * inspect the hearts list and the recorded canvas, and send tap commands. Settings must be written
 * before start(); the tap test also calls drawFrame() after changing them, before it taps again.
 */
package com.pelnenex.myname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.WallpaperManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.SurfaceHolder;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LoveHeartWallpaperTest {

	/**
	 * Takes alternating keys and values; "touch" is stored as a boolean and every other value as a
	 * string, so counts such as nrHearts go in as text.
	 */
	private static void prefs(String... keysAndValues) {
		android.content.SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			if (keysAndValues[i].equals("touch"))
				editor.putBoolean("touch", Boolean.parseBoolean(keysAndValues[i + 1]));
			else
				editor.putString(keysAndValues[i], keysAndValues[i + 1]);
		}
		// commit() finishes the write before returning, so the engine reads the new values.
		editor.commit();
	}

	/** Creates the engine as Android does and plays the wallpaper host's part, then runs 400 ms. */
	private static LoveHeartWallpaper.BokehEngine start(boolean preview) throws Exception {
		LoveHeartWallpaper service = Robolectric.setupService(LoveHeartWallpaper.class);
		LoveHeartWallpaper.BokehEngine engine = (LoveHeartWallpaper.BokehEngine) service.onCreateEngine();
		// Engine.isPreview() reads mIsPreview from this wrapper, so setting it picks preview mode
		// without a real wallpaper host; the engine is also marked drawing-allowed as a host
		// would.
		Object host = ReflectionHelpers.callConstructor(
				Class.forName("android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper"));
		ReflectionHelpers.setField(host, "mIsPreview", preview);
		ReflectionHelpers.setField(engine, "mIWallpaperEngine", host);
		ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
		SurfaceHolder holder = engine.getSurfaceHolder();
		engine.onCreate(holder);
		// This pass comes before visibility, so its iteration() posts nothing; the 720 px width is
		// what the preview test checks.
		engine.onSurfaceChanged(holder, PixelFormat.RGBX_8888, 720, 1280);
		engine.onVisibilityChanged(true);
		// With a repost every 40 ms, 400 ms gives about ten more passes, which the at-least-10
		// check relies on.
		shadowMainLooper().idleFor(Duration.ofMillis(400));
		return engine;
	}

	/**
	 * Locks and posts the surface canvas and returns its shadow, whose recorded draw calls the
	 * assertions read.
	 */
	private static ShadowCanvas canvas(LoveHeartWallpaper.BokehEngine engine) {
		Canvas canvas = engine.getSurfaceHolder().getSurface().lockCanvas(null);
		engine.getSurfaceHolder().getSurface().unlockCanvasAndPost(canvas);
		return shadowOf(canvas);
	}

	@Test
	public void visibleEngineDrawsNamesInTheChosenFontAndStopsWhenHidden() throws Exception {
		// Two names, font style 1, one extra heart per frame and a heart life of 100.
		prefs("name1", "Ann", "name2", "Bob", "fontStyle", "1", "nrHearts", "1", "heartLife", "100");
		LoveHeartWallpaper.BokehEngine engine = start(false);

		assertTrue(engine.iterationCount >= 10);
		// one heart every second iteration plus nrHearts a frame, none done yet
		assertEquals(engine.iterationCount / 2 + engine.iterationCount, engine.hearts.size());
		ShadowCanvas drawn = canvas(engine);
		Set<String> texts = new HashSet<>();
		// FontCache hands out one instance per asset, so assertSame below proves the names were
		// drawn with this font.
		Typeface font = FontCache.get("moonhouse.ttf", RuntimeEnvironment.getApplication());
		assertNotNull(font);
		// Not the default typeface, so the asset really loaded.
		assertNotEquals(Typeface.DEFAULT, font);
		for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
			ShadowCanvas.TextHistoryEvent event = drawn.getDrawnTextEvent(i);
			texts.add(event.text);
			assertSame(font, event.paint.getTypeface());
			assertTrue(Color.alpha(event.paint.getColor()) > 0);
			// Each name is drawn visible and not black.
			assertNotEquals(0, event.paint.getColor() & 0xffffff);
		}
		assertEquals(Set.of("Ann", "Bob"), texts);

		engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, -360, 0);
		// The -360 pixel offset, not the 0.5 float offset, shifts the drawing.
		assertTrue(canvas(engine).getDescription().contains("at (-360,0)"));

		// Hiding removes the pending pass, so 400 ms more adds no iterations.
		engine.onVisibilityChanged(false);
		int stoppedAt = engine.iterationCount;
		shadowMainLooper().idleFor(Duration.ofMillis(400));
		assertEquals(stoppedAt, engine.iterationCount);
	}

	@Test
	public void previewAddsAHeartEachIterationAndDropsFinishedOnes() throws Exception {
		prefs("heartLife", "100");
		LoveHeartWallpaper.BokehEngine engine = start(true);
		assertEquals(720, engine.width);
		// the first heart comes before the settings are read and lives under 20 frames
		shadowMainLooper().idleFor(Duration.ofMillis(400));
		// Preview adds one heart per iteration; the first heart is already gone, hence one fewer.
		assertEquals(engine.iterationCount - 1, engine.hearts.size());
		for (Heart heart : engine.hearts)
			heart.currentStep = heart.steps;
		// With every heart at its last step, one iteration drops them all and adds one new heart,
		// leaving 1.
		engine.iteration();
		assertEquals(1, engine.hearts.size());

		// Eight steps: two frames are a quarter of the life, matching x = 10 + deltaX / 4. Alpha
		// is back to 0 after eight frames, and isDone() turns true only on the ninth.
		Heart heart = new Heart(10, 20, 8, null, 0);
		heart.frame();
		heart.frame();
		assertEquals(128, heart.alpha);
		assertEquals(10 + heart.deltaX / 4, heart.x, 1e-3);
		for (int i = 2; i < 8; i++)
			heart.frame();
		assertEquals(0, heart.alpha);
		assertFalse(heart.isDone());
		heart.frame();
		assertTrue(heart.isDone());
	}

	@Test
	public void tapAddsTenNamesAtThePointAndPlaysTheChosenKiss() throws Exception {
		prefs("touch", "true", "kiss", "Kiss 2");
		// Registers the raw kiss2 resource URI with a 200 ms duration and no preparation delay, so
		// the shadow player can prepare and start it.
		ShadowMediaPlayer.addMediaInfo(
				DataSource.toDataSource("android.resource://com.pelnenex.myname/" + R.raw.kiss2),
				new ShadowMediaPlayer.MediaInfo(200, 0));
		LoveHeartWallpaper.BokehEngine engine = start(false);
		// Stops the loop, so hearts.size() changes only through the taps below.
		engine.onVisibilityChanged(false);
		int before = engine.hearts.size();

		engine.onCommand(WallpaperManager.COMMAND_TAP, 100, 200, 0, null, false);
		assertEquals(before + 10, engine.hearts.size());
		int atTap = 0;
		for (Heart heart : engine.hearts)
			if (heart.origX == 100 - 36 && heart.origY == 200 - 36)
				atTap++;
		assertEquals(10, atTap);
		assertTrue(engine.mp.isPlaying());
		android.media.MediaPlayer first = engine.mp;
		engine.onCommand(WallpaperManager.COMMAND_TAP, 100, 200, 0, null, false);
		// END means the earlier player was released before the second tap made a new one.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertTrue(engine.mp.isPlaying());

		prefs("kiss", "None");
		engine.drawFrame();
		engine.onCommand(WallpaperManager.COMMAND_TAP, 100, 200, 0, null, false);
		// Kiss "None" leaves no player at all.
		assertNull(engine.mp);

		prefs("touch", "false");
		engine.drawFrame();
		engine.onCommand(WallpaperManager.COMMAND_TAP, 100, 200, 0, null, false);
		// Three accepted taps added 10 hearts each; with touch off the fourth tap adds none.
		assertEquals(before + 30, engine.hearts.size());
	}
}
