/*
 * Robolectric tests of the Preferences screen: the stored wallpaper interval, the two store links
 * and the interstitial ad's lifecycle. The click helper calls each preference's click listener
 * directly, bypassing the list view.
 */
package com.lorvolia.armenialivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdListener;

import app.wallpaper.helpers.InterstitialListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

	private static void click(Preferences preferences, String key) {
		Preference preference = preferences.findPreference(key);
		preference.getOnPreferenceClickListener().onPreferenceClick(preference);
	}

	@Test
	public void intervalIsStoredWhereTheWallpaperReadsIt() {
		Preferences preferences = Robolectric.buildActivity(Preferences.class).setup().get();
		// The default interval lands in default shared preferences under listPref, the same store
		// and key WallpaperTest writes for the wallpaper.
		assertEquals("2000", PreferenceManager.getDefaultSharedPreferences(preferences).getString("listPref", null));

		((ListPreference) preferences.findPreference("listPref")).setValue("5000");
		assertEquals("5000", PreferenceManager.getDefaultSharedPreferences(preferences).getString("listPref", null));
	}

	@Test
	public void marketOpensTheDeveloperPageAndRateUsOnlyWhenHandled() {
		Preferences preferences = Robolectric.buildActivity(Preferences.class).setup().get();
		click(preferences, "marketpref");
		assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio",
				shadowOf(preferences).getNextStartedActivity().getDataString());

		click(preferences, "rateUs");
		// With no handler registered, the rateUs market link starts nothing, so no intent is
		// recorded.
		assertNull(shadowOf(preferences).getNextStartedActivity());

		Intent market = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=com.lorvolia.armenialivewallpaper"));
		// Registers a resolver for exactly that market URI, so the next rateUs click finds a
		// handler and starts it.
		shadowOf(preferences.getPackageManager()).addResolveInfoForIntent(market, new ResolveInfo());
		click(preferences, "rateUs");
		assertEquals(market.getData(), shadowOf(preferences).getNextStartedActivity().getData());
	}

	@Test
	public void interstitialIsAskedToLoadAndLoadingDialogClosesAfterFiveSeconds() throws Exception {
		Preferences preferences = Robolectric.buildActivity(Preferences.class).setup().get();
		assertTrue(preferences.interstitialAd.isLoading());
		assertTrue(preferences.interstitialAd.getAdListener() instanceof InterstitialListener);

		assertTrue(preferences.loadingDialog.isShowing());
		// Waits real time just past five seconds, then drains the main looper so any dismissal
		// queued on it runs.
		Thread.sleep(5300);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(preferences.loadingDialog.isShowing());
	}

	@Test
	public void interstitialLoadedAfterPauseIsLetGo() {
		ActivityController<Preferences> controller = Robolectric.buildActivity(Preferences.class).setup();
		// Keeps the listener before pausing, since pause nulls the field it would otherwise be
		// read from.
		AdListener listener = controller.get().interstitialAd.getAdListener();
		controller.pause();
		assertNull(controller.get().interstitialAd);
		// Passes only if no exception is thrown: InterstitialListener must skip show once the ad
		// is null.
		listener.onAdLoaded();
	}
}
