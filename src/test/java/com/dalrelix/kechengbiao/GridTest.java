/*
 * Checks the main grid for 5 March 2026: the week title, the 53 by 8 cell layout with week numbers
 * in column 0, and that saved courses appear after a resume. It also checks that one back press
 * only warns and that the banner is present.
 */
package com.dalrelix.kechengbiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrelix.kechengbiao.bean.Kecheng;
import com.dalrelix.kechengbiao.sqlite.kechengbiaoDao;

import cn.domob.android.ads.DomobAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The grid, its exit and its banner. */
@RunWith(RobolectricTestRunner.class)
public class GridTest {
	private ActivityController<MainActivity> controller;
	private MainActivity main;

	@Before
	public void start() throws Exception {
		// 5 March 2026 falls in week 10, which the title test below relies on.
		App.setDate(2026, 3, 5);
		controller = App.startGrid();
		main = controller.get();
	}

	static String cellText(MainActivity main, int position) {
		GridView gv = main.findViewById(R.id.main_gv);
		// Builds the cell's view fresh from the adapter, so the text is read even for positions
		// that are not laid out on screen.
		return ((TextView) gv.getAdapter().getView(position, null, gv).findViewById(R.id.item_day_tv))
				.getText().toString();
	}

	@Test
	public void gridShowsWeekTitleWeekColumnAndCourses() {
		assertEquals("第 10 周", ((TextView) main.findViewById(R.id.main_top_tv)).getText().toString());
		GridView gv = main.findViewById(R.id.main_gv);
		// One row of 8 cells for each of 53 weeks: 424 cells.
		assertEquals(53 * 8, gv.getAdapter().getCount());
		assertEquals("1", cellText(main, 0));
		// Positions 0 and 8 are column 0 of rows one and two, which hold the week numbers.
		assertEquals("2", cellText(main, 8));
		// Position 11 is row two, column 3, a day cell with no course yet.
		assertEquals("", cellText(main, 11));

		Kecheng kc = new Kecheng();
		kc.setAid(11);
		kc.setName("高数");
		assertTrue(new kechengbiaoDao(main).saveKecheng(kc));
		// The grid picks up the course saved directly through the DAO only after this pause and
		// resume.
		controller.pause().resume();
		assertEquals("高数", cellText(main, 11));
	}

	@Test
	public void firstBackPressAsksForASecond() {
		// One press only shows the warning toast and leaves the activity running.
		main.onBackPressed();
		assertEquals("再按一次返回键关闭程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
	}

	@Test
	public void gridCarriesTheBanner() {
		RelativeLayout ad = main.findViewById(R.id.adcontainer);
		assertEquals(1, ad.getChildCount());
		assertTrue(ad.getChildAt(0) instanceof DomobAdView);
	}
}
