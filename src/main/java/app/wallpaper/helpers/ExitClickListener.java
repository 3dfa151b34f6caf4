package app.wallpaper.helpers;

import android.app.Dialog;
import android.view.View;

import com.lorvolia.armenialivewallpaper.MainActivity;

/** The dialog's exit button: closes the dialog as cancel does, then leaves the app. */
public class ExitClickListener extends CancelClickListener {

	public ExitClickListener(MainActivity activity, Dialog dialog) {
		super(activity, dialog);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		activity.finish();
	}
}
