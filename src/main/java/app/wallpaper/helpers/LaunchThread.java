package app.wallpaper.helpers;

import android.content.Intent;

import com.lorvolia.armenialivewallpaper.MainActivity;
import com.lorvolia.armenialivewallpaper.Policy;

/**
 * Started by Policy once consent is stored: goes on to MainActivity and finishes Policy, on the UI
 * thread.
 */
public class LaunchThread extends Thread {

	public final Policy policy;

	public LaunchThread(Policy policy) {
		this.policy = policy;
	}

	@Override
	public void run() {
		policy.runOnUiThread(new Runnable() {
			public void run() {
				policy.startActivity(new Intent(policy, MainActivity.class));
				policy.finish();
			}
		});
	}
}
