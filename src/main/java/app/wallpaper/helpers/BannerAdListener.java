package app.wallpaper.helpers;

import android.view.View;

import com.lorvolia.armenialivewallpaper.MainActivity;

import com.google.android.gms.ads.AdListener;

/** The main screen's banner listener: shows the banner once it has loaded. */
public class BannerAdListener extends AdListener {

	public final MainActivity activity;

	public BannerAdListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
		activity.adView.setVisibility(View.VISIBLE);
	}
}
