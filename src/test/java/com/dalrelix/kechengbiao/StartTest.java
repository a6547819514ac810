/*
 * Checks the launcher. On the first start of a year it builds that year's days into the database,
 * fills its progress bar, stores init = 1 in the use preferences and opens MainActivity. A later
 * start goes straight to the grid and adds no rows. A year not built yet is added beside the
 * existing ones.
 */
package com.dalrelix.kechengbiao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalrelix.kechengbiao.sqlite.kechengbiaoDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher builds the year's calendar once, then opens the grid. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstStartBuildsCalendarAndLaterStartsSkipIt() throws Exception {
		App.setDate(2026, 3, 5);
		Activity loading = App.launch();
		// The bar reaches 100 only once the year's build has finished.
		assertEquals(100, ((ProgressBar) loading.findViewById(R.id.loading_pb)).getProgress());
		assertEquals(MainActivity.class.getName(),
				shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
		// init = 1 in the use preferences records that this year's calendar was built.
		assertEquals(1, App.context().getSharedPreferences("use", Context.MODE_PRIVATE).getInt("init", -1));
		kechengbiaoDao dao = new kechengbiaoDao(App.context());
		// One row for each day of 2026.
		assertEquals(365, dao.findAllEveryDay().size());
		// Month ends roll over: the year's last day is its 365th, in week 53.
		assertEquals(53, dao.findWeek(2026, 12, 31));
		assertEquals(31, dao.findByAid(365 + 53).getDay());

		assertEquals(MainActivity.class.getName(),
				shadowOf(App.launch()).getNextStartedActivity().getComponent().getClassName());
		// The second launch skipped the build, so the row count is still 365.
		assertEquals(365, dao.findAllEveryDay().size());
	}

	/**
	 * Sets the clock and runs the full launcher-to-grid path, returning the grid's week title.
	 */
	private static String title(int year, int month, int day) throws Exception {
		App.setDate(year, month, day);
		return ((TextView) App.startGrid().get().findViewById(R.id.main_top_tv)).getText().toString();
	}

	@Test
	public void eachYearGetsItsOwnCalendar() throws Exception {
		// 2014 has no February 29: March 10 is day 69, in week 10 and cell 69 + 10.
		assertEquals("第 10 周", title(2014, 3, 10));
		kechengbiaoDao dao = new kechengbiaoDao(App.context());
		// Only 2014's 365 days are stored so far.
		assertEquals(365, dao.findAllEveryDay().size());
		// Cell 79 is day 69 plus week 10, and it holds March 10.
		assertEquals(10, dao.findByAid(69 + 10).getDay());
		// A new year is built at its first start; 2024 is a leap year, whose February 29 is day 60.
		assertEquals("第 9 周", title(2024, 2, 29));
		// The 366 days of 2024 are added while 2014's 365 remain.
		assertEquals(365 + 366, dao.findAllEveryDay().size());
		// In 2024, too, the last day falls in week 53.
		assertEquals(53, dao.findWeek(2024, 12, 31));
	}
}
