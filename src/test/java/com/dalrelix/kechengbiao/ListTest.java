/*
 * Walks the list flow. Two courses saved at cell 20 make a tap there open ListActivity, which
 * shows one numbered row per course in save order. Its add button finishes the list and opens the
 * editor for the same aid. The test also rebuilds the list after its static cache is cleared and
 * checks that the back button closes it.
 */
package com.dalrelix.kechengbiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrelix.kechengbiao.bean.Kecheng;
import com.dalrelix.kechengbiao.sqlite.kechengbiaoDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A cell with courses opens their list, whose add button opens the editor for that cell. */
@RunWith(RobolectricTestRunner.class)
public class ListTest {

	private static String text(LinearLayout row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static void save(kechengbiaoDao dao, String name, String teacher, String address, String time) {
		Kecheng kc = new Kecheng();
		// Every course here goes to cell 20, so that one cell holds several.
		kc.setAid(20);
		kc.setName(name);
		kc.setTeacher(teacher);
		kc.setAddress(address);
		kc.setTime(time);
		dao.saveKecheng(kc);
	}

	private static ListActivity open(MainActivity main) {
		Intent intent = App.tapCell(main, 20);
		assertEquals(ListActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(20, intent.getIntExtra("aid", -1));
		return Robolectric.buildActivity(ListActivity.class, intent).setup().get();
	}

	@Test
	public void cellWithCoursesListsThemAndAddsMore() throws Exception {
		App.setDate(2026, 3, 5);
		// The DAO is built on the application context, so courses can be stored before any
		// activity exists.
		kechengbiaoDao dao = new kechengbiaoDao(App.context());
		save(dao, "语文", "李老师", "B202", "8:0");
		save(dao, "数学", "张老师", "C303", "10:30");
		ActivityController<MainActivity> grid = App.startGrid();

		ListActivity list = open(grid.get());
		LinearLayout lay = list.findViewById(R.id.list_lay);
		// Both saved courses give exactly two rows.
		assertEquals(2, lay.getChildCount());
		LinearLayout row = (LinearLayout) lay.getChildAt(0);
		// The row number is the 1-based index followed by a dot.
		assertEquals("1.", text(row, R.id.item_list_num));
		assertEquals("语文", text(row, R.id.item_list_kename));
		assertEquals("李老师", text(row, R.id.item_list_tename));
		assertEquals("B202", text(row, R.id.item_list_address));
		assertEquals("8:0", text(row, R.id.item_list_time));
		row = (LinearLayout) lay.getChildAt(1);
		assertEquals("2.", text(row, R.id.item_list_num));
		assertEquals("数学", text(row, R.id.item_list_kename));

		// Add closes the list before opening the editor, so after saving the grid, not the list,
		// is on top.
		list.findViewById(R.id.list_add).performClick();
		assertTrue(list.isFinishing());
		Intent intent = shadowOf(list).getNextStartedActivity();
		assertEquals(EditActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(20, intent.getIntExtra("aid", -1));
		EditActivity edit = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
		((EditText) edit.findViewById(R.id.edit_kename)).setText("化学");
		((EditText) edit.findViewById(R.id.edit_time)).setText("14:0");
		// The time is set by typing, bypassing the picker, and the editor accepts it.
		edit.findViewById(R.id.edit_ok).performClick();

		// The resumed grid rereads the cell, so the next tap opens the list with three rows.
		grid.pause().resume();
		list = open(grid.get());
		lay = list.findViewById(R.id.list_lay);
		assertEquals(3, lay.getChildCount());
		assertEquals("化学", text((LinearLayout) lay.getChildAt(2), R.id.item_list_kename));

		// Restored in a new process, where the static list is gone, the screen reads the cell again.
		ListActivity.lskc = null;
		// The rebuilt list reuses the same intent, so it still carries aid 20.
		list = Robolectric.buildActivity(ListActivity.class, list.getIntent()).setup().get();
		assertEquals(3, ((LinearLayout) list.findViewById(R.id.list_lay)).getChildCount());

		// Back closes the list without starting anything.
		list.findViewById(R.id.list_back).performClick();
		assertTrue(list.isFinishing());
	}
}
