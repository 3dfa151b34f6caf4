/*
 * Robolectric tests of MainActivity's buttons, banner and back-key dialog. Each test starts from a
 * fully set-up activity, triggers a view, then reads the intent the shadow recorded or the dialog
 * Robolectric last showed. Two tests turn on activity checking so an unhandled intent throws, and
 * pass only if the activity catches it and keeps running.
 */
package com.lorvolia.armenialivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity main;

	@Before
	public void setUp() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private Dialog pressBack() {
		// Calls onKeyDown directly instead of dispatching the event, so the dialog that the back
		// handling shows is picked up as the latest dialog.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return ShadowDialog.getLatestDialog();
	}

	private Intent started() {
		// Takes the next intent the shadow recorded; yields null if nothing was started.
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void settingsButtonOpensPreferences() {
		main.settingsButton.performClick();
		assertEquals(Preferences.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void setAsAsksForTheChooserAndSurvivesWhenNothingHandlesIt() {
		main.setAsButton.performClick();
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, started().getAction());

		// From here startActivity throws when no activity resolves the intent, as on a device
		// without a chooser.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		main.setAsButton.performClick();
		assertFalse(main.isFinishing());
	}

	@Test
	public void moreButtonOpensTheDeveloperPage() {
		main.moreButton.performClick();
		Intent intent = started();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", intent.getDataString());
	}

	@Test
	public void bannerIsAddedAtTheBottomAndShownOnceLoaded() {
		LinearLayout adBottom = main.findViewById(R.id.adBottom);
		assertSame(main.adView, adBottom.getChildAt(0));
		assertTrue(main.adView.isLoading());

		// Hides the banner first so the VISIBLE check proves the listener, not the layout default.
		main.adView.setVisibility(View.GONE);
		main.adView.getAdListener().onAdLoaded();
		assertEquals(View.VISIBLE, main.adView.getVisibility());
	}

	@Test
	public void backKeyShowsTheGridOfFrames() {
		Dialog dialog = pressBack();
		assertTrue(dialog.isShowing());
		GridView grid = dialog.findViewById(R.id.grid);
		assertEquals(6, grid.getAdapter().getCount());
		// Builds cell 3 directly with a null convertView, so a fresh cell is inflated; it shows r4
		// because images are read by the same index as titles.
		View cell = grid.getAdapter().getView(3, null, grid);
		assertEquals(main.frameTitles[3], ((TextView) cell.findViewById(R.id.frameTitle)).getText().toString());
		assertEquals(R.drawable.r4,
				shadowOf(((ImageView) cell.findViewById(R.id.frameImage)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void gridCellOpensItsStoreListing() {
		GridView grid = pressBack().findViewById(R.id.grid);
		// Position 4 reaches FrameItemClickListener, which builds the market link from
		// framePackages[4].
		grid.performItemClick(null, 4, 4);
		assertEquals("market://details?id=com.lorvolia.waterfallphotoframes", started().getDataString());

		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		grid.performItemClick(null, 1, 1);
		assertFalse(main.isFinishing());
	}

	@Test
	public void cancelClosesTheDialogAndExitLeavesTheApp() {
		Dialog dialog = pressBack();
		dialog.findViewById(R.id.cancelBtn).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());

		dialog = pressBack();
		dialog.findViewById(R.id.exitBtn).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(main.isFinishing());
	}
}
