package app.wallpaper.helpers;

import android.view.View;

import com.lorvolia.armenialivewallpaper.MainActivity;

import d.b.b.a.a.c;

/** The main screen's banner listener: shows the banner once it has loaded. */
public class BannerAdListener extends c {

	public final MainActivity activity;

	public BannerAdListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		activity.adView.setVisibility(View.VISIBLE);
	}
}
