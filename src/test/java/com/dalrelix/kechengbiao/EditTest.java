/*
 * Walks the editor flow: an empty grid cell opens EditActivity with that cell's aid. The test then
 * checks that a missing name or time is refused with a toast, and that a full entry is saved
 * through kechengbiaoDao and shown on the grid after a resume. The back button discards input.
 */
package com.dalrelix.kechengbiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.dalrelix.kechengbiao.bean.Kecheng;
import com.dalrelix.kechengbiao.sqlite.kechengbiaoDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** An empty cell opens the editor, which checks its input and saves the course there. */
@RunWith(RobolectricTestRunner.class)
public class EditTest {

	private static void type(EditActivity edit, int id, String text) {
		((EditText) edit.findViewById(id)).setText(text);
	}

	@Test
	public void emptyCellOpensEditorThatSavesACourse() throws Exception {
		App.setDate(2026, 3, 5);
		ActivityController<MainActivity> grid = App.startGrid();
		kechengbiaoDao dao = new kechengbiaoDao(grid.get());
		// No course is saved yet, so cell 12 is empty and the tap opens the editor, not the list.
		Intent intent = App.tapCell(grid.get(), 12);
		assertEquals(EditActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(12, intent.getIntExtra("aid", -1));
		EditActivity edit = Robolectric.buildActivity(EditActivity.class, intent).setup().get();

		// With both name and time blank, saving is refused and nothing is written.
		edit.findViewById(R.id.edit_ok).performClick();
		assertEquals("课程名或时间不能为空，请输入", ShadowToast.getTextOfLatestToast());
		type(edit, R.id.edit_kename, "英语");
		// A name alone is still refused, because the time is also required.
		edit.findViewById(R.id.edit_ok).performClick();
		assertEquals("课程名或时间不能为空，请输入", ShadowToast.getTextOfLatestToast());
		assertEquals(0, dao.findAllKecheng().size());
		assertFalse(edit.isFinishing());

		EditText time = edit.findViewById(R.id.edit_time);
		time.requestFocus();
		time.performClick();
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// Choosing 9:05 in the picker writes 9:5 into the field, because the minute is not
		// zero-padded.
		picker.updateTime(9, 5);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("9:5", time.getText().toString());

		type(edit, R.id.edit_tename, "王老师");
		type(edit, R.id.edit_address, "A101");
		edit.findViewById(R.id.edit_ok).performClick();
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
		assertTrue(edit.isFinishing());
		List<Kecheng> saved = dao.findAllKecheng();
		assertEquals(1, saved.size());
		assertEquals(12, saved.get(0).getAid());
		assertEquals("英语", saved.get(0).getName());
		assertEquals("王老师", saved.get(0).getTeacher());
		assertEquals("A101", saved.get(0).getAddress());
		assertEquals("9:5", saved.get(0).getTime());

		// Pausing and resuming makes the grid reread the courses, which is how the new course
		// reaches cell 12.
		grid.pause().resume();
		assertEquals("英语", GridTest.cellText(grid.get(), 12));

		// Cell 13 is still empty, so this opens a fresh editor for it.
		edit = Robolectric.buildActivity(EditActivity.class, App.tapCell(grid.get(), 13)).setup().get();
		type(edit, R.id.edit_kename, "物理");
		edit.findViewById(R.id.edit_back).performClick();
		assertTrue(edit.isFinishing());
		// The typed name was dropped by back, so only the first course remains.
		assertEquals(1, dao.findAllKecheng().size());
	}
}
