/*
 * Home screen of the app. Three image buttons open the preferences screen, the system live
 * wallpaper chooser, and a developer store page in a browser. A banner ad is built in code and
 * attached to the bottom layout. The back key opens a dialog instead of leaving at once: it holds
 * a grid of frame apps plus exit and cancel buttons, and the helper listener classes handle those
 * taps.
 */
package com.lorvolia.armenialivewallpaper;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import app.wallpaper.helpers.BannerAdListener;
import app.wallpaper.helpers.CancelClickListener;
import app.wallpaper.helpers.ExitClickListener;
import app.wallpaper.helpers.FrameGridAdapter;
import app.wallpaper.helpers.FrameItemClickListener;

public class MainActivity extends Activity {

	public ImageView settingsButton;
	public ImageView setAsButton;
	public ImageView moreButton;
	public AdView adView;
	public AdRequest adRequest;
	/**
	 * Parallel to frameImages: the grid adapter pairs entry i of each array, so both must keep the
	 * same length and order, six entries now.
	 */
	public String[] frameTitles = { "Peacock Photo Frames", "Taj Mahal Photo Frames",
			"Peacock Feathers Photo Frames", "Taj Mahal Live Wallpaper",
			"Waterfall Photo  Frames", "Wedding Anniversary Photo Frames" };
	public int[] frameImages = { R.drawable.r1, R.drawable.r2,
			R.drawable.r3, R.drawable.r4, R.drawable.r5, R.drawable.r6 };

	public String[] framePackages = { "com.lorvolia.peacockphotoframes",
			"com.lorvolia.tajmahalframes", "com.lorvolia.peacockfeathersphotoframes",
			"com.lorvolia.tajmahallivewallpaper", "com.lorvolia.waterfallphotoframes",
			"com.lorvolia.happyweddingframes" };
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buttons);
		
		settingsButton   = findViewById(R.id.settings);
		setAsButton      = findViewById(R.id.setas);
		moreButton       = findViewById(R.id.more);
		
		   // The banner is built in code, so its unit id comes from the banner string resource and
		   // its listener receives this activity.
		   adView = new AdView(this);
	        adView.setAdUnitId(getResources().getString(R.string.banner));
	        adView.setAdSize(AdSize.BANNER);
	        adView.setAdListener(new BannerAdListener(this));
	        LinearLayout ll=findViewById(R.id.adBottom);
	        RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(    //	to display bottom banner
			        RelativeLayout.LayoutParams.MATCH_PARENT,
			        RelativeLayout.LayoutParams.WRAP_CONTENT);
			
	        ll.addView(adView, lp);
	        // The two registered test device ids make the ad server return test ads on those
	        // devices; the built request is kept in adRequest.
	        AdRequest.Builder builder = new AdRequest.Builder();
	        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
	        builder.addTestDevice("ECDAD1D5B0B1902444DC4F0FAA89018A");
	    	adRequest=builder.build();
	        adView.loadAd(adRequest);
	        
		settingsButton.setOnClickListener(new View.OnClickListener() {
	    	@Override
	    	public void onClick(View v) {
	    	Context mContext = getApplicationContext();
	        Intent i = new Intent(mContext, Preferences.class);  //calls next activity
	        startActivity(i);
	        }
	    });
		
		
		setAsButton.setOnClickListener(new View.OnClickListener() {
	    	@Override
	    	public void onClick(View v) {
	    		// startActivity throws ActivityNotFoundException when no installed activity
	    		// handles the chooser action; the catch only prints the trace, so the tap then
	    		// does nothing.
	    		try {
	    	         Intent intent = new Intent();
	    	         intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
	    	         startActivity(intent);
	    	       } catch (Exception e) {
	    	            e.printStackTrace();
	    	       } 
	        }
	    });
		
		
		moreButton.setOnClickListener(new View.OnClickListener() {
	    	@Override
	    	public void onClick(View v) {
	    		// Opens the developer's store listing as a web address in whatever app handles
	    		// ACTION_VIEW.
	    		Uri url = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio");
				Intent launchBrowser = new Intent(Intent.ACTION_VIEW, url);
				startActivity(launchBrowser);	
 
	        }
	    });

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
	    if (keyCode == KeyEvent.KEYCODE_BACK)
	    {
	      	
				// Each back press builds and shows a fresh untitled dialog from the pop layout,
				// with the grid and both buttons wired before show.
				final Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.pop);

				// The grid lives in the dialog's own content view, so it must be looked up through
				// the dialog after its setContentView.
				GridView gridView = dialog.findViewById(R.id.grid);
				FrameGridAdapter adapter = new FrameGridAdapter(
						this, frameTitles, frameImages);
				gridView.setOnItemClickListener(new FrameItemClickListener(this));
				gridView.setAdapter(adapter);

				// The exitBtn view gets ExitClickListener. The cancel
				// button gets CancelClickListener, and both listeners receive this dialog.
				Button exitBtn = dialog.findViewById(R.id.exitBtn);
				exitBtn.setOnClickListener(new ExitClickListener(this, dialog));

				Button cancelBtn = dialog
						.findViewById(R.id.cancelBtn);
				cancelBtn.setOnClickListener(new CancelClickListener(this, dialog));

				dialog.show();
			}

		
	    
	    // Returns false for every key, the back key included, so the event is reported as not
	    // handled even when the dialog was shown.
	    return false;
	}
	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	public void onResume() {
		super.onResume();
	}
	
	
}
