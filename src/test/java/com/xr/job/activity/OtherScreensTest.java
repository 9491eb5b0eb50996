/*
 * Opens screens that no other screen starts, each with a null intent, and checks what their own
 * views do. Back buttons finish the activity, buttons start the expected screens, spinners and
 * popup windows list fixed choices, and a confirm dialog closes the blacklist detail. This class
 * starts no backend, so only content built into the screens is checked. open runs an activity
 * through setup, and started reads the class of the next started intent.
 */
package com.xr.job.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.xr.job.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The screens nothing in the app starts: each opens, and its own taps do what its code does. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

	static <T extends Activity> T open(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	static String started(Activity from) {
		// If the tap started nothing, getNextStartedActivity returns null and this line throws
		// NullPointerException.
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void everyOtherScreenOpensAndItsBackClosesIt() {
		// Each row pairs a screen class with the id of its back view.
		Object[][] screens = { { ChangePassActivity.class, R.id.back },
				{ SetPassActivity.class, R.id.__layout_other_title__back },
				{ RegisterEnterpriseActivity.class, R.id.__pcenter__EPRegister_back },
				{ NearbyJobActivity.class, R.id.__nearby_job__back_button },
				{ PLibraryListActivity.class, R.id.__homepage__plibrary_back },
				{ PlibraryDetailListActivity.class, R.id.__head_back },
				{ PostJobActivity.class, R.id.__homepage__post_job_back },
				{ EnterpriseResumeActivity.class, R.id.__pcenter__EPresume_back },
				{ SettingMessageActivity.class, R.id.__setting_message__backBtn },
				{ TrainningComList.class, R.id.__homepg_trainning_comlist__back },
				{ TrainningComDetailActivity.class, R.id.__homepg_trainning_comdetail__back },
				{ WorkdynamicActivity.class, R.id.__workdynamic__workdynamic_back_btn },
				{ WorkdyWebViewDetailActivity.class, R.id.__workdunamic_detail__back },
				{ RecommendActivity.class, R.id.__recommend__back },
				{ Blacklist_detailActivity.class, R.id.__pcenter_blacklist_detail__back } };
		for (Object[] s : screens) {
			// asSubclass checks at runtime that each table entry is an Activity. Every screen is
			// opened without an intent.
			Activity a = open(((Class<?>) s[0]).asSubclass(Activity.class), null);
			a.findViewById((Integer) s[1]).performClick();
			assertTrue(s[0] + " closes", a.isFinishing());
		}
		// Only the latest toast is checked: the login prompt that one of the screens above shows.
		assertEquals("请先登录或注册!", ShadowToast.getTextOfLatestToast());
		// ResumeActivity handles no click of its own
		assertTrue(open(ResumeActivity.class, null).findViewById(R.id.__layout_pcenter_resume_activity__name).isShown());
	}

	@Test
	public void enterpriseLoginOpensFindPasswordAndEnterpriseRegistration() {
		LoginEnterpriseActivity login = open(LoginEnterpriseActivity.class, null);
		login.findViewById(R.id.__layout_pcenter_login_entreprise__find_pass).performClick();
		assertEquals(FindPassActivity.class.getName(), started(login));
		login.findViewById(R.id.__layout_login_title__reg_button).performClick();
		assertEquals(RegisterEnterpriseActivity.class.getName(), started(login));
		login.findViewById(R.id.__layout_login_title__back).performClick();
		assertTrue(login.isFinishing());
	}

	@Test
	public void nearbyJobSpinnersOfferTheirChoices() {
		NearbyJobActivity nearby = open(NearbyJobActivity.class, null);
		assertEquals("附近岗位", ((TextView) nearby.findViewById(R.id.__nearby_job__title_text)).getText().toString());
		Spinner distance = (Spinner) nearby.findViewById(R.id.__nearby_job__spinner_distance);
		Spinner salary = (Spinner) nearby.findViewById(R.id.__nearby_job__spinner_salary);
		Spinner work = (Spinner) nearby.findViewById(R.id.__nearby_job__spinner_work);
		assertEquals(5, distance.getCount());
		assertEquals(5, salary.getCount());
		// The distance and salary spinners offer five choices each, and the work spinner offers
		// sixteen.
		assertEquals(16, work.getCount());
		work.performClick();
		ListPopupWindow choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
		assertTrue(choices.isShowing());
		choices.performItemClick(3);
		// Idling lets the choice apply and the popup close before the selected view is read.
		ShadowLooper.idleMainLooper();
		assertFalse(choices.isShowing());
		assertEquals("营业员/促销/零售", ((TextView) work.getSelectedView()).getText().toString());
	}

	@Test
	public void talentLibraryOpensItsPositionAndDeliveryWindows() {
		PlibraryDetailListActivity library = open(PlibraryDetailListActivity.class, null);
		library.findViewById(R.id.__plibrary_head_tab__position_ll).performClick();
		PopupWindow positions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(positions.isShowing());
		ListAdapter groups = ((ListView) positions.getContentView().findViewById(R.id.list_group)).getAdapter();
		assertEquals(5, groups.getCount());
		assertEquals("服务业", groups.getItem(0));
		// a group opens its kinds, a kind its jobs
		ListView kinds = (ListView) positions.getContentView().findViewById(R.id.list_child);
		ListView jobs = (ListView) positions.getContentView().findViewById(R.id.list_child2);
		((ListView) positions.getContentView().findViewById(R.id.list_group)).performItemClick(null, 1, 1);
		ShadowLooper.idleMainLooper();
		assertEquals("建筑", kinds.getAdapter().getItem(0));
		kinds.performItemClick(null, 2, 2);
		ShadowLooper.idleMainLooper();
		assertEquals("制浆技术人员", jobs.getAdapter().getItem(0));

		// Dismissed so that only the delivery window is showing when the next tab opens.
		positions.dismiss();
		library.findViewById(R.id.__plibrary_head_tab__deliver_ll).performClick();
		PopupWindow deliver = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(deliver.isShowing());
		ListAdapter choices = ((ListView) deliver.getContentView().findViewById(R.id.__find_job__listview)).getAdapter();
		assertEquals(2, choices.getCount());
		assertEquals("已投递", choices.getItem(0));
	}

	@Test
	public void messageSettingsShowFourRows() {
		ListView list = (ListView) open(SettingMessageActivity.class, null).findViewById(R.id.__setting_message__list);
		String[] rows = { "职位消息提醒", "系统消息提醒", "声音", "振动" };
		assertEquals(rows.length, list.getAdapter().getCount());
		for (int i = 0; i < rows.length; i++) {
			TextView row = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.__setting_message__item_leftTxt);
			assertEquals(rows[i], row.getText().toString());
		}
	}

	@Test
	public void aTappedTrainingCategoryOpensItsCompanyList() {
		TranningActivity training = open(TranningActivity.class, null);
		GridView grid = (GridView) training.findViewById(R.id.trainning_gridview);
		// The grid's titles use "·" while the started intent's CLASSNAME uses "-". For example,
		// "消费品·生产·加工·物流" at position 5 arrives as "消费品-生产-加工-物流".
		assertEquals(13, grid.getAdapter().getCount());
		TextView title = (TextView) grid.getAdapter().getView(5, null, grid).findViewById(R.id.trainning_item_title);
		assertEquals("消费品·生产·加工·物流", title.getText().toString());

		grid.performItemClick(null, 5, 5);
		Intent next = shadowOf(training).getNextStartedActivity();
		assertEquals("消费品-生产-加工-物流", next.getStringExtra("CLASSNAME"));
		ListView companies = (ListView) open(TrainningComList.class, next).findViewById(R.id.__homepg_trainning_comlist__comlistview);
		assertTrue(companies.isShown());
		assertNotNull(companies.getAdapter());
	}

	@Test
	public void clearingABlacklistedCompanyAsksThenCloses() {
		Blacklist_detailActivity detail = open(Blacklist_detailActivity.class, null);
		detail.findViewById(R.id.__pcenter_blacklist_detail__clear).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The positive button's action runs on the main looper. After idling, the screen is
		// finishing and a toast has been shown.
		ShadowLooper.idleMainLooper();
		assertTrue(detail.isFinishing());
		assertNotNull(ShadowToast.getLatestToast());
	}
}
