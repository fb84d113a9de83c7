/*
 * Runs a live wallpaper whose engine fills the screen with fading particles, each drawing the
 * user's configured names in a colour set by its height on screen, over a wide scrolling
 * background. drawFrame rereads the default preferences, spawns nrHearts random particles and
 * paints them. iteration advances and prunes them, then spawns more. A tap, when enabled, bursts
 * ten particles at the touch point and may play a sound. The particle set is shared across these
 * paths and every access locks on it. onSurfaceChanged must run before drawing, because it sets
 * the scaled background and the spawn area.
 */
package com.pelnenex.myname;

import android.app.WallpaperManager;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class LoveHeartWallpaper extends AnimationWallpaper {
	private final String DEBUG = "MyNameWallpaper";

	/**
	 * Holds all per-surface state, so each engine instance has its own particle set, background
	 * and media player.
	 */
	class BokehEngine extends AnimationEngine {
		public Bitmap bmp;
		public Bitmap bmpBack;
		public Bitmap bmpHeart,bmpHeart1,bmpHeart2,bmpHeart3,bmpHeart4,bmpHeart5,bmpHeart6,bmpHeart7;
		public int width, height,visibleWidth;
		public Set<Heart> hearts;
		public Paint paint;
		public int heartStyle;
		public int iterationCount = 0;
		public int offsetX;
		public int offsetY;
		public boolean touch;
		public int nrHearts;
		public SharedPreferences shrf;
		public SharedPreferences prefs;
		public String title;
		public int heartLife;
		public boolean toggle;
		public String kissSound;
		public MediaPlayer mp;


		BokehEngine() {
			hearts = new HashSet<Heart>();
			paint = new Paint();
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			prefs = PreferenceManager
					.getDefaultSharedPreferences(LoveHeartWallpaper.this);
			shrf = getSharedPreferences("lovephoto", MODE_PRIVATE);
			bmp = BitmapFactory.decodeResource(getResources(),
					R.drawable.background);
			try {
				BitmapFactory.Options bitmapFactoryOptions = new BitmapFactory.Options();
				// RGB_565 stores 2 bytes per pixel and has no alpha channel, so the icon is
				// decoded without transparency.
				bitmapFactoryOptions.inPreferredConfig = Bitmap.Config.RGB_565;
				bmpHeart5 = BitmapFactory.decodeResource(getResources(),
						R.drawable.icon, bitmapFactoryOptions);

			} catch (Exception e) {
				System.out.println("error " + e);
			}
			setTouchEventsEnabled(true);
		}

	    /**
	     * Decodes in two passes: the first reads only the image bounds, and the second samples the
	     * image down by a power of two while both halved sides stay at least 570. For example,
	     * 2400x1800 gives scale 2 (1200x900), because halving again would give a height of 450.
	     * Returns null if the file is missing.
	     */
	    private Bitmap decodeFile(File f){
	        Bitmap b = null;
	        final int REQUIRED_SIZE=570;
	        //Decode image size
	        try {
	            BitmapFactory.Options o = new BitmapFactory.Options();
	            o.inJustDecodeBounds = true;

				FileInputStream fis = new FileInputStream(f);
				BitmapFactory.decodeStream(fis, null, o);

				int scale = 1;
	                while(o.outWidth/scale/2>=REQUIRED_SIZE && o.outHeight/scale/2>=REQUIRED_SIZE)
						scale*=2;

				//Decode with inSampleSize
				BitmapFactory.Options o2 = new BitmapFactory.Options();
				o2.inSampleSize=scale;
	            fis = new FileInputStream(f);
				b = BitmapFactory.decodeStream(fis, null, o2);


			}

	        catch (FileNotFoundException e) {}


			return b;
	    }


		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format,
				int width, int height) {
			// The background is twice the surface width so it can scroll horizontally with the
			// launcher's pixel offset.
			bmpBack = Bitmap.createScaledBitmap(bmp, width * 2, height, true);
			Log.i(DEBUG, "format " + format);
			this.height = height;

	        // In preview, random spawns cover only the visible width; otherwise they cover the
	        // full doubled background.
	        if (isPreview()) {
	            this.width = width;
	        } else {
	            this.width = width * 2;
	        }
			visibleWidth = width;
			super.onSurfaceChanged(holder, format, width, height);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {
			// Draw adds offsetX to the background and particle positions, and taps subtract it to
			// map screen points back to wallpaper coordinates.
			this.offsetX = xPixelOffset;
			this.offsetY = yPixelOffset;
			Log.i(DEBUG, "offsetX " + offsetX + " offsetY " + offsetY);
			super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep,
					xPixelOffset, yPixelOffset);
		}

		@Override
		public Bundle onCommand(String action, int x, int y, int z,
				Bundle extras, boolean resultRequested) {

			Log.i(DEBUG, "x "+x+" y "+y);
			if (WallpaperManager.COMMAND_TAP.equals(action) && touch) {

				// Each tap particle is centred on the touch by subtracting half the icon size, and
				// uses style 2 for a wide spread.
				for(int i=0;i<10;i++){
					createHeart(-offsetX + x - (bmpHeart5.getWidth() / 2), -offsetY + y
							- (bmpHeart5.getHeight() / 2), bmpHeart, 2);
				}
				Log.i("live", kissSound + nrHearts);
				// The previous player is kept so it can be released once replaced. An unrecognised
				// sound name leaves mp unchanged, so the same player is started again and not
				// released.
				MediaPlayer last = mp;

				if (kissSound.equals("Kiss 1")) {
					mp = MediaPlayer.create(getApplicationContext(),
							R.raw.kiss1);

				}
				if (kissSound.equals("Kiss 2")) {
					mp = MediaPlayer.create(getApplicationContext(),
							R.raw.kiss2);

				}
				if (kissSound.equals("Kiss 3")) {
					mp = MediaPlayer.create(getApplicationContext(),
							R.raw.kiss3);

				}
				if (kissSound.equals("None")) {
					mp = null;
				}
				// The player that a new one or None replaces is released.
				if (last != null && last != mp)
					last.release();
				if(mp!=null){
					mp.start();
				}

			}
			return super.onCommand(action, x, y, z, extras, resultRequested);
		}

		@Override
		protected void drawFrame() {
			// Preferences are read every frame so changes apply at once; a non-numeric string
			// makes Integer.valueOf throw NumberFormatException.
			nrHearts = Integer.valueOf(prefs.getString("nrHearts", "0"));
			kissSound = prefs.getString("kiss", "None");
			touch = prefs.getBoolean("touch", false);
			heartLife = Integer.valueOf(prefs.getString("heartLife", "20"));
			heartStyle = Integer.valueOf(prefs.getString("heartStyle", "0"));

			// These spawns add to the ones made in iteration, so a large nrHearts grows the set
			// quickly.
			for (int i = 0; i < nrHearts; i++)
				createRandomHeart();
			final SurfaceHolder holder = getSurfaceHolder();
			Canvas c = null;
			try {
				// lockCanvas can return null when the surface is unavailable; the canvas is posted
				// only if it was actually locked.
				c = holder.lockCanvas();
				if (c != null) {
					draw(c);
				}
			}

			finally {
				if (c != null)
					holder.unlockCanvasAndPost(c);
			}
		}

		void draw(Canvas c) {
			int fontStyle = Integer.valueOf(prefs.getString("fontStyle", "0"));
			String fontAsset;
			// Values 0 to 4 pick a specific font asset; any other value falls back to the last
			// one.
			if(fontStyle == 0)
				fontAsset = "digitaldotdoadsign.otf";
			else if(fontStyle == 1)
				fontAsset = "moonhouse.ttf";
			else if(fontStyle == 2)
				fontAsset = "xoloniumbold.otf";
			else if(fontStyle == 3)
				fontAsset = "Villa.ttf";
			else if(fontStyle == 4)
				fontAsset = "DroidSerif-BoldItalic.ttf";
			else				
				fontAsset = "Stroke.ttf";
			String name1 = prefs.getString("name1", "Name");
			String name2 = prefs.getString("name2", "");
			c.save();
			c.drawBitmap(bmpBack, offsetX, 0, null);
			synchronized (hearts) {
				for (Heart heart : hearts) {
					// Particles that have not yet run a frame still have alpha 0 and are skipped.
					if(heart.alpha!=0) {
						
						paint.setAntiAlias(true);
						Typeface tf = FontCache.get(fontAsset, getApplicationContext());  
						Paint textPaint = new Paint();  
						textPaint.setTypeface(tf);  
						textPaint.setTextSize(18);  
						// The fade level becomes the alpha, and the hue-based colour supplies the
						// RGB.
						textPaint.setColor(Color.argb(heart.alpha, (Color.red(heart.color)), (Color.green(heart.color)), (Color.blue(heart.color))));
						textPaint.setStyle(Paint.Style.FILL);
						c.drawText(name1, heart.x + offsetX, heart.y + offsetY, textPaint);
						// The second name uses the particle's y as its x and its x as its y, so it
						// appears mirrored across the diagonal from the first.
						c.drawText(name2, heart.y + offsetY, heart.x + offsetX, textPaint);
						

					}
				}
			}
			c.restore();
		}

		@Override
		protected void iteration() {
			synchronized (hearts) {
				// Removal goes through the iterator so the set can shrink during traversal without
				// ConcurrentModificationException.
				for (Iterator<Heart> it = hearts.iterator(); it.hasNext();) {
					Heart heart = it.next();
					heart.frame();
					if (heart.isDone())
						it.remove();
				}
				iterationCount++;
                // Preview adds one particle per iteration; otherwise one is added only on even
                // counts, at half the rate.
                if (isPreview()) {
                    createRandomHeart();
                } else if (iterationCount % 2 == 0)
                    createRandomHeart();
			}
			super.iteration();
		}

		void createRandomHeart() {
			int x = (int) (width * Math.random());
			int y = (int) (height * Math.random());
			createHeart(x, y, bmpHeart6, heartStyle);
		}

		void createHeart(int x, int y, Bitmap bmp, int style) {
			// Hue comes from vertical position plus up to 0.05 of jitter, wrapped once into 0 to
			// 1. For example, y=300 with height 600 gives about 0.5, near 180 degrees (cyan).
			float h = (float) y / height;
			h += 0.05f - 0.1f * Math.random();
			if (h < 0)
				h += 1;
			if (h > 1)
				h -= 1;
			// Lifetime ranges from heartLife up to heartLife+19 steps.
			int steps = heartLife + (int) (20.0 * Math.random());
			Heart heart = new Heart(x, y, steps, bmp, style);
			heart.color = Color.HSVToColor(new float[] { h * 360, 1, 1 });
			synchronized (hearts) {
				hearts.add(heart);
			}
		}

		/**
		 * Returns the left x that centres the title at 50 px text size, as (width - titleWidth)/2;
		 * width 720 with a 200 px title gives 260. It also changes the shared paint's size,
		 * colour, typeface and alignment.
		 */
		public float setMiddleWidth(String text, int width) {
			// Measure the width of text to display.
	        paint.setTextSize(50);
			paint.setColor(Color.WHITE);
			paint.setTypeface(Typeface.create(Typeface.MONOSPACE,Typeface.ITALIC));
			float titleWidth = paint.measureText(title);
			float startPositionX = (width - titleWidth) / 2;
			paint.setTextAlign(Paint.Align.LEFT);

			return startPositionX;
		}
		
	}

	@Override
	public Engine onCreateEngine() {
		// Every engine request builds a fresh engine with an empty particle set.
		return new BokehEngine();
	}
}
