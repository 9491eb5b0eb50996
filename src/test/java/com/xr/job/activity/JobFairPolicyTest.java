/*
 * Checks the job-fair and policy entries of the home grid. Grid positions 2 and 3 start the fair
 * list and the policy list. The first data row of each opens a detail screen whose fields must
 * match the server's seeded records. A third test builds each detail screen with an id the server
 * lacks and expects its toast and an empty title. fromHomeGrid and openFirstRow are the shared
 * steps, and they rely on Ui.open and Ui.waitUntil.
 */
package com.xr.job.activity;

import static com.xr.job.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.xr.job.R;
import com.xr.job.Ui;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class JobFairPolicyTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		BackendServer.start();
	}

	@Test
	public void homeGridOpensTheFairListAndATappedFairShowsItsDetail() throws Exception {
		Activity list = fromHomeGrid(2, JobFairListActivity.class);
		assertEquals("招聘会", text(list, R.id.onTitleTxt));
		JobFairDetailActivity fair = openFirstRow(list, R.id.__jobfair_list__job, R.id.__jobfair_list_item__ll, JobFairDetailActivity.class);
		// The detail loads after the screen opens, so a non-empty title marks the point where all
		// fields can be compared.
		Ui.waitUntil("the fair's detail", () -> text(fair, R.id.__jobfair_detail__frjob_title).length() > 0);
		assertEquals("春季综合人才招聘会", text(fair, R.id.__jobfair_detail__frjob_title));
		assertEquals("2015-03-14 09:00", text(fair, R.id.__jobfair_detail__frjob_date));
		assertEquals("13800002001", text(fair, R.id.__jobfair_detail__frjob_linkman));
		assertEquals("示例市人才市场一楼大厅", text(fair, R.id.__jobfair_detail__fraddress_address));
		// Only the opening of the long description is compared.
		assertEquals(true, text(fair, R.id.__jobfair_detail__frdetail_content).startsWith("本次招聘会设展位一百余个"));
	}

	@Test
	public void homeGridOpensThePolicyListAndATappedPolicyShowsItsText() throws Exception {
		Activity list = fromHomeGrid(3, PolicyActivity.class);
		assertEquals("就业政策", text(list, R.id.onTitleTxt));
		PolicyInfoActivity policy = openFirstRow(list, R.id.__homepg_policy__policy_list, R.id.__twolinelist__policy_ll, PolicyInfoActivity.class);
		Ui.waitUntil("the policy's text", () -> text(policy, R.id.__homepg_policy_detail_back_policy_title).length() > 0);
		assertEquals("高校毕业生就业补贴办法", text(policy, R.id.__homepg_policy_detail_back_policy_title));
		assertEquals(true, text(policy, R.id.__homepg_policy_detail_back_policy_content).startsWith("离校两年内未就业的高校毕业生"));
	}

	@Test
	public void anUnknownFairOrPolicyShowsTheServersMessage() throws Exception {
		JobFairDetailActivity fair = Robolectric.buildActivity(JobFairDetailActivity.class,
				new Intent().putExtra("fairId", "999")).setup().get();
		Ui.waitUntil("the unknown fair's message", () -> "没有找到该招聘会".equals(ShadowToast.getTextOfLatestToast()));
		// After the failed request the title stays empty rather than keeping stale text.
		assertEquals("", text(fair, R.id.__jobfair_detail__frjob_title));

		PolicyInfoActivity policy = Robolectric.buildActivity(PolicyInfoActivity.class,
				new Intent().putExtra("policyId", "999")).setup().get();
		Ui.waitUntil("the unknown policy's message", () -> "没有找到该政策".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("", text(policy, R.id.__homepg_policy_detail_back_policy_title));
	}

	/** Taps the home grid's entry and opens the screen it starts. */
	static <T extends Activity> T fromHomeGrid(int position, Class<T> screen) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = (GridView) main.findViewById(R.id.__homepage__gridView);
		// The click gets a freshly built view for the entry, with the position passed as both
		// position and id.
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
		return Ui.open(main, screen);
	}

	/** Waits for the list's first row (row 0 is MyListView's header), taps it and opens the screen it starts. */
	static <T extends Activity> T openFirstRow(Activity list, int listId, int rowId, Class<T> next) throws Exception {
		ListView lv = (ListView) list.findViewById(listId);
		// More than one entry is required, so at least one data row has arrived beyond the header.
		Ui.waitUntil("the list", () -> lv.getAdapter().getCount() > 1);
		// Adapter position 1 is therefore the first data row.
		lv.getAdapter().getView(1, null, lv).findViewById(rowId).performClick();
		return Robolectric.buildActivity(next, shadowOf(list).getNextStartedActivity()).setup().get();
	}
}
