/*
 * Robolectric tests of the Main activity that press its buttons and Back key and read the results
 * from shadows. The "bol" flag in shared preferences picks the switch button's image, flips on
 * each switch click and decides which wallpaper is offered. Started activities and stopped
 * services come from queues on the activity's shadow, so each getNext call takes the oldest one
 * not yet read.
 */
package com.garrilia.studio.apps.transparent.mirror.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private SharedPreferences prefs() {
		// Mode 0 is private mode; Main must read this same file for these tests to steer it.
		return context.getSharedPreferences("FileName", 0);
	}

	private int buttonImage(Main main) {
		// Returns the drawable resource that the switch button's background was inflated from, so
		// it can be compared with R.drawable.on or R.drawable.off.
		return shadowOf(main.findViewById(R.id.btnFront).getBackground()).getCreatedFromResId();
	}

	/** Starts the app as the launcher does: the package's MAIN/LAUNCHER activity. */
	@Test
	public void startScreenOpensFromLauncher() {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(Main.class.getName(), launch.getComponent().getClassName());

		Main main = Robolectric.buildActivity(Main.class, launch).setup().get();
		assertTrue(main.findViewById(R.id.adView) instanceof AdView);
		assertTrue(main.findViewById(R.id.btnHelp) instanceof Button);
		// With nothing stored under "bol", the switch button shows the on image.
		assertEquals(R.drawable.on, buttonImage(main));
	}

	@Test
	public void buttonShowsOffWhileBolIsTrue() {
		prefs().edit().putBoolean("bol", true).commit();
		assertEquals(R.drawable.off, buttonImage(Robolectric.buildActivity(Main.class).setup().get()));
	}

	@Test
	public void switchButtonFlipsBolAndOffersTheOtherWallpaper() {
		assertSwitch(false, wallBack.class);
		assertSwitch(true, wallFront.class);
	}

	private void assertSwitch(boolean bol, Class<?> wallpaper) {
		prefs().edit().putBoolean("bol", bol).commit();
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		main.findViewById(R.id.btnFront).performClick();

		// The default passed here is the old value, so this passes only if the click stored the
		// flipped flag: false becomes true and offers wallBack, while true becomes false and
		// offers wallFront.
		assertEquals(!bol, prefs().getBoolean("bol", bol));
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.getAction());
		ComponentName preselected = started.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		assertEquals(wallpaper.getName(), preselected.getClassName());
		// The click also stops the same wallpaper service that it offers, and finishes Main.
		assertEquals(wallpaper.getName(), shadowOf(main).getNextStoppedService().getComponent().getClassName());
		assertTrue(main.isFinishing());
	}

	@Test
	public void helpButtonOpensHelp() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		main.findViewById(R.id.btnHelp).performClick();
		assertEquals(help.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backOpensQuitDialog() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		main.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(context.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());

		// Intents are read in order from the started-activity queue, so item 0 must start exactly
		// the rating intent before item 1 starts the store search.
		shadowOf(dialog).clickOnItem(0);
		Intent rate = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=" + context.getPackageName(), rate.getDataString());

		shadowOf(dialog).clickOnItem(1);
		Intent more = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("market://search?q=pub:Example+Developer", more.getDataString());
		// The first two items leave Main open; only item 2 finishes it.
		assertFalse(main.isFinishing());

		shadowOf(dialog).clickOnItem(2);
		assertTrue(main.isFinishing());
	}
}
