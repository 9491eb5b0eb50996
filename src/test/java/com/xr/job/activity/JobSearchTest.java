/*
 * Covers the search screen, the find-job list with its four filter popups, and the nearby tab, all
 * against the seeded backend. mainAt fakes a GPS fix and waits until the app has saved it, so
 * later distances are measured from that point. Filters are applied one after another on the same
 * screen, and each wait expects a smaller count because each pick keeps the earlier ones. The
 * category-tree test edits Seeds rows and stops and starts the server in finally. next, popup,
 * pick and field are shared with the other test classes.
 */
package com.xr.job.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.xr.job.R;
import com.xr.job.Ui;
import com.xr.job.util.SPUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Seeds;

/** Search, the job list with its filters, and the nearby page. */
@RunWith(RobolectricTestRunner.class)
public class JobSearchTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		BackendServer.start();
	}

	@Test
	public void searchFromTheHomeIconByCompanyNameListsThatCompanysJobs() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.__homepage__search).performClick();
		SearchFlyActivity search = Robolectric.buildActivity(SearchFlyActivity.class, next(main)).setup().get();
		EditText box = (EditText) search.findViewById(R.id.__layout_search__et_search);

		search.findViewById(R.id.onGoBtn).performClick();
		// An empty box gives a toast and starts nothing.
		assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(search).getNextStartedActivity());

		ViewGroup flow = (ViewGroup) search.findViewById(R.id.frameLayout1);
		// The keyword flow is filled after the screen opens. Ten children must be present before
		// one is tapped.
		Ui.waitUntil("the keywords", () -> flow.getChildCount() == 10);
		TextView keyword = (TextView) flow.getChildAt(3);
		keyword.performClick();
		// Tapping a keyword copies its text into the search box.
		assertEquals(keyword.getText().toString(), box.getText().toString());

		// Switching to company-name mode changes the hint. The typed name is then matched against
		// company names, which yields that company's three jobs.
		search.findViewById(R.id.tv_merchants).performClick();
		assertEquals("按公司名", box.getHint().toString());
		box.setText("云帆");
		search.findViewById(R.id.onGoBtn).performClick();
		FindJobActivity found = Robolectric.buildActivity(FindJobActivity.class, next(search)).setup().get();
		ListView list = (ListView) found.findViewById(R.id.__homepg_findjob__listview);
		Ui.waitUntil("the company's jobs", () -> list.getAdapter().getCount() == 3);
		assertEquals("Java软件工程师", field(list, 0, R.id.__find_job_item__name));
	}

	@Test
	public void findJobFiltersByDistanceWageWelfareAndCategoryAndOpensAJob() throws Exception {
		// The arguments run longitude first, then latitude.
		MainActivity main = mainAt(120.1301, 30.2795);
		GridView grid = (GridView) main.findViewById(R.id.__homepage__gridView);
		// Grid entry 0 starts the find-job screen.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		FindJobActivity screen = Robolectric.buildActivity(FindJobActivity.class, next(main)).setup().get();
		assertEquals("找工作", ((TextView) screen.findViewById(R.id.onTitleTxt)).getText().toString());
		ListView list = (ListView) screen.findViewById(R.id.__homepg_findjob__listview);
		// Unfiltered, the list holds all ten seeded jobs.
		Ui.waitUntil("all jobs", () -> list.getAdapter().getCount() == 10);

		// 距离 "1km-5km", 薪资 "5000及以上", 福利 "有地铁站": each narrows the last
		screen.findViewById(R.id.__find_job__distance_ll).performClick();
		// popup() returns the window the tap just opened, and pick taps its item at the given
		// position.
		pick(popup().getContentView(), R.id.__find_job__listview, 1);
		Ui.waitUntil("jobs 1km to 5km away", () -> list.getAdapter().getCount() == 5);
		// Distances appear with one decimal and a "km" suffix.
		assertEquals("2.0km", field(list, 0, R.id.__find_job_item__distance));
		screen.findViewById(R.id.__find_job__wage_ll).performClick();
		pick(popup().getContentView(), R.id.__find_job__listview, 4);
		Ui.waitUntil("those paying 5000 or more", () -> list.getAdapter().getCount() == 3);
		screen.findViewById(R.id.__find_job__welfare_ll).performClick();
		pick(popup().getContentView(), R.id.__find_job__listview, 3);
		Ui.waitUntil("those near a metro station", () -> list.getAdapter().getCount() == 2);

		// 职位: the category window filled from the server's tree; a leaf lists that job type
		screen.findViewById(R.id.__find_job__position_ll).performClick();
		View window = popup().getContentView();
		// The tree is walked from group 2 to child 3 to leaf 0. Idling the looper between picks
		// lets the next level's list fill before it is read.
		pick(window, R.id.__widget__jobfilter_groupLv, 2);
		ShadowLooper.idleMainLooper();
		pick(window, R.id.__fwidget__jobfilter_childLv1, 3);
		ShadowLooper.idleMainLooper();
		pick(window, R.id.__widget__jobfilter_childLv2, 0);
		// The toast joins the three chosen names with hyphens.
		assertEquals("IT/互联网-IT工程师-软件工程师", ShadowToast.getTextOfLatestToast());
		Ui.waitUntil("the software engineers' jobs", () -> list.getAdapter().getCount() == 1
				&& "Java软件工程师".equals(field(list, 0, R.id.__find_job_item__name)));

		list.getAdapter().getView(0, null, list).findViewById(R.id.item_index_linear).performClick();
		Intent detail = next(screen);
		assertEquals(SearchWorkDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The opened job's intent carries the company name the list row came from.
		assertEquals("云帆启明网络科技有限公司", detail.getStringExtra("CompanyName"));
	}

	@Test
	public void nearbyPageShowsDistancesFromThePhonesLocation() throws Exception {
		MainActivity main = mainAt(120.1301, 30.2795);
		main.findViewById(R.id.__bottombar__tab_nearby).performClick();
		ListView list = (ListView) main.findViewById(R.id.__msgcenter__list);
		// the first list went out before the location arrived: no distances yet
		Ui.waitUntil("the nearby list", () -> list.getAdapter().getCount() == 10);
		// An empty distance shows that this first list was built without a location.
		assertEquals("", field(list, 0, R.id.__find_job_item__distance));

		// 距离 "7km以上", then "1km以内": only the jobs that far
		main.findViewById(R.id.__find_job__distance_ll).performClick();
		pick(popup().getContentView(), R.id.__find_job__listview, 3);
		Ui.waitUntil("jobs 7km or more away", () -> list.getAdapter().getCount() == 1);
		// The single job 7 km or more away is 8.3 km from the faked fix.
		assertEquals("8.3km", field(list, 0, R.id.__find_job_item__distance));
		main.findViewById(R.id.__find_job__distance_ll).performClick();
		pick(popup().getContentView(), R.id.__find_job__listview, 0);
		Ui.waitUntil("jobs within 1km", () -> list.getAdapter().getCount() == 3);
		assertEquals("0.0km", field(list, 0, R.id.__find_job_item__distance));
		// Within 1 km there are three rows, with 0.0 km in row 0 and 0.5 km in row 2.
		assertEquals("0.5km", field(list, 2, R.id.__find_job_item__distance));
		// 福利 "包吃住": those with board and lodging
		main.findViewById(R.id.__find_job__welfare_ll).performClick();
		pick(popup().getContentView(), R.id.__find_job__listview, 0);
		// The welfare filter keeps the 1 km choice, narrowing three rows to two.
		Ui.waitUntil("those with board and lodging", () -> list.getAdapter().getCount() == 2);
	}

	@Test
	public void aCategoryTreeLargerThanTheBuiltInOneOpensAndAnswersPicks() throws Exception {
		// The test relies on the server answering from these rows, so the edits below show up in
		// the tree the screens load.
		JsonArray groups = Seeds.rows("jobTypes");
		try {
			JsonObject first = groups.get(0).getAsJsonObject();
			first.addProperty("typeName", "服务行业");
			JsonObject second = first.getAsJsonArray("secondList").get(0).getAsJsonObject();
			// Each pass appends row 0 of thirdList to that same thirdList and appends the same
			// second-level object to secondList again. With n second-level entries at the start,
			// secondList ends with n+12, so index 12 exists for any n of at least 1. The shared
			// thirdList grows by 12, so leaf 7 exists too.
			for (int i = 0; i < 12; i++) {
				second.getAsJsonArray("thirdList").add(second.getAsJsonArray("thirdList").get(0));
				first.getAsJsonArray("secondList").add(second);
			}
			// The same renamed group object is appended, so it sits at both position 0 and the
			// last position.
			groups.add(first);

			MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
			main.findViewById(R.id.__bottombar__tab_nearby).performClick();
			main.findViewById(R.id.__find_job__position_ll).performClick();
			View window = popup().getContentView();
			ListView nearby = (ListView) window.findViewById(R.id.__widget__jobfilter_groupLv);
			Ui.waitUntil("the nearby page's tree", () -> "服务行业".equals(field(nearby, 0, R.id.__widget__jobfilter_group_textView)));
			// a leaf lists that job type: 服务员
			pick(window, R.id.__widget__jobfilter_childLv2, 1);
			ListView jobs = (ListView) main.findViewById(R.id.__msgcenter__list);
			Ui.waitUntil("the waiters' jobs", () -> jobs.getAdapter().getCount() == 1 && "餐厅服务员".equals(field(jobs, 0, R.id.__find_job_item__name)));

			FindJobActivity find = Robolectric.buildActivity(FindJobActivity.class).setup().get();
			find.findViewById(R.id.__find_job__position_ll).performClick();
			ListView found = (ListView) popup().getContentView().findViewById(R.id.__widget__jobfilter_groupLv);
			Ui.waitUntil("the job search's tree", () -> "服务行业".equals(field(found, 0, R.id.__widget__jobfilter_group_textView)));

			// the wanted-job list shows the whole tree and answers a pick past the built-in sizes
			PostListActivity posts = Robolectric.buildActivity(PostListActivity.class).setup().get();
			// Six groups means the seeded groups plus the appended one.
			Ui.waitUntil("six groups", () -> ResumeTest.list(posts, R.id.__widget__jobfilter_groupLv).getCount() == 6);
			// Positions 5, 12 and 7 lie past the built-in tree's sizes, and the result must still
			// resolve to the leaf's name path and id.
			ResumeTest.click(posts, R.id.__widget__jobfilter_groupLv, 5);
			ResumeTest.click(posts, R.id.__fwidget__jobfilter_childLv1, 12);
			ResumeTest.click(posts, R.id.__widget__jobfilter_childLv2, 7);
			assertEquals("服务行业-餐饮-厨师", shadowOf(posts).getResultIntent().getStringExtra("post"));
			assertEquals("10101", shadowOf(posts).getResultIntent().getStringExtra("postId"));
		} finally {
			// Runs even when an assertion fails, so the server is stopped and started again before
			// the next test.
			BackendServer.stop();
			BackendServer.start();
		}
	}

	/** The main screen, opened with the phone at that place, once the app has stored the place. */
	static MainActivity mainAt(double longitude, double latitude) throws Exception {
		// A GPS fix timed now is fed to the shadow LocationManager before MainActivity is built.
		Context app = RuntimeEnvironment.getApplication();
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLongitude(longitude);
		here.setLatitude(latitude);
		here.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The wait compares strings, so 30.2795 must be stored as "30.2795" under "lasty", with
		// the longitude checked under "lastx" once that is there.
		Ui.waitUntil("the stored location", () -> String.valueOf(latitude).equals(SPUtil.getUserInfo(app, "lasty")));
		assertEquals(String.valueOf(longitude), SPUtil.getUserInfo(app, "lastx"));
		return main;
	}

	/** The activity the app started last, forgetting older ones (a dialog's button acts on the main looper). */
	static Intent next(Activity activity) {
		// The first started intent is kept and the rest are drained. If nothing was started, the
		// result is null.
		ShadowLooper.idleMainLooper();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		while (shadowOf(activity).getNextStartedActivity() != null) {
		}
		return intent;
	}

	static PopupWindow popup() {
		// Returns the most recently shown popup in the application, which is the one the last tap
		// opened.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	static void pick(View root, int listId, int position) {
		ListView list = (ListView) root.findViewById(listId);
		// Builds a fresh view for the position and clicks with the position doubling as id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	static String field(ListView list, int position, int id) {
		ListAdapter adapter = list.getAdapter();
		// A position past the end returns an empty string instead of throwing, so waits built on
		// field keep polling while the list is still short.
		if (adapter.getCount() <= position) return "";
		return ((TextView) adapter.getView(position, null, list).findViewById(id)).getText().toString();
	}
}
