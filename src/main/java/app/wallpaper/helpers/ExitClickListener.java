package app.wallpaper.helpers;

import android.app.Dialog;
import android.view.View;

import com.lorvolia.armenialivewallpaper.MainActivity;

/** The dialog's exit button: closes the dialog and leaves the app. */
public class ExitClickListener implements View.OnClickListener {

	public final MainActivity activity;
	public final Dialog dialog;

	public ExitClickListener(MainActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.finish();
	}
}
