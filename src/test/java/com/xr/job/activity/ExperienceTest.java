/*
 * Tests the work and education sections of the resume as a logged-in person on the backend
 * replacement. job walks one section through add, edit and delete. It restarts the list activity
 * after each change, because the list reloads when it shows again. checks saves the add form one
 * field at a time to see each required-field toast in order. One test calls the education query
 * directly through RequestCommand.
 */
package com.xr.job.activity;

import static com.xr.job.Ui.open;
import static com.xr.job.Ui.type;
import static com.xr.job.activity.ResumeTest.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.xr.job.R;
import com.xr.job.Ui;
import com.xr.job.config.Command;
import com.xr.job.config.Constants;
import com.xr.job.controller.BaseHandler;
import com.xr.job.controller.RequestCommand;
import com.xr.job.data.param.AddEduExParam;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Accounts;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ExperienceTest {

	/**
	 * The same four ids serve both add screens, in the order their checks run: start, end, name,
	 * position.
	 */
	static final int[] FIELDS = { R.id.work_begin_time, R.id.work_end_time, R.id.work_company_name, R.id.work_company_position };
	/**
	 * This is the grade spinner of the education form; job sets it only when grade is true.
	 */
	static final int GRADE = R.id.__layout_pcenter_resume_activity__education;

	@BeforeClass
	public static void startBackend() throws Exception {
		BackendServer.start();
	}

	@Test
	public void workExperienceIsAddedEditedAndDeletedAndTheListReloadsOnReturn() throws Exception {
		MyResumeActivity resume = ResumeTest.openResume("13800006011");
		resume.findViewById(R.id.Work_experience).performClick();
		// Work rows label their times with 入职 and 离职; the education test passes 入学 and 毕业 instead.
		job(resume, WorkingExperienceActivity.class, R.id.add_work_tv, WorkingExperienceAddActivity.class, "入职", "离职", false);
	}

	@Test
	public void educationIsAddedWithItsGradeEditedAndDeletedAndTheListReloadsOnReturn() throws Exception {
		MyResumeActivity resume = ResumeTest.openResume("13800006012");
		resume.findViewById(R.id.Education_experience).performClick();
		job(resume, EducationExperienceActivity.class, R.id.add_edu_tv, EducationExperienceAddActivity.class, "入学", "毕业", true);
	}

	@Test
	public void aLongPressedWorkRowIsDeletedWhenConfirmed() throws Exception {
		MyResumeActivity resume = ResumeTest.openResume("13800006015");
		resume.findViewById(R.id.Work_experience).performClick();
		// The list is kept as a controller so it can be cycled from pause back to resume, which
		// makes it reload.
		ActivityController<WorkingExperienceActivity> list = Robolectric.buildActivity(WorkingExperienceActivity.class,
				shadowOf(resume).getNextStartedActivity()).setup();
		for (String company : new String[] { "甲公司", "乙公司" }) {
			list.get().findViewById(R.id.add_work_tv).performClick();
			Activity add = open(list.get(), WorkingExperienceAddActivity.class);
			String[] values = { "2015年03月08日", "2016年01月31日", company, "服务员" };
			for (int i = 0; i < FIELDS.length; i++) type(add, FIELDS[i], values[i]);
			save(add);
			Ui.waitUntil("added", () -> add.isFinishing());
		}
		// Restarting after both adds brings the two saved rows into the list.
		list.pause().stop().restart().start().resume();
		ListView rows = (ListView) list.get().findViewById(R.id.listView_base);
		Ui.waitUntil("both rows", () -> rows.getAdapter().getCount() == 2);

		// Long-pressing position 1, the second row added, and confirming leaves only the first
		// company.
		rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getAdapter().getView(1, null, rows), 1, 1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Ui.waitUntil("deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && rows.getAdapter().getCount() == 1);
		assertEquals("甲公司", text(rows.getAdapter().getView(0, null, rows), R.id.item_name));
	}

	@Test
	public void bothExperienceScreensSaveOnlyPastEachCheck() throws Exception {
		// A logged-in person is set up before the forms are built, and each checks call uses a
		// fresh form.
		Accounts.loggedIn(RuntimeEnvironment.getApplication(), "13800006013", "123456");
		checks(WorkingExperienceAddActivity.class, "入职时间不能为空", "离职时间不能为空", "公司名称不能为空", "职位不能为空");
		checks(EducationExperienceAddActivity.class, "入学时间不能为空", "毕业时间不能为空", "学校名称不能为空", "专业名称不能为空");
	}

	@Test
	public void theEducationQueryAnswersAsAQuery() throws Exception {
		Accounts.loggedIn(RuntimeEnvironment.getApplication(), "13800006014", "123456");
		Activity screen = Robolectric.buildActivity(EducationExperienceActivity.class).setup().get();
		List<Message> replies = new ArrayList<Message>();
		// Calls the request layer directly and copies each message, because a handler's message
		// may be recycled after handleMessage returns.
		new RequestCommand().requestQueryEduEx(new BaseHandler(screen) {
			@Override
			public void handleMessage(Message msg) {
				replies.add(Message.obtain(msg));
			}
		}, screen, new AddEduExParam(null, null, null, null, null, null));
		Ui.waitUntil("the reply", () -> !replies.isEmpty());
		assertEquals(Constants.QUERY_EDU_POST_IDENTIFIER, replies.get(0).what);
		assertTrue(((Command) replies.get(0).obj).isSuccess);
	}

	static void checks(Class<? extends Activity> cls, String... toasts) {
		Activity add = Robolectric.buildActivity(cls, new Intent().putExtra("tag", true)).setup().get();
		String[] values = { "2015年03月08日", "2016年01月31日", "萧然", "服务员" };
		// The form is saved before each field is filled, so the i-th toast names the first field
		// still empty; typing that field moves the failure on to the next one.
		for (int i = 0; i < FIELDS.length; i++) {
			save(add);
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
			type(add, FIELDS[i], values[i]);
		}
	}

	/** From the resume screen: add a row, see it listed, edit it, delete it; the list reloads each time it shows again. */
	static void job(Activity resume, Class<? extends Activity> listClass, int addButton, Class<? extends Activity> addClass,
			String from, String to, boolean grade) throws Exception {
		ActivityController<? extends Activity> list = Robolectric.buildActivity(listClass, shadowOf(resume).getNextStartedActivity()).setup();
		ListView rows = (ListView) list.get().findViewById(R.id.listView_base);
		list.get().findViewById(addButton).performClick();
		Activity add = open(list.get(), addClass);
		// The form for a new row hides the delete button; the edit form shows it.
		assertEquals(View.GONE, add.findViewById(R.id.bt_delete).getVisibility());
		String[] values = { "2015年03月08日", "2016年01月31日", "萧然", "服务员" };
		for (int i = 0; i < FIELDS.length; i++) type(add, FIELDS[i], values[i]);
		// Spinner position 4 is checked again on the edit form to prove the grade was saved.
		if (grade) ((Spinner) add.findViewById(GRADE)).setSelection(4);
		save(add);
		Ui.waitUntil("added", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()) && add.isFinishing());

		list.pause().stop().restart().start().resume();
		Ui.waitUntil("the added row", () -> rows.getAdapter().getCount() == 1);
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("萧然", text(row, R.id.item_name));
		// The row time joins the from label, the start with hyphens, a hyphen, the to label and
		// the end. The dates typed in the year-month-day form come back hyphenated.
		assertEquals(from + "2015-03-08-" + to + "2016-01-31", text(row, R.id.item_time));
		// Tapping the row opens the same add screen, now filled for editing.
		row.performClick();
		Activity edit = open(list.get(), addClass);
		assertEquals("2015年03月08日", Ui.text(edit, R.id.work_begin_time));
		assertEquals(View.VISIBLE, edit.findViewById(R.id.bt_delete).getVisibility());
		if (grade) assertEquals(4, ((Spinner) edit.findViewById(GRADE)).getSelectedItemPosition());
		// Only the name changes, so the edited row is found by its new name.
		type(edit, R.id.work_company_name, "新萧然");
		save(edit);
		Ui.waitUntil("edited", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()) && edit.isFinishing());

		list.pause().stop().restart().start().resume();
		Ui.waitUntil("the edited row", () -> rows.getAdapter().getCount() == 1
				&& text(rows.getAdapter().getView(0, null, rows), R.id.item_name).equals("新萧然"));
		rows.getAdapter().getView(0, null, rows).performClick();
		Activity delete = open(list.get(), addClass);
		delete.findViewById(R.id.bt_delete).performClick();
		// Delete asks for confirmation, and the positive button sends the request.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Ui.waitUntil("deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && delete.isFinishing());
		list.pause().stop().restart().start().resume();
		// The final restart must show an empty list, which proves the server removed the row.
		Ui.waitUntil("the emptied list", () -> rows.getAdapter().getCount() == 0);
	}

	static String text(View row, int id) {
		// Rows are plain views, so this reads a TextView inside a row rather than inside an
		// activity as Ui.text does.
		return ((android.widget.TextView) row.findViewById(id)).getText().toString();
	}
}
