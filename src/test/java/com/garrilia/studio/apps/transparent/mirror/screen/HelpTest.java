/*
 * Robolectric test that runs the help activity through create, start and resume, checks that its
 * layout holds an AdView, then presses Back and expects the activity to finish.
 */
package com.garrilia.studio.apps.transparent.mirror.screen;

import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

	@Test
	public void helpOpensAndBackClosesIt() {
		help screen = Robolectric.buildActivity(help.class).setup().get();
		assertTrue(screen.findViewById(R.id.adView) instanceof AdView);
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
	}
}
