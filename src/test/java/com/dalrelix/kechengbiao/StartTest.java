package com.dalrelix.kechengbiao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ProgressBar;

import com.dalrelix.kechengbiao.sqlite.kechengbiaoDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1: the launcher builds the year's calendar once, then opens the grid. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstStartBuildsCalendarAndLaterStartsSkipIt() throws Exception {
		App.setDate(2026, 3, 5);
		Activity loading = App.launch();
		assertEquals(100, ((ProgressBar) loading.findViewById(R.id.loading_pb)).getProgress());
		assertEquals(MainActivity.class.getName(),
				shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
		assertEquals(1, App.context().getSharedPreferences("use", 0).getInt("init", -1));
		kechengbiaoDao dao = new kechengbiaoDao(App.context());
		assertEquals(365, dao.findAllEveryDay().size());
		// Month ends roll over: the year's last day is its 365th, in week 53.
		assertEquals(53, dao.findByWeek(2026, 12, 31));
		assertEquals(31, dao.findByAid(365 + 53).getDay());

		assertEquals(MainActivity.class.getName(),
				shadowOf(App.launch()).getNextStartedActivity().getComponent().getClassName());
		assertEquals(365, dao.findAllEveryDay().size());
	}

	@Test
	public void year2014KeepsFebruary29() throws Exception {
		App.setDate(2014, 6, 1);
		App.launch();
		kechengbiaoDao dao = new kechengbiaoDao(App.context());
		assertEquals(366, dao.findAllEveryDay().size());
		assertEquals(9, dao.findByWeek(2014, 2, 29));
		assertEquals(53, dao.findByWeek(2014, 12, 31));
	}
}
