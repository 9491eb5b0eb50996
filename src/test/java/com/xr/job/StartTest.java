/*
 * Checks the first screen with nobody logged in. MainActivity builds three pager pages and its
 * labels, and the nearby tab switches the pager. A login screen is started over it.
 */
package com.xr.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.xr.job.activity.LoginPersonActivity;
import com.xr.job.activity.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void mainScreenOpensWithItsPagesAndTheLoginScreenOverItWhenNobodyIsLoggedIn() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewPager pager = (ViewPager) main.findViewById(R.id.__main__tab_pager);
		assertEquals(3, pager.getAdapter().getCount());

		List<String> texts = new ArrayList<String>();
		Launcher.collectTexts(main.getWindow().getDecorView(), texts);
		// The assertion message is the collected list, so a failure shows every text that was
		// found.
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("首页", "个人中心", "附近", "找工作")));

		RadioGroup bottomBar = (RadioGroup) main.findViewById(R.id.__bottombar__radio_group);
		bottomBar.check(R.id.__bottombar__tab_nearby);
		// Checking the nearby button must move the pager to index 2, the third page.
		assertEquals(2, pager.getCurrentItem());

		// Nothing was clicked to open login; the main screen started it itself because nobody is
		// logged in.
		Intent login = shadowOf(main).getNextStartedActivity();
		assertEquals(LoginPersonActivity.class.getName(), login.getComponent().getClassName());
		LoginPersonActivity screen = Robolectric.buildActivity(LoginPersonActivity.class, login).setup().get();
		assertTrue(screen.findViewById(R.id.__layout_pcenter_login_person__login_button).isShown());
	}
}
