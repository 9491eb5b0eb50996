/*
 * Drives the account screens end to end against the backend replacement: the logged-out and
 * logged-in personal centre, login, registration with an SMS code, and password recovery. The
 * helpers at the bottom open each screen the way a user reaches it. logIn waits for the login to
 * return to the main screen. requestCode runs the countdown to its end before the test reads the
 * code from the server.
 */
package com.xr.job.activity;

import static com.xr.job.Ui.open;
import static com.xr.job.Ui.text;
import static com.xr.job.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.xr.job.R;
import com.xr.job.Ui;
import com.xr.job.data.param.BaseParams;
import com.xr.job.util.SPUtil;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Accounts;
import backend.BackendServer;
import backend.Users;

/** Logging in, registering and finding the password, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * These are the rows the personal centre shows only to a logged-in person; the tests check
	 * that they are all gone or all visible.
	 */
	static final int[] PERSON_ROWS = { R.id.__pcenter__collect, R.id.__pcenter__blacklist_history, R.id.__pcenter__myresume,
			R.id.__pcenter__blacklist, R.id.__personcenter__settingbtn };

	/**
	 * Started once for the class. Each test uses its own phone numbers, so tests do not share
	 * accounts.
	 */
	@BeforeClass
	public static void startBackend() throws Exception {
		BackendServer.start();
	}

	@Test
	public void loggedOutPersonalCentreOpensLoginAndOffersOnlyTheLoginButton() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Building the logged-out main screen starts the login screen at once. open consumes that
		// intent, so later opens read the next one.
		open(main, LoginPersonActivity.class);
		assertEquals(View.VISIBLE, main.findViewById(R.id.__personcenter__login_btn).getVisibility());
		for (int row : PERSON_ROWS) assertEquals(View.GONE, main.findViewById(row).getVisibility());
		assertEquals("未登录", text(main, R.id.__pcenter__userhead_name));

		main.findViewById(R.id.__personcenter__login_btn).performClick();
		LoginJudgeActivity judge = open(main, LoginJudgeActivity.class);
		judge.findViewById(R.id.__pcenter_login_judge__enterprise).performClick();
		// The company choice only shows a toast and starts nothing, so the next open still finds
		// the person login screen.
		assertEquals("企业版功能暂未开通", ShadowToast.getTextOfLatestToast());
		judge.findViewById(R.id.__pcenter_login_judge__person).performClick();
		open(judge, LoginPersonActivity.class);
	}

	@Test
	public void loggedInPersonalCentreShowsThePersonRowsAndName() throws Exception {
		// The login is stored before the main screen is built, so the screen reads it during
		// setup.
		Accounts.loggedIn(RuntimeEnvironment.getApplication(), "13800004001", "123456");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(View.GONE, main.findViewById(R.id.__personcenter__login_btn).getVisibility());
		for (int row : PERSON_ROWS) assertEquals(View.VISIBLE, main.findViewById(row).getVisibility());
		assertEquals("13800004001", text(main, R.id.__pcenter__userhead_name));
		// Unlike the logged-out case, no login screen is started.
		assertEquals(null, shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void loginStoresTheTokenThatLaterRequestsCarry() throws Exception {
		Users.registered("13800004002", "secret1");
		LoginPersonActivity login = loginScreen();
		type(login, R.id.__layout_pcenter_login_person__name, "13800004002");
		type(login, R.id.__layout_pcenter_login_person___pass, "wrong1");
		login.findViewById(R.id.__layout_pcenter_login_person__login_button).performClick();
		// The login request is answered from another thread, so the refusal toast is awaited
		// rather than checked at once.
		Ui.waitUntil("the server's refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

		MainActivity main = logIn(login, "13800004002", "secret1");
		// The stored token must be non-empty and equal to the one later requests send through
		// BaseParams.
		assertTrue(SPUtil.getUserInfo(main, "loginToken").length() > 0);
		assertEquals(SPUtil.getUserInfo(main, "loginToken"), BaseParams.token);
		assertEquals("13800004002", text(main, R.id.__pcenter__userhead_name));
		for (int row : PERSON_ROWS) assertEquals(View.VISIBLE, main.findViewById(row).getVisibility());
		// the personal centre's resume request is answered for this user, not as a lost session
		Ui.waitUntil("the resume reply", () -> "你还没有简历，请先添加简历".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void loginChecksThePhoneAndThePasswordFirst() throws Exception {
		LoginPersonActivity login = loginScreen();
		// This ten-digit number fails the local phone check. These local checks toast at once, so
		// no waiting is needed.
		type(login, R.id.__layout_pcenter_login_person__name, "2380000400");
		login.findViewById(R.id.__layout_pcenter_login_person__login_button).performClick();
		assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
		// With a valid phone, the next check that fails is the empty password.
		type(login, R.id.__layout_pcenter_login_person__name, "13800004003");
		login.findViewById(R.id.__layout_pcenter_login_person__login_button).performClick();
		assertEquals("密码不能为空！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void registerWithTheSmsCodeThenLogIn() throws Exception {
		LoginPersonActivity login = loginScreen();
		RegisterActivity reg = registerScreen(login);
		// The agreement link opens the agreement screen, whose title is read through its
		// actionBar.
		reg.findViewById(R.id.__layout_pcenter_register_activity__read_agree).performClick();
		assertEquals("相关使用协议", open(reg, AgreementActivity.class).actionBar.getonTitleTxt().getText().toString());

		type(reg, R.id.__layout_pcenter_register_activity__reg_name, "13800004010");
		// requestCode waits out the countdown, after which the server holds the code for this
		// phone under JOB_RES.
		requestCode(reg, R.id.__layout_pcenter_register__vcode_button);
		type(reg, R.id.__layout_pcenter_register__verf_code, Users.lastCode("JOB_RES", "13800004010"));
		type(reg, R.id.__layout_pcenter_register_activity__reg_pass, "newpw1");
		type(reg, R.id.__layout_pcenter_register_activity__reg_reg_pass, "newpw1");
		((CheckBox) reg.findViewById(R.id.__layout_pcenter_register_activity__cb_agree)).setChecked(true);
		reg.findViewById(R.id.__layout_pcenter_register_activity__reg_reg_button).performClick();
		// The test waits for the server's success toast; the login screen built earlier stays
		// usable afterwards.
		Ui.waitUntil("the registration", () -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));

		// Logging in with the new password proves the account now exists on the server.
		logIn(login, "13800004010", "newpw1");
	}

	@Test
	public void registerChecksEachFieldAndTheServerWantsTheCodeItSent() throws Exception {
		RegisterActivity reg = registerScreen(loginScreen());
		View submit = reg.findViewById(R.id.__layout_pcenter_register_activity__reg_reg_button);
		// Asking for a code with no phone is refused locally.
		reg.findViewById(R.id.__layout_pcenter_register__vcode_button).performClick();
		assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
		type(reg, R.id.__layout_pcenter_register_activity__reg_name, "13800004011");
		type(reg, R.id.__layout_pcenter_register_activity__reg_pass, "newpw1");
		// A mismatched confirmation is caught before the agreement and code checks, so the toasts
		// follow the screen's order of checks.
		type(reg, R.id.__layout_pcenter_register_activity__reg_reg_pass, "newpw2");
		submit.performClick();
		assertEquals("请输入正确的密码！", ShadowToast.getTextOfLatestToast());
		type(reg, R.id.__layout_pcenter_register_activity__reg_reg_pass, "newpw1");
		submit.performClick();
		assertEquals("请阅读并同意平台协议！", ShadowToast.getTextOfLatestToast());
		((CheckBox) reg.findViewById(R.id.__layout_pcenter_register_activity__cb_agree)).setChecked(true);
		// A three-character code fails the local format check, so nothing is sent yet.
		type(reg, R.id.__layout_pcenter_register__verf_code, "123");
		submit.performClick();
		assertEquals("验证为空或格式不正确", ShadowToast.getTextOfLatestToast());

		requestCode(reg, R.id.__layout_pcenter_register__vcode_button);
		// A well-formed code that differs from the sent one passes the local checks and is refused
		// by the server.
		type(reg, R.id.__layout_pcenter_register__verf_code, otherThan(Users.lastCode("JOB_RES", "13800004011")));
		submit.performClick();
		Ui.waitUntil("the wrong code's refusal", () -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void findThePasswordWithTheSmsCodeThenLogInWithTheNewOne() throws Exception {
		// The person is registered with the old password so that recovery has an account to
		// change.
		Users.registered("13800004020", "oldpw1");
		LoginPersonActivity login = loginScreen();
		FindPassActivity find = findPassScreen(login);
		type(find, R.id.__layout_pcenter_find_password__find_phone, "13800004020");
		requestCode(find, R.id.__layout_pcenter_find_password__vcode_button);
		// The JOB_PWD code is read only after requestCode, once the server has recorded it.
		String code = Users.lastCode("JOB_PWD", "13800004020");
		type(find, R.id.__layout_pcenter_find_password_new_pwd, "newpw2");
		type(find, R.id.__layout_pcenter_find_password_new_pwd_confirm, "newpw2");

		type(find, R.id.__layout_pcenter_find_password__verf_code, otherThan(code));
		find.findViewById(R.id.__layout_pcenter_find_password__submit).performClick();
		Ui.waitUntil("the wrong code's refusal", () -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
		// A refused code leaves the screen open so the user can try again.
		assertFalse(find.isFinishing());

		type(find, R.id.__layout_pcenter_find_password__verf_code, code);
		find.findViewById(R.id.__layout_pcenter_find_password__submit).performClick();
		Ui.waitUntil("the new password", () -> "密码找回成功".equals(ShadowToast.getTextOfLatestToast()));
		// Success finishes the screen, and logging in with the new password shows that the server
		// stored it.
		assertTrue(find.isFinishing());
		logIn(login, "13800004020", "newpw2");
	}

	@Test
	public void findPasswordChecksEachField() throws Exception {
		FindPassActivity find = findPassScreen(loginScreen());
		View submit = find.findViewById(R.id.__layout_pcenter_find_password__submit);
		find.findViewById(R.id.__layout_pcenter_find_password__vcode_button).performClick();
		assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
		type(find, R.id.__layout_pcenter_find_password__find_phone, "13800004021");
		// The phone is set first, so the later toasts come from the code check, the empty password
		// and the empty confirmation, in that order.
		type(find, R.id.__layout_pcenter_find_password__verf_code, "123");
		submit.performClick();
		assertEquals("请输入正确的验证码！", ShadowToast.getTextOfLatestToast());
		type(find, R.id.__layout_pcenter_find_password__verf_code, "123456");
		submit.performClick();
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
		type(find, R.id.__layout_pcenter_find_password_new_pwd, "newpw3");
		submit.performClick();
		assertEquals("确认密码不能为空", ShadowToast.getTextOfLatestToast());
	}

	/** The login screen that a logged-out main screen opens. */
	static LoginPersonActivity loginScreen() {
		// Works only while nobody is logged in, since the main screen starts the login screen only
		// in that case.
		return open(Robolectric.buildActivity(MainActivity.class).setup().get(), LoginPersonActivity.class);
	}

	/**
	 * Clicks the register control and opens the screen it starts; open fails if a different screen
	 * was started.
	 */
	static RegisterActivity registerScreen(LoginPersonActivity login) {
		login.findViewById(R.id.onGoBtn).performClick();
		return open(login, RegisterActivity.class);
	}

	static FindPassActivity findPassScreen(LoginPersonActivity login) {
		login.findViewById(R.id.__layout_pcenter_login_person__find_pass).performClick();
		return open(login, FindPassActivity.class);
	}

	/** Logs in on that screen and opens the main screen it goes back to. */
	static MainActivity logIn(LoginPersonActivity login, String phone, String password) throws Exception {
		type(login, R.id.__layout_pcenter_login_person__name, phone);
		type(login, R.id.__layout_pcenter_login_person___pass, password);
		login.findViewById(R.id.__layout_pcenter_login_person__login_button).performClick();
		// Success is detected by the login screen starting an activity. peek leaves that intent
		// for open to consume below.
		Ui.waitUntil("the login", () -> shadowOf(login).peekNextStartedActivity() != null);
		// The toast is read only after that start, by which time the success toast has been shown.
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		return open(login, MainActivity.class);
	}

	/** Asks for the SMS code: the button counts down 60 seconds, then offers to ask again. */
	static void requestCode(Activity screen, int button) throws Exception {
		TextView btn = (TextView) screen.findViewById(button);
		btn.performClick();
		// While counting down, the button shows digits followed by s and is disabled. Seeing that
		// means the request was accepted.
		Ui.waitUntil("the countdown", () -> btn.getText().toString().matches("\\d+s") && !btn.isEnabled());
		// Advancing the main looper by 60 simulated seconds runs the countdown to its end without
		// real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals("重新获取", btn.getText().toString());
		assertTrue(btn.isEnabled());
	}

	static String otherThan(String code) {
		// Returns a six-digit code that always differs from the sent one: 123456, or 654321 when
		// the sent code is 123456.
		return code.equals("123456") ? "654321" : "123456";
	}
}
