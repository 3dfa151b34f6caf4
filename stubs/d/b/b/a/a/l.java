package d.b.b.a.a;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the ad library's interstitial (no ad service is reached). A load is reported to the
 * listener later, on the main looper; d() shows a plain placeholder window that the back key
 * closes.
 */
public class l {

	private final Context context;
	private String adUnitId;
	private c listener;

	public l(Context context) {
		this.context = context;
	}

	public void c(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void b(c listener) {
		this.listener = listener;
	}

	/** Loads: reports to the listener set by the time the main looper gets to it. */
	public void a(e request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null)
					listener.a();
			}
		});
	}

	/** Shows the loaded interstitial. */
	public void d() {
		Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		View view = new View(context);
		view.setBackgroundColor(0xFFFFD54F);
		dialog.setContentView(view);
		dialog.show();
	}
}
