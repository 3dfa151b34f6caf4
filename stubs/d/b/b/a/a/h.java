package d.b.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the ad library's banner (no ad service is reached): a plain strip, hidden until its
 * listener shows it. A load is reported to the listener later, on the main looper.
 */
public class h extends View {

	private String adUnitId;
	private c listener;
	private int heightPx;

	public h(Context context) {
		super(context);
		setBackgroundColor(0xFFFFD54F);
		setVisibility(GONE);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(f size) {
		heightPx = Math.round(size.b * getResources().getDisplayMetrics().density);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(heightPx, heightMeasureSpec));
	}

	public void setAdListener(c listener) {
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
}
