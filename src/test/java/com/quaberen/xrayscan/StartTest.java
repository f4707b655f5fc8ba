/*
 * Checks the first-run gate. With no stored flag, the launcher's activity, MainMenu, finishes at
 * once and opens Agreement. Agreeing stores bypassWarning and opens MainMenu, and a second launch
 * stays on the menu.
 */
package com.quaberen.xrayscan;

import static com.quaberen.xrayscan.Screens.click;
import static com.quaberen.xrayscan.Screens.find;
import static com.quaberen.xrayscan.Screens.launch;
import static com.quaberen.xrayscan.Screens.opened;
import static com.quaberen.xrayscan.Screens.played;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void firstLaunchOpensAgreement() throws Exception {
		// Each test starts with empty preferences, so bypassWarning is unset here.
		Activity menu = launch();
		assertTrue(menu instanceof MainMenu);
		assertTrue(menu.isFinishing());
		opened(menu, Agreement.class);
	}

	@Test
	public void agreeingStoresTheFlagAndTheMenuStaysOpen() throws Exception {
		Agreement agreement = Robolectric.buildActivity(Agreement.class).setup().get();
		click(agreement, R.string.agree);
		assertTrue(played(R.raw.click));
		assertTrue(agreement.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE).getBoolean("bypassWarning", false));
		assertTrue(agreement.isFinishing());
		opened(agreement, MainMenu.class);

		// Preferences last for the whole test, so this relaunch sees the flag the click just
		// stored.
		Activity menu = launch();
		assertFalse(menu.isFinishing());
		assertTrue(find(menu, R.string.new_scan).isShown());
	}
}
