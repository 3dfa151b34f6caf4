/*
 * Closes a dialog on click without touching the activity; ExitClickListener calls this onClick
 * first, then finishes.
 */
package app.wallpaper.helpers;

import android.app.Dialog;
import android.view.View;

import com.lorvolia.armenialivewallpaper.MainActivity;

/** The dialog's cancel button: closes the dialog only. */
public class CancelClickListener implements View.OnClickListener {

	/**
	 * Not used here; kept for subclasses such as ExitClickListener.
	 */
	public final MainActivity activity;
	public final Dialog dialog;

	public CancelClickListener(MainActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
