/*
 * Exercises each row of the settings menu and the screens it opens. The @Before step logs a fresh
 * number in, waits for the main screen's first server reply and opens the menu from the settings
 * button. Each test then taps rows by position. Checks made on the screen itself toast at once and
 * are asserted directly, while answers from the server are awaited with Ui.waitUntil.
 */
package com.xr.job.activity;

import static com.xr.job.Ui.open;
import static com.xr.job.Ui.text;
import static com.xr.job.Ui.type;
import static com.xr.job.activity.AccountTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.xr.job.R;
import com.xr.job.Ui;
import com.xr.job.controller.BaseHandler;
import com.xr.job.data.param.BaseParams;
import com.xr.job.util.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Accounts;

/** The settings menu of a logged-in person, opened from the personal centre. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Shared by this class's tests, so each logs in as its own number: 13800004100, then
	 * 13800004101 and so on.
	 */
	static int people = 0;
	String phone;
	SettingMenuActivity menu;

	@Before
	public void openSettings() throws Exception {
		phone = "138000041" + String.format("%02d", people++);
		Accounts.loggedIn(RuntimeEnvironment.getApplication(), phone, "123456");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// the personal centre's resume request comes back first
		Ui.waitUntil("the resume reply", () -> "你还没有简历，请先添加简历".equals(ShadowToast.getTextOfLatestToast()));
		main.findViewById(R.id.__personcenter__settingbtn).performClick();
		menu = open(main, SettingMenuActivity.class);
	}

	/**
	 * Rows by position as the tests use them: 0 share, 1 clear cache, 2 check for update, 3
	 * feedback, 4 help, 5 change password, 6 about.
	 */
	void tapRow(int position) {
		ListView list = (ListView) menu.findViewById(R.id.__setting_menu__list);
		// The row's view is built by the adapter, so the listener receives a view rather than
		// null.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	@Test
	public void shareClearCacheAndUpdate() {
		tapRow(0);
		Intent chooser = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share intent travels inside the chooser under EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("示例APP", share.getStringExtra(Intent.EXTRA_TEXT));
		tapRow(1);
		assertEquals("缓存清除成功", ShadowToast.getTextOfLatestToast());
		tapRow(2);
		assertEquals("您已是最新版本", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void helpAboutAndBack() {
		tapRow(4);
		SettingHelpActivity help = open(menu, SettingHelpActivity.class);
		help.findViewById(R.id.__setting_help__backBtn).performClick();
		assertTrue(help.isFinishing());
		tapRow(6);
		assertEquals("1.0", text(open(menu, SettingAboutActivity.class), R.id.version_name));
		menu.findViewById(R.id.__setting_menu__backBtn).performClick();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void feedbackIsSentAndEmptyContentRefused() throws Exception {
		tapRow(3);
		SettingFeedbackActivity feedback = open(menu, SettingFeedbackActivity.class);
		feedback.findViewById(R.id.__setting_feedback__submitBtn).performClick();
		// Empty content is refused on the screen itself, so the toast is read without waiting.
		assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
		type(feedback, R.id.feedback_content, "希望多些附近的岗位");
		type(feedback, R.id.feedback_mobile, phone);
		feedback.findViewById(R.id.__setting_feedback__submitBtn).performClick();
		Ui.waitUntil("the feedback reply", () -> "反馈提交成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(feedback.isFinishing());
	}

	@Test
	public void changePasswordNeedsTheOldOneThenTheNewOneLogsIn() throws Exception {
		// "654321" passes the screen's checks, so only the server can refuse it.
		SettingPasswordActivity change = passwordScreen("654321", "abcdef", "abcdef");
		Ui.waitUntil("the wrong old password's refusal", () -> "旧密码不正确".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(change.isFinishing());
		type(change, R.id.old_pwd, "123456");
		change.findViewById(R.id.__setting_password__modifyBtn).performClick();
		Ui.waitUntil("the change", () -> "密码设置成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(change.isFinishing());
		// Logging in with the new password shows the server kept the change.
		logIn(Robolectric.buildActivity(LoginPersonActivity.class).setup().get(), phone, "abcdef");
	}

	@Test
	public void changePasswordChecksTheFieldsFirst() {
		// "12345" is refused before any request; each fix then reaches the next check: old, new,
		// confirm, then whether the two new ones match.
		SettingPasswordActivity change = passwordScreen("12345", "abcdef", "abcdef");
		assertEquals("旧密码不能为空或参数不合法", ShadowToast.getTextOfLatestToast());
		type(change, R.id.old_pwd, "123456");
		type(change, R.id.new_pwd, "abc");
		change.findViewById(R.id.__setting_password__modifyBtn).performClick();
		assertEquals("新密码不能为空或参数不合法", ShadowToast.getTextOfLatestToast());
		type(change, R.id.new_pwd, "abcdef");
		type(change, R.id.new_pwd_confirm, "");
		change.findViewById(R.id.__setting_password__modifyBtn).performClick();
		assertEquals("确认密码不能为空或参数不合法", ShadowToast.getTextOfLatestToast());
		type(change, R.id.new_pwd_confirm, "abcdeg");
		change.findViewById(R.id.__setting_password__modifyBtn).performClick();
		assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aLostSessionClosesChangePasswordWithTheServersMessage() throws Exception {
		// A token the server never issued; the screen must close with the server's message and the
		// session-timeout result code.
		BaseParams.token = "forgotten-by-the-server";
		SettingPasswordActivity change = passwordScreen("123456", "abcdef", "abcdef");
		Ui.waitUntil("the lost session", () -> change.isFinishing());
		assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
		assertEquals(BaseHandler.SESSION_TIMEOUT_RESULT_CODE, shadowOf(change).getResultCode());
	}

	@Test
	public void logoutAsksThenLeavesALoggedOutMainScreen() {
		menu.findViewById(R.id.__setting_menu__logout).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否登出？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs what the positive button posted before the started activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		MainActivity main = open(menu, MainActivity.class);
		// Logging out clears both the stored login token and BaseParams.token.
		assertNull(SPUtil.getUserInfo(main, "loginToken"));
		assertNull(BaseParams.token);
		assertEquals(View.VISIBLE, main.findViewById(R.id.__personcenter__login_btn).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.__personcenter__settingbtn).getVisibility());
		assertEquals("未登录", text(main, R.id.__pcenter__userhead_name));
		open(main, LoginPersonActivity.class);
	}

	/** Opens change password from the menu, types the three fields and taps the button. */
	SettingPasswordActivity passwordScreen(String old, String password, String again) {
		tapRow(5);
		SettingPasswordActivity change = open(menu, SettingPasswordActivity.class);
		type(change, R.id.old_pwd, old);
		type(change, R.id.new_pwd, password);
		type(change, R.id.new_pwd_confirm, again);
		change.findViewById(R.id.__setting_password__modifyBtn).performClick();
		return change;
	}
}
