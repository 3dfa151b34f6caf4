/*
 * Tests Policy's two starts: without the stored consent flag it shows its layout and waits for the
 * button, and with the flag the layout is gone and MainActivity is launched from a background
 * thread.
 */
package com.lorvolia.armenialivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PolicyTest {

	@Test
	public void firstStartShowsPolicyAndLetsGoStoresConsent() {
		Policy policy = Robolectric.buildActivity(Policy.class).setup().get();
		assertEquals(View.VISIBLE, policy.mainLayout.getVisibility());
		assertEquals("Privacy Policy", policy.policyText.getText().toString().trim());

		policy.letsGoButton.performClick();

		assertTrue(policy.getSharedPreferences(policy.getPackageName(), 0).getBoolean("appprivacy", false));
		assertEquals(MainActivity.class.getName(),
				shadowOf(policy).getNextStartedActivity().getComponent().getClassName());
		assertTrue(policy.isFinishing());
	}

	@Test
	public void laterStartGoesOnToMainActivity() throws Exception {
		Policy first = Robolectric.buildActivity(Policy.class).setup().get();
		// Writes the flag synchronously with commit so it is stored before the second Policy is
		// built.
		first.getSharedPreferences(first.getPackageName(), 0).edit().putBoolean("appprivacy", true).commit();

		Policy policy = Robolectric.buildActivity(Policy.class).setup().get();
		assertEquals(View.GONE, policy.mainLayout.getVisibility());
		Intent next = null;
		// LaunchThread posts to the UI thread at an unknown moment, so this polls up to 100 times,
		// 20 ms apart, draining the main looper each round.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(policy).getNextStartedActivity();
		}
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(policy.isFinishing());
	}
}
