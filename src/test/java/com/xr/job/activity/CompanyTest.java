/*
 * Tests the company screens against the backend replacement. The first test reaches a company from
 * the first home-page job and checks its name, contact, dial intent and report form. The second
 * blacklists companies as a logged-in person, then lists, opens and deletes them from the personal
 * centre. Each screen is built from the Intent its predecessor started, taken through next.
 */
package com.xr.job.activity;

import static com.xr.job.Ui.text;
import static com.xr.job.activity.JobSearchTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.xr.job.R;
import com.xr.job.Ui;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Accounts;
import backend.BackendServer;

/** Company detail, reporting, and the blacklist in the personal centre. */
@RunWith(RobolectricTestRunner.class)
public class CompanyTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		BackendServer.start();
	}

	@Test
	public void companyDetailShowsTheCompanyCallsAndSendsAReport() throws Exception {
		SearchWorkDetailActivity job = JobDetailTest.firstHomeJob(Robolectric.buildActivity(MainActivity.class).setup().get());
		// On the job detail this button starts the company screen, and the Intent it starts
		// carries what CompanyDetailActivity reads.
		job.findViewById(R.id.__search_work_detail__addblackList).performClick();
		CompanyDetailActivity company = Robolectric.buildActivity(CompanyDetailActivity.class, next(job)).setup().get();
		// 公司名称: is five characters, so a longer text means the reply's company name has been
		// added.
		Ui.waitUntil("the company", () -> text(company, R.id.__search_work_detail__brief_job).length() > 5);
		assertEquals("公司名称:" + job.getIntent().getStringExtra("CompanyName"), text(company, R.id.__search_work_detail__brief_job));
		String mobile = job.getIntent().getStringExtra("ContractMobile");
		assertTrue(text(company, R.id.__search_work_detail__brief_contact).endsWith("联系方式:" + mobile));

		// Clicking call and confirming the dialog starts an intent whose data is tel: followed by
		// the job's contact number.
		company.findViewById(R.id.__search_work_detail__bottomBar_phonecall_button).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("tel:" + mobile, next(company).getDataString());

		company.findViewById(R.id.__search_work_detail__addblackList).performClick();
		Intent reportIntent = next(company);
		SearchWorkReportActivity report = Robolectric.buildActivity(SearchWorkReportActivity.class, reportIntent).setup().get();
		report.findViewById(R.id.__search_work_detail_report_submitBtn).performClick();
		// Submitting an empty form is refused locally and keeps the form open.
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(report.isFinishing());

		((CheckBox) report.findViewById(R.id.__search_work_detail_report__select_false)).setChecked(true);
		((EditText) report.findViewById(R.id.__search_work_detail_report__edittext)).setText("招聘信息与实际不符");
		((EditText) report.findViewById(R.id.__layout_pcenter_resume_activity__my_tel)).setText("13800005099");
		report.findViewById(R.id.__search_work_detail_report_submitBtn).performClick();
		Ui.waitUntil("the report sent", () -> "您的举报信息已提交".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(report.isFinishing());

		// A second report screen built from the same intent checks that the back button just
		// finishes it.
		SearchWorkReportActivity again = Robolectric.buildActivity(SearchWorkReportActivity.class, reportIntent).setup().get();
		again.findViewById(R.id.__search_work_detail_report__backBtn).performClick();
		assertTrue(again.isFinishing());
	}

	@Test
	public void blacklistedCompaniesAreListedOpenedAndDeleted() throws Exception {
		Accounts.loggedIn(RuntimeEnvironment.getApplication(), "13800005002", "123456");
		int toasts = 0;
		// Company 1 comes twice: the first two taps add companies and the third finds company 1
		// already listed. The expected toast therefore switches when shown reaches 3.
		for (String id : new String[] { "1", "2", "1" }) {
			int shown = ++toasts;
			CompanyDetailActivity company = Robolectric.buildActivity(CompanyDetailActivity.class,
					new Intent().putExtra("companyId", id)).setup().get();
			company.findViewById(R.id.__search_work_detail__bottomBar_share_button).performClick();
			// Counting toasts tells each reply apart, even when two in a row have the same text.
			Ui.waitUntil("blacklisted", () -> ShadowToast.shownToastCount() == shown);
			assertEquals(shown < 3 ? "已加入黑名单" : "该企业已在黑名单中", ShadowToast.getTextOfLatestToast());
		}

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.__pcenter__blacklist).performClick();
		BlacklistActivity screen = Robolectric.buildActivity(BlacklistActivity.class, next(main)).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.__pcenter_blacklist__list);
		Ui.waitUntil("two companies", () -> list.getAdapter().getCount() == 3); // the header and two rows
		// Position 0 is the header, so the rows are at 1 and 2, in the order the companies were
		// blacklisted.
		assertEquals("1", tapped(screen, list, 1));
		assertEquals("2", tapped(screen, list, 2));

		// the long press is taken: the row's tap does not follow it
		assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1));
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// After the confirmed delete the list shrinks to the header and one row, and the remaining
		// company moves up to position 1.
		Ui.waitUntil("one company left", () -> list.getAdapter().getCount() == 2);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals("2", tapped(screen, list, 1));
	}

	/** Taps the row; returns the companyId the opened company screen gets. */
	static String tapped(BlacklistActivity screen, ListView list, int position) {
		// The adapter supplies the row view, and the position is passed as the id as well.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		Intent intent = next(screen);
		assertEquals(CompanyDetailActivity.class.getName(), intent.getComponent().getClassName());
		return intent.getStringExtra("companyId");
	}
}
