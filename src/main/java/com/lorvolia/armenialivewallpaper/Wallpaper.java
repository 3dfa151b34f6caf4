/*
 * Live wallpaper that cycles seven full-screen background images as a slideshow. Each surface size
 * change resets a frame counter, starts a background task that scales all seven images to the
 * surface, and draws at once. For the next seven frames it shows a white screen with the first
 * image and blinking loading text instead. drawFrame reschedules itself through a Handler at an
 * interval read from the listPref preference, and the visibility and surface callbacks stop or
 * restart that loop.
 */
package com.lorvolia.armenialivewallpaper;

import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import java.util.Random;

public class Wallpaper extends WallpaperService {

	public int intervalMs;
	public String intervalPref;
	

	@Override
	public Engine onCreateEngine() {
		return new LiveEngine();
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public class LiveEngine extends Engine implements OnSharedPreferenceChangeListener {
		public final Paint paint = new Paint();
		public Bitmap bg1Bitmap;
		public Bitmap bg2Bitmap;
		public Bitmap bg3Bitmap; 
		public Bitmap bg4Bitmap; 
		public Bitmap bg5Bitmap; 
		public Bitmap bg6Bitmap; 
		public Bitmap bg7Bitmap;
		

		/**
		 * Cycles 1 to 7 and picks the background to show; frameCount counts draws since the last
		 * surface change.
		 */
		public int frameIndex=0;
		public int frameCount=0, surfaceWidth, surfaceHeight;
		
	
		
		public final Handler handler = new Handler();
		public final Runnable drawRunnable;
		public boolean visible;
		public SharedPreferences prefs;
		public LiveEngine() {
			new Random();
			// Decoded at native size so drawFrame has a bitmap to center before the scaled copies
			// exist.
			bg1Bitmap = BitmapFactory.decodeResource(
					Wallpaper.this.getResources(), R.drawable.bg1);
		
			// The same Runnable instance is posted and removed, which is what lets removeCallbacks
			// cancel a pending frame.
			drawRunnable = new Runnable() {
				public void run() {
					
					drawFrame();
				}
			};
			
			paint.setColor(Color.WHITE);
			paint.setAntiAlias(true);
			paint.setStrokeWidth(2);
			paint.setStrokeCap(Paint.Cap.ROUND);
			paint.setStyle(Paint.Style.STROKE);

			prefs = Wallpaper.this.getSharedPreferences("preferences", MODE_PRIVATE);
			prefs.registerOnSharedPreferenceChangeListener(this);
			
		}

		
		
		/**
		 * Runs off the UI thread and writes the seven bitmap fields directly, decoding each image
		 * and scaling it to the surface size with filtering. Any exception ends loading silently,
		 * leaving the remaining fields as they were.
		 */
		public class LoadBitmapsTask extends AsyncTask<String,String, Object> {
			@Override
			public Object doInBackground(String... params) {

				Bitmap localBg1Bitmap;
				Bitmap localBg2Bitmap;
				Bitmap localBg3Bitmap;
				Bitmap localBg4Bitmap;
				Bitmap localBg5Bitmap;
				Bitmap localBg6Bitmap;
				Bitmap localBg7Bitmap;

				try {
					
					localBg1Bitmap = BitmapFactory.decodeResource(Wallpaper.this.getResources(),
							R.drawable.bg1);
			
					// Needs onSurfaceChanged to have set the size first; a zero width or height
					// makes createScaledBitmap throw, and the catch swallows it.
					bg1Bitmap = Bitmap.createScaledBitmap(localBg1Bitmap, surfaceWidth, surfaceHeight,
							true);
					localBg2Bitmap = BitmapFactory.decodeResource(Wallpaper.this.getResources(),
							R.drawable.bg2);			
					bg2Bitmap = Bitmap.createScaledBitmap(localBg2Bitmap, surfaceWidth, surfaceHeight,
						true);
				

					localBg3Bitmap = BitmapFactory.decodeResource(Wallpaper.this.getResources(),
							R.drawable.bg3);			
					bg3Bitmap = Bitmap.createScaledBitmap(localBg3Bitmap, surfaceWidth, surfaceHeight,
						true);
			
					localBg4Bitmap = BitmapFactory.decodeResource(Wallpaper.this.getResources(),
							R.drawable.bg4);			
					bg4Bitmap = Bitmap.createScaledBitmap(localBg4Bitmap, surfaceWidth, surfaceHeight,
						true);
			
					localBg5Bitmap = BitmapFactory.decodeResource(Wallpaper.this.getResources(),
							R.drawable.bg5);			
					bg5Bitmap = Bitmap.createScaledBitmap(localBg5Bitmap, surfaceWidth, surfaceHeight,
						true);
			
					localBg6Bitmap = BitmapFactory.decodeResource(Wallpaper.this.getResources(),
							R.drawable.bg6);			
					bg6Bitmap = Bitmap.createScaledBitmap(localBg6Bitmap, surfaceWidth, surfaceHeight,
						true);
			
					localBg7Bitmap = BitmapFactory.decodeResource(Wallpaper.this.getResources(),
							R.drawable.bg7);			
					bg7Bitmap = Bitmap.createScaledBitmap(localBg7Bitmap, surfaceWidth, surfaceHeight,
						true);
			
				}
				catch (Exception e) {
				}
					
						
					
					
				
				return null;
			}
			/* (non-Javadoc)
			 * @see android.os.AsyncTask#onProgressUpdate(Progress[])
			 */
			@Override
			public void onProgressUpdate(String... values) {
				  Log.d("ANDRO_ASYNC",values[0]);
			}
			
			/* (non-Javadoc)
			 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
			 */
			@Override
			public void onPostExecute(Object result) {
			
			}
			@Override
			public void onPreExecute() {
				super.onPreExecute();
			}


		}
		

		public void drawFrame() {
			final SurfaceHolder holder = getSurfaceHolder();
			try
			{

				// Read on every frame, so a new interval applies at the next draw; a missing key
				// yields "2000", and an unparsable string also falls back to 2000 ms.
				intervalPref = prefs.getString("listPref", "2000");
				intervalMs = Integer.parseInt(intervalPref);

			}
			catch(Exception e)
			{
				intervalMs=2000;
			}
			System.out.println(intervalMs );
			Canvas canvas = null;
			try {
				canvas = holder.lockCanvas();
				if (canvas != null) {
					canvas.save();
					// Half height and half width of bg1 center every bitmap, since all seven are
					// scaled to one size. Example: a 1080×1920 surface and bitmap give x=540,
					// y=960, halfWidth=540, halfHeight=960, so drawing starts at (0,0).
					final int halfHeight = bg1Bitmap.getHeight() / 2;
					final int halfWidth = bg1Bitmap.getWidth() / 2;
					final int x = surfaceWidth/2;
					final int y = surfaceHeight/2;
					// Pre-increment then wrap: 7 becomes 8 and is reset to 1, giving 1,2,...,7,1.
					if (++frameIndex == 8) {
						frameIndex = 1;
						
					}
					frameCount++;
					canvas.restore();
					try{
					// The draw in onSurfaceChanged sets frameCount to 1, so draws 1 to 7 take the
					// loading branch and draw 8 is the first slideshow frame. At 2000 ms that is
					// about 14 seconds, less if scrolling triggers extra draws.
					if(frameCount>7){
						if (frameIndex == 1) {
							canvas.drawBitmap(bg1Bitmap, x - halfWidth,
									y - halfHeight, paint);
							
						}
						
						if (frameIndex == 2) {
							canvas.drawBitmap(bg2Bitmap, x - halfWidth,
									y - halfHeight, paint);
						}
						
						if (frameIndex == 3) {
							canvas.drawBitmap(bg3Bitmap, x - halfWidth,
									y - halfHeight, paint);
						}
						
						if (frameIndex == 4) {
							canvas.drawBitmap(bg4Bitmap, x - halfWidth,
									y - halfHeight, paint);
						}
						
						if (frameIndex == 5) {
							canvas.drawBitmap(bg5Bitmap, x - halfWidth,
									y - halfHeight, paint);
						}
						
						if (frameIndex == 6) {
							canvas.drawBitmap(bg6Bitmap, x - halfWidth,
									y - halfHeight, paint);
						}
						
						if (frameIndex == 7) {
							canvas.drawBitmap(bg7Bitmap, x - halfWidth,
									y - halfHeight, paint);
						}
						
					
				}	
				else{
					// This local paint shadows the field: it fills the canvas white and draws the
					// text, while the bitmap uses the field paint.
					Paint paint = new Paint();
					paint.setColor(Color.WHITE);
					paint.setStyle(Paint.Style.FILL);
					canvas.drawPaint(paint);
					paint.setColor(Color.GREEN);
					paint.setTextSize(40);
					
					canvas.drawBitmap(bg1Bitmap, x-halfWidth, y-halfHeight, LiveEngine.this.paint);
					// The text appears on three of every seven frames, so it blinks.
					if(frameIndex==1 || frameIndex==2 || frameIndex==3)
					canvas.drawText("loading..", x, y, paint);
					
				
				}
					}
					catch (Exception e) {
					}
					
				
					
					
					
				}
			} finally {
				// Posting in finally releases the surface even if drawing throws; it is skipped
				// when lockCanvas returned null.
				if (canvas != null) {
					holder.unlockCanvasAndPost(canvas);
				}
			}
			// Removing any pending frame before posting keeps at most one draw queued, even when
			// drawFrame is also called from offset, surface and visibility callbacks.
			handler.removeCallbacks(drawRunnable);
			if (visible) {
				handler.postDelayed(drawRunnable, intervalMs);
			}
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			// Replaces the prefs object from the constructor with the default shared preferences,
			// which drawFrame then reads; the change listener stays registered on the earlier
			// object.
			prefs = PreferenceManager.getDefaultSharedPreferences(Wallpaper.this.getBaseContext());
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			handler.removeCallbacks(drawRunnable);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {
			// Every home-screen scroll redraws and advances frameIndex by one.
			drawFrame();
		}

		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format,
				int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			surfaceWidth = width;
			surfaceHeight = height;	
			// Restarts the loading screen while the new task rescales the bitmaps for the new
			// size.
			frameCount=0;
			LoadBitmapsTask task = new LoadBitmapsTask();
		    task.execute(" ");
			drawFrame();
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);		
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			visible = false;
			handler.removeCallbacks(drawRunnable);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			// Showing starts the loop with an immediate draw; hiding removes the pending draw, and
			// drawFrame will not repost while visible is false.
			this.visible = visible;
			if (visible) {
				drawFrame();
			} else {
				handler.removeCallbacks(drawRunnable);
			}
		}	
	}
}
