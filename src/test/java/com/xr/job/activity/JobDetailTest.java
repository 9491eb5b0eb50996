/*
 * Exercises the job detail screen reached from the first home job. Without a login, its deliver
 * and collect buttons start the personal login screen. With an account stored through
 * Accounts.loggedIn, collecting and delivering go through the server and then show up in the
 * personal-centre lists. Its other buttons start call, share, map, company and home intents. The
 * map test swaps in GeocoderService, so found places come from a static list the test fills. post
 * writes server state directly so the delivery path can be reached without the resume screens.
 */
package com.xr.job.activity;

import static com.xr.job.activity.JobSearchTest.field;
import static com.xr.job.activity.JobSearchTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.widget.ListView;
import android.widget.TextView;

import com.xr.job.R;
import com.xr.job.Ui;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Accounts;
import backend.BackendServer;

/** The job detail screen and what it leads to: login, collections, applications, the map. */
@RunWith(RobolectricTestRunner.class)
public class JobDetailTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		BackendServer.start();
	}

	@Test
	public void deliveringOrCollectingLoggedOutOpensTheLogin() throws Exception {
		SearchWorkDetailActivity detail = firstHomeJob(Robolectric.buildActivity(MainActivity.class).setup().get());
		detail.findViewById(R.id.__search_work_detail__bottomBar_deliver_button).performClick();
		// next idles the looper and drains older intents, so each assertion sees only the screen
		// this click started.
		assertEquals(LoginPersonActivity.class.getName(), next(detail).getComponent().getClassName());
		detail.findViewById(R.id.__search_work_detail__bottomBar_collection_button).performClick();
		assertEquals(LoginPersonActivity.class.getName(), next(detail).getComponent().getClassName());
	}

	@Test
	public void collectedAndDeliveredJobsAreListedInThePersonalCentre() throws Exception {
		// The account is stored before the main screen is built. The form post further down
		// carries a token built from this same phone number.
		Accounts.loggedIn(RuntimeEnvironment.getApplication(), "13800005001", "123456");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		SearchWorkDetailActivity detail = firstHomeJob(main);
		// The job name comes from the detail intent's extras, and it is what both personal-centre
		// lists must show later.
		String job = detail.getIntent().getStringExtra("jobName");

		detail.findViewById(R.id.__search_work_detail__bottomBar_collection_button).performClick();
		Ui.waitUntil("collected", () -> "简历收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		// A second collect gets the server's already-collected reply instead of a second entry,
		// which keeps the collection list at exactly one row.
		detail.findViewById(R.id.__search_work_detail__bottomBar_collection_button).performClick();
		Ui.waitUntil("collected twice", () -> "您已收藏过该职位".equals(ShadowToast.getTextOfLatestToast()));

		detail.findViewById(R.id.__search_work_detail__bottomBar_deliver_button).performClick();
		// The first delivery fails because this account has no resume yet. post adds one on the
		// server, and the second tap then succeeds.
		Ui.waitUntil("no resume", () -> "你还没有简历，请先添加简历".equals(ShadowToast.getTextOfLatestToast()));
		post("resume/addResume.htm", "token=token-13800005001&resume.resumeName=r&resume.intentJobId=10102");
		detail.findViewById(R.id.__search_work_detail__bottomBar_deliver_button).performClick();
		Ui.waitUntil("delivered", () -> "简历投递成功".equals(ShadowToast.getTextOfLatestToast()));

		// Each personal-centre screen is built from the intent its tap started. Each must list
		// exactly the one job collected and delivered above.
		main.findViewById(R.id.__pcenter__collect).performClick();
		assertEquals(job, onlyRow(Robolectric.buildActivity(MyCollectActivity.class, next(main)).setup().get()));
		main.findViewById(R.id.__pcenter__blacklist_history).performClick();
		assertEquals(job, onlyRow(Robolectric.buildActivity(JobApplyHistoryActivity.class, next(main)).setup().get()));
	}

	@Test
	public void jobDetailCallsSharesGoesHomeAndOpensTheMapAndTheCompany() throws Exception {
		SearchWorkDetailActivity detail = firstHomeJob(Robolectric.buildActivity(MainActivity.class).setup().get());
		String mobile = detail.getIntent().getStringExtra("ContractMobile");

		detail.findViewById(R.id.__search_work_detail__bottomBar_phonecall_button).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The call intent starts only after the confirmation dialog's positive button. Its data is
		// "tel:" followed by the contact mobile from the detail intent.
		Intent call = next(detail);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + mobile, call.getDataString());

		detail.findViewById(R.id.__search_work_detail__bottomBar_share_button).performClick();
		// The share button and the title bar's go button both open a chooser, and the intent it
		// wraps carries the same share text.
		assertEquals("求职APP", shared(next(detail)));
		detail.findViewById(R.id.onGoBtn).performClick();
		assertEquals("求职APP", shared(next(detail)));

		detail.findViewById(R.id.__search_work_detail__address).performClick();
		Intent map = next(detail);
		assertEquals(BaseBaiduMapActivity.class.getName(), map.getComponent().getClassName());
		// The company address travels under "adr", the extra BaseBaiduMapActivity is given in the
		// map test below.
		assertEquals(detail.getIntent().getStringExtra("companyAddress"), map.getStringExtra("adr"));
		detail.findViewById(R.id.__search_work_detail__addblackList).performClick();
		Intent company = next(detail);
		assertEquals(CompanyDetailActivity.class.getName(), company.getComponent().getClassName());
		assertEquals(detail.getIntent().getStringExtra("companyId"), company.getStringExtra("companyId"));

		detail.findViewById(R.id.__search_work_detail__bottomBar_home_button).performClick();
		assertEquals(MainActivity.class.getName(), next(detail).getComponent().getClassName());
		// Going home both starts MainActivity and finishes the detail screen.
		assertTrue(detail.isFinishing());
	}

	/** Android's geocoder service as the device gives it: the places it finds for any name. */
	@Implements(Geocoder.class)
	public static class GeocoderService {
		/**
		 * A single static list is returned to every lookup. It keeps its content between tests, so
		 * each test must clear or fill it before building the map screen.
		 */
		static final List<Address> places = new ArrayList<Address>();

		@Implementation
		protected void getFromLocationName(String name, int max, Geocoder.GeocodeListener listener) {
			// Answers right away with whatever the list holds at call time, so an empty list
			// drives the not-found branch.
			listener.onGeocode(places);
		}
	}

	@Test
	@Config(shadows = GeocoderService.class)
	public void mapToastsTheFoundPlaceOrThatNoneWasFound() throws Exception {
		Intent intent = new Intent().putExtra("adr", "城西区文华路88号");
		// Cleared first because the list is static. Empty, it produces the not-found toast.
		GeocoderService.places.clear();
		Robolectric.buildActivity(BaseBaiduMapActivity.class, intent).setup();
		Ui.waitUntil("not found", () -> "抱歉，未能找到结果".equals(ShadowToast.getTextOfLatestToast()));

		Address place = new Address(Locale.CHINA);
		place.setLatitude(30.2795);
		place.setLongitude(120.1301);
		GeocoderService.places.add(place);
		BaseBaiduMapActivity map = Robolectric.buildActivity(BaseBaiduMapActivity.class, intent).setup().get();
		// The toast prints each coordinate to six decimals, so 30.2795 becomes 30.279500 and
		// 120.1301 becomes 120.130100.
		Ui.waitUntil("found", () -> "纬度：30.279500 经度：120.130100".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("地图", ((TextView) map.findViewById(R.id.onTitleTxt)).getText().toString());
	}

	static SearchWorkDetailActivity firstHomeJob(MainActivity main) throws Exception {
		ListView list = (ListView) main.findViewById(R.id.__homepage__adlist);
		Ui.waitUntil("the home job list", () -> list.getAdapter().getCount() > 0);
		// Taps row 0's item layout. The detail screen is then built from the intent that tap
		// started, as next returns it.
		list.getAdapter().getView(0, null, list).findViewById(R.id.item_index_linear).performClick();
		return Robolectric.buildActivity(SearchWorkDetailActivity.class, next(main)).setup().get();
	}

	static String onlyRow(BaseActivity screen) throws Exception {
		ListView list = (ListView) screen.findViewById(R.id.__pcenter__collect_list);
		// The wait needs exactly one row, so a list with two rows, such as after a double
		// collection, never satisfies it.
		Ui.waitUntil("one row", () -> list.getAdapter().getCount() == 1);
		// MyCollectActivity and JobApplyHistoryActivity both use the same list id here, and both
		// rows are read through the job-name view.
		return field(list, 0, R.id.__find_job_item__name);
	}

	static String shared(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real share intent under EXTRA_INTENT, and this returns that
		// intent's EXTRA_TEXT.
		return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
	}

	/** A form post straight to the backend replacement, for state that other screens make. */
	static void post(String path, String form) throws Exception {
		// path is appended to the server's base, and form must already be URL-encoded key=value
		// pairs joined by "&".
		HttpURLConnection c = (HttpURLConnection) new URL("http://appserver.example:7799/xrjob-web/" + path).openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		// Any status other than 200 fails the test. Closing the input stream completes the
		// exchange before the next screen asks the server.
		assertEquals(200, c.getResponseCode());
		c.getInputStream().close();
	}
}
