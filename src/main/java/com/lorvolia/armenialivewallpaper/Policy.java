/*
 * First-run gate for the privacy policy. It shows a clickable policy link and a button until the
 * user accepts, then stores that acceptance as a flag in shared preferences named after the
 * package. On later launches the layout stays hidden and a LaunchThread is started with this
 * activity instead.
 */
package com.lorvolia.armenialivewallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.wallpaper.helpers.LaunchThread;

public class Policy extends Activity{

	public ImageView letsGoButton;
	public TextView policyText;
	public RelativeLayout mainLayout;
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_main);
			policyText= findViewById(R.id.sampleText);
			SharedPreferences prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
			letsGoButton=findViewById(R.id.letsGo);
			mainLayout=findViewById(R.id.mainLayout);
			// Hidden first so the policy screen does not flash before the stored flag is checked
			// below.
			mainLayout.setVisibility(View.GONE);
			
			// The movement method is what makes the link inside the HTML text respond to taps.
			policyText.setMovementMethod(LinkMovementMethod.getInstance());
			policyText.setText(Html.fromHtml("<a href='https://samplestudio.example/privacy-policy.html'> Privacy Policy</a>"));
			policyText.setLinkTextColor(Color.parseColor("#FFB6C1"));
			
			if(prefs.getBoolean("appprivacy", false)){
				LaunchThread myThread = new LaunchThread(this);
				 myThread.start();
				
			}
			else{
				mainLayout.setVisibility(View.VISIBLE);
				
			}
			
			letsGoButton.setOnClickListener(new View.OnClickListener() {
		    	@Override
		    	public void onClick(View v) {
		    		
		    		SharedPreferences prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
		    		SharedPreferences.Editor pref = prefs.edit();
		    		// Must use the same key as the check above; commit writes synchronously, so
		    		// the flag is saved before MainActivity starts and this activity finishes.
		    		pref.putBoolean("appprivacy", true);
		    		pref.commit();
		        Intent i=new Intent(Policy.this, MainActivity.class);
		        startActivity(i);
		        finish();
		        }
		    });
			
		}
}
