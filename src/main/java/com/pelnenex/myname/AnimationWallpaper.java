/*
 * Runs one pass at once when shown or resized; iteration() reposts the next pass only while
 * mVisible holds, and hiding, surface loss or destroy drop the pending pass, which ends the loop.
 */
package com.pelnenex.myname;

import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * Live wallpaper whose engine runs a frame loop: while visible, iteration() then drawFrame()
 * about every 40 ms on the engine's Handler.
 */
public abstract class AnimationWallpaper extends WallpaperService {

	protected abstract class AnimationEngine extends Engine {
		private final Handler mHandler = new Handler();
		private final Runnable mIteration = new Runnable() {
			public void run() {
				iteration();
				drawFrame();
			}
		};
		private boolean mVisible;

		@Override
		public void onDestroy() {
			super.onDestroy();
			mHandler.removeCallbacks(mIteration);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			mVisible = visible;
			if (visible) {
				// Runs the first pass directly so a frame appears at once; its iteration() posts
				// the rest.
				mIteration.run();
			} else {
				mHandler.removeCallbacks(mIteration);
			}
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			mIteration.run();
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			// Cleared here too, so a pass that is still running does not repost.
			mVisible = false;
			mHandler.removeCallbacks(mIteration);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
				float yOffsetStep, int xPixelOffset, int yPixelOffset) {
			// Scrolling redraws without advancing the animation.
			drawFrame();
		}

		protected abstract void drawFrame();

		/** Advances the animation; this base part schedules the next frame while visible. */
		protected void iteration() {
			// Clearing first keeps a single pending pass even when run() is also called directly.
			mHandler.removeCallbacks(mIteration);
			if (mVisible) {
				mHandler.postDelayed(mIteration, 40);
			}
		}
	}
}
