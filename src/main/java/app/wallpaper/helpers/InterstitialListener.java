package app.wallpaper.helpers;

import android.content.Context;

import com.lorvolia.armenialivewallpaper.Preferences;

import com.google.android.gms.ads.AdListener;

/**
 * The settings screen's interstitial listener: once loaded, shows the interstitial while
 * Preferences still holds it (it lets go on pause, back and destroy).
 */
public class InterstitialListener extends AdListener {

	public final Preferences preferences;
	public final Context context;

	public InterstitialListener(Preferences preferences, Context context) {
		this.preferences = preferences;
		this.context = context;
	}

	@Override
	public void onAdLoaded() {
		if (preferences.interstitialAd != null)
			preferences.interstitialAd.show();
	}
}
