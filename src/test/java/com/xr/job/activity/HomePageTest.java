/*
 * Drives the home screen against a running backend. The job list fills from the server, and a
 * tapped row leads to a detail screen built from the intent that the tap started. The banner pager
 * turns on a timer and stops once the activity is destroyed. Two failure paths show a server
 * message or a network message as a toast. Loading is asynchronous, so every check waits through
 * Ui.waitUntil, and BackendServer.start runs once before any test in the class.
 */
package com.xr.job.activity;

import static com.xr.job.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.xr.job.R;
import com.xr.job.Ui;
import com.xr.job.data.param.BaseParams;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		BackendServer.start();
	}

	@Test
	public void homePageListsTheServersJobsAndATappedJobOpensItsDetail() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = (ListView) main.findViewById(R.id.__homepage__adlist);
		// The adapter fills only after the asynchronous request returns, so reading row 0 before
		// this wait would fail.
		Ui.waitUntil("the home job list", () -> list.getAdapter().getCount() > 0);

		// Row 0 is built fresh from the adapter rather than taken from the ListView's children, so
		// it does not depend on layout having run.
		View row = list.getAdapter().getView(0, null, list);
		String jobName = ((TextView) row.findViewById(R.id._pcenter_blacklist_listview_style_zw)).getText().toString();
		String company = ((TextView) row.findViewById(R.id.__pcenter_blacklist_listview_style_companyname)).getText().toString();
		assertTrue(jobName.length() > 0 && company.length() > 0);

		// Drains every intent left over from setup, so the intent read after the click is the
		// detail screen's and not an older one.
		while (shadowOf(main).getNextStartedActivity() != null) {
		}
		row.findViewById(R.id.item_index_linear).performClick();
		Intent detail = shadowOf(main).getNextStartedActivity();
		// The detail screen is built from the captured intent, so its brief fields show what the
		// tapped row passed along.
		SearchWorkDetailActivity screen = Robolectric.buildActivity(SearchWorkDetailActivity.class, detail).setup().get();
		assertEquals("招聘岗位:" + jobName, text(screen, R.id.__search_work_detail__brief_job));
		assertEquals("公司名称:" + company, text(screen, R.id.__search_work_detail__brief_company));
		// The company introduction arrives after the screen opens, so its text needs its own wait.
		Ui.waitUntil("the company introduction", () -> text(screen, R.id.__search_work_detail__companyIntro_content).length() > 0);
	}

	@Test
	public void theBannerTurnsEveryFewSecondsUntilTheScreenCloses() throws Exception {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		// The pager may not exist until banner data loads, so the condition checks for null before
		// reading position 2.
		Ui.waitUntil("the third banner", () -> main.get().findViewById(R.id.vp) != null
				&& ((ViewPager) main.get().findViewById(R.id.vp)).getCurrentItem() == 2);
		ViewPager banner = (ViewPager) main.get().findViewById(R.id.vp);
		// the home page leaves the screen and comes back: the banner goes on turning
		main.get().findViewById(R.id.__bottombar__tab_nearby).performClick();
		main.get().findViewById(R.id.__bottombar__tab_home).performClick();
		// Reaching item 0 after item 2 shows that the pager kept moving across the tab switch.
		Ui.waitUntil("the first banner again", () -> banner.getCurrentItem() == 0);
		int shown = banner.getCurrentItem();
		// After destroy, the loop idles the main looper for about 3.5 seconds in 20 ms steps, so
		// any turn still scheduled would run and move the pager away from the position captured
		// above.
		main.pause().stop().destroy();
		long end = System.currentTimeMillis() + 3500;
		while (System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
		assertEquals(shown, banner.getCurrentItem());
	}

	@Test
	public void aListRequestThatTheServerRefusesShowsItsMessage() throws Exception {
		// A token the server does not know makes the collection list request fail with the
		// lost-session reply. The static field stays set afterwards, because nothing in this class
		// resets it.
		BaseParams.token = "no-such-token";
		Robolectric.buildActivity(MyCollectActivity.class).setup();
		Ui.waitUntil("the lost-session message", () -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void aRequestToAServerThatIsDownShowsTheNetworkFailure() throws Exception {
		// With the server stopped, the detail screen's request fails at the network level. The
		// finally block starts the server again so the remaining tests still have a backend.
		BackendServer.stop();
		try {
			Intent intent = new Intent().putExtra("companyId", "1");
			Robolectric.buildActivity(SearchWorkDetailActivity.class, intent).setup();
			Ui.waitUntil("the network failure message", () -> "网络加载失败".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			BackendServer.start();
		}
	}
}
