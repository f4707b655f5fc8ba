/*
 * Drives the main menu under Robolectric with the agreement flag already stored, then clicks each
 * labelled button through the Screens helpers and checks the click sound and the intent it
 * started. The policy and store tests then make activity resolution strict, so that no app answers
 * a view intent. They check that the menu stays open: the policy link fails without a toast, and
 * the store search shows the error toast.
 */
package com.quaberen.xrayscan;

import static com.quaberen.xrayscan.Screens.click;
import static com.quaberen.xrayscan.Screens.find;
import static com.quaberen.xrayscan.Screens.launch;
import static com.quaberen.xrayscan.Screens.opened;
import static com.quaberen.xrayscan.Screens.played;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	private Activity menu;

	@Before
	public void agreedAndLaunched() throws Exception {
		// Setting bypassWarning before launch keeps the menu up; without it the launch hands over
		// to Agreement and finishes, as StartTest checks. commit writes synchronously, so the flag
		// is in place before launch reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("PrefsFile", Context.MODE_PRIVATE)
				.edit().putBoolean("bypassWarning", true).commit();
		menu = launch();
	}

	private static void noAppHandlesViewIntents() {
		// With checkActivities(true), Robolectric's startActivity throws ActivityNotFoundException
		// when nothing resolves the intent, which stands for a device with no browser or store.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
	}

	@Test
	public void privacyPolicyViewsThePolicyAndIgnoresAMissingViewer() {
		click(menu, R.string.privacy_policy);
		Intent view = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.app-publisher.example/PrivacyPolicy.pdf", view.getDataString());

		// The first click only recorded the intent; from here the same click must be caught inside
		// the menu.
		noAppHandlesViewIntents();
		click(menu, R.string.privacy_policy);
		assertNull(ShadowToast.getTextOfLatestToast());
		assertFalse(menu.isFinishing());
	}

	@Test
	public void howToOpensTheHowToScreen() {
		click(menu, R.string.how_to);
		assertTrue(played(R.raw.click));
		Intent next = opened(menu, HowTo.class);

		HowTo howTo = Robolectric.buildActivity(HowTo.class, next).setup().get();
		assertTrue(howTo.findViewById(R.id.howToAd).isShown());
		assertTrue(find(howTo, R.string.how_to_text).isShown());
	}

	@Test
	public void moreAppsSearchesTheStoreOrSaysThereIsNone() {
		click(menu, R.string.more_apps);
		assertTrue(played(R.raw.click));
		Intent view = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("market://search?q=pub:\"Example Publisher\"", view.getDataString());

		noAppHandlesViewIntents();
		click(menu, R.string.more_apps);
		assertEquals("An error occurred - Submitted!", ShadowToast.getTextOfLatestToast());
		assertFalse(menu.isFinishing());
	}

	@Test
	public void newScanOpensModeAndKeepsTheMenu() {
		click(menu, R.string.new_scan);
		assertTrue(played(R.raw.click));
		opened(menu, Mode.class);
		assertFalse(menu.isFinishing());
	}
}
