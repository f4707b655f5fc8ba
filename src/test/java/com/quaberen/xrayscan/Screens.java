package com.quaberen.xrayscan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** What the tests do as the system or a user would: launch, click a labelled button, listen. */
final class Screens {
	private Screens() {
	}

	/** Starts the app as a launcher does: the manifest's MAIN/LAUNCHER activity. */
	static Activity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> main = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(main, intent).setup().get();
	}

	/** The view on screen whose text is exactly the given string. */
	static View find(Activity activity, int text) {
		String label = activity.getString(text);
		ArrayList<View> found = new ArrayList<>();
		activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		for (View view : found) {
			if (((TextView) view).getText().toString().equals(label)) {
				return view;
			}
		}
		throw new AssertionError("no view reads " + label);
	}

	/** Clicks the labelled button, so its layout binding runs. */
	static void click(Activity activity, int text) {
		find(activity, text).performClick();
	}

	/** Whether the sound pool that the last created screen set up has played this raw resource. */
	static boolean played(int raw) {
		SoundPool pool = ReflectionHelpers.getStaticField(SoundManager.class, "soundPool");
		return shadowOf(pool).wasResourcePlayed(raw);
	}

	/** Asserts that the activity started the given screen next, and returns that intent. */
	static Intent opened(Activity activity, Class<? extends Activity> screen) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}
}
