/*
 * Settings screen built from the prefs XML. It also loads an interstitial ad and covers the screen
 * with a loading dialog for five seconds. Two preferences are wired by key: one opens the
 * developer store page in a browser, the other opens this app's store entry only if some app can
 * handle it. The interstitial field is set to null on back, pause and destroy, dropping this
 * activity's reference to the ad.
 */
package com.lorvolia.armenialivewallpaper;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import app.wallpaper.helpers.InterstitialListener;

public class Preferences extends PreferenceActivity implements
		OnPreferenceClickListener {

	public InterstitialAd interstitialAd = null;
	public ProgressDialog loadingDialog;
	public AdRequest adRequest;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.prefs);
		
//		for fullscreen Ad -------------------------------------------
		 AdRequest.Builder builder = new AdRequest.Builder();
		    builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
		    builder.addTestDevice("ECDAD1D5B0B1902444DC4F0FAA89018A");
		    adRequest =builder.build();
				interstitialAd = new InterstitialAd(this);	
				interstitialAd.setAdUnitId(getResources().getString(R.string.intrestial));
				// Begin loading your interstitial.
				
				interstitialAd.loadAd(adRequest);
				
				// The listener receives this activity twice; what happens when the ad loads is
				// decided in that helper class.
				interstitialAd.setAdListener(new InterstitialListener(this, this));

		
		// The last argument false makes the dialog non-cancelable, so only the thread below closes
		// it.
		loadingDialog = ProgressDialog.show(this, "", "Loading...", false,false);

		// Sleeps 5000 ms off the UI thread, then cancels the dialog through runOnUiThread, because
		// views and dialogs may only be touched from the UI thread.
		Thread dialogThread = new Thread(new Runnable() {
			public void run() {
				try {
					Thread.sleep(5000);
				} catch (Exception e) {
					e.printStackTrace();

				}
				runOnUiThread(new Runnable() {
					public void run() {
						if (loadingDialog != null)
							loadingDialog.cancel();
					}
				});

			}
		});
		dialogThread.start();

		// findPreference returns null when the XML has no preference with this key, and the next
		// line would then throw.
		Preference marketPref = findPreference("marketpref");
		marketPref.setOnPreferenceClickListener(new OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {
				Uri url = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio");
				Intent launchBrowser = new Intent(Intent.ACTION_VIEW, url);
				startActivity(launchBrowser);
				// Returning false reports the click as not handled, so default preference handling
				// still runs.
				return false;
			}
		});
		
		Preference rateUs= findPreference("rateUs");
		rateUs.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				
				Uri marketUri = Uri.parse("market://details?id="+getApplicationContext().getPackageName());
				Intent marketIntent = new Intent(Intent.ACTION_VIEW,marketUri);
				// Checking for a matching activity first avoids ActivityNotFoundException on
				// devices without a store app; the tap then does nothing.
				if (getPackageManager().queryIntentActivities(marketIntent, 0).size() > 0)
				{
				    startActivity(marketIntent);
				}
				return false;
			}
		});
	}
	
		@Override
		public boolean onPreferenceClick(Preference preference) {
			return false;
		}
		@Override
		public void onBackPressed() {
		    super.onBackPressed();
			interstitialAd = null;
		}
		@Override
		public void onDestroy() {
			super.onDestroy();
			interstitialAd = null;
		}
		@Override
		public void onPause() {
			super.onPause();
			interstitialAd = null;
		}
	
}
