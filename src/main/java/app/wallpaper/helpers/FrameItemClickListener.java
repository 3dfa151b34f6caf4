package app.wallpaper.helpers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.lorvolia.armenialivewallpaper.MainActivity;

/** A tap on grid cell N opens the store listing of framePackages[N]. */
public class FrameItemClickListener implements AdapterView.OnItemClickListener {

	public final MainActivity activity;

	public FrameItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// startActivity throws ActivityNotFoundException when no store handles the link. The
		// catch keeps that tap from ending the activity.
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + activity.framePackages[position])));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
