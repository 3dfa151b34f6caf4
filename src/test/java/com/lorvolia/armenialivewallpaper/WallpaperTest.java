/*
 * Drives Wallpaper.LiveEngine against a fake surface: a dynamic proxy SurfaceHolder hands out a
 * canvas on a 90×160 bitmap for lockCanvas and null for every other call, so drawn pixels can be
 * read back. AsyncTask work runs inline, and the paused main looper's clock is advanced by hand to
 * step through redraw intervals.
 */
package com.lorvolia.armenialivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {

	private final Bitmap screen = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
	private final SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] { SurfaceHolder.class },
			(proxy, method, args) -> method.getName().equals("lockCanvas") ? new Canvas(screen) : null);
	private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
	private Wallpaper wallpaper;
	private Wallpaper.LiveEngine engine;

	@Before
	public void setUp() {
		// Runs any AsyncTask work on the calling thread so background loading finishes before the
		// next assertion.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		wallpaper = Robolectric.setupService(Wallpaper.class);
		// An anonymous subclass overrides getSurfaceHolder so the engine draws on the proxy
		// instead of a real surface.
		engine = wallpaper.new LiveEngine() {
			@Override
			public SurfaceHolder getSurfaceHolder() {
				return holder;
			}
		};
		engine.onCreate(holder);
	}

	private void interval(String value) {
		PreferenceManager.getDefaultSharedPreferences(wallpaper).edit().putString("listPref", value).commit();
	}

	@Test
	public void loadingScreenThenBackgroundsOnePerIntervalWhileVisible() {
		interval("5000");
		engine.onSurfaceChanged(holder, 0, 90, 160);
		assertEquals(90, engine.bg7Bitmap.getWidth());
		engine.onVisibilityChanged(true);
		assertEquals(2, engine.frameCount);
		assertEquals(0xFFC62828, screen.getPixel(0, 0)); // draw 2 is still the loading screen

		// At 4999 ms nothing new is drawn; the next 1 + 25000 ms reaches 30000 ms, crossing six
		// 5000 ms ticks and taking frameCount from 2 to 8.
		looper.idleFor(Duration.ofMillis(4999));
		assertEquals(2, engine.frameCount);
		looper.idleFor(Duration.ofMillis(1 + 5 * 5000));
		assertEquals(8, engine.frameCount);
		assertEquals(0xFFC62828, screen.getPixel(0, 0)); // bg1
		looper.idleFor(Duration.ofMillis(5000));
		assertEquals(0xFF1565C0, screen.getPixel(0, 0)); // bg2

		engine.onVisibilityChanged(false);
		// Once hidden, a full minute adds no draws: frameCount stays at the 9 reached by the 35000
		// ms tick.
		looper.idleFor(Duration.ofMinutes(1));
		assertEquals(9, engine.frameCount);
	}

	@Test
	public void intervalThatIsNotANumberFallsBackTo2000() {
		interval("often");
		engine.drawFrame();
		assertEquals(2000, wallpaper.intervalMs);
	}
}
