/*
 * Test helpers that drive the whole app under Robolectric. setDate fixes the clock, and launch
 * starts the manifest's launcher activity and runs the main looper until that activity finishes.
 * startGrid follows the intent the launcher started into MainActivity, and tapCell clicks a grid
 * cell and returns the intent that follows. Tests call setDate before launch so the app builds its
 * calendar for a known day.
 */
package com.dalrelix.kechengbiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.GridView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

/** Runs the app as a user starts it: from the manifest's launcher activity. */
final class App {

	static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** Moves Robolectric's clock to noon of that day in GMT+8, the zone the app reads. */
	static void setDate(int year, int month, int day) {
		Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
		// clear zeroes seconds and milliseconds, so the clock lands exactly on noon rather than on
		// the current wall-clock fraction.
		c.clear();
		// Calendar months start at 0, so month 3 becomes index 2, which is March.
		c.set(year, month - 1, day, 12, 0);
		SystemClock.setCurrentTimeMillis(c.getTimeInMillis());
	}

	static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// This runs at most 200 rounds of 50 ms, about 10 seconds. Each round runs the tasks
		// queued on the main looper, and the sleep lets background threads post their results.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		// This fails the test if the condition never became true within the rounds.
		assertTrue(done.getAsBoolean());
	}

	/** Starts the launcher activity and waits until it has opened its next screen and finished. */
	static Activity launch() throws Exception {
		Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
		Class<? extends Activity> launcher =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity loading = Robolectric.buildActivity(launcher, intent).setup().get();
		idleUntil(loading::isFinishing);
		return loading;
	}

	/** Starts the app through to the grid. */
	static ActivityController<MainActivity> startGrid() throws Exception {
		Intent next = shadowOf(launch()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, next).setup();
	}

	/** Taps grid cell k and returns the intent that the tap started. */
	static Intent tapCell(MainActivity main, int k) {
		GridView gv = main.findViewById(R.id.main_gv);
		// k is passed as both position and id, with no child view.
		gv.performItemClick(null, k, k);
		return shadowOf(main).getNextStartedActivity();
	}
}
