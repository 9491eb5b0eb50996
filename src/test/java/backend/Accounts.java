/*
 * Puts a test into the logged-in state without driving the login screen. The person is registered
 * on the backend replacement, and a token derived from their phone is mapped to that phone on the
 * server. The app's stored state is then set to match.
 */
package backend;

import android.content.Context;

import com.xr.job.agent.SharedPreferencesAgent;
import com.xr.job.config.AppConfig;
import com.xr.job.data.param.BaseParams;
import com.xr.job.util.SPUtil;

/**
 * For tests whose job starts logged in: a person account on the running backend replacement, and
 * the app's login state as a login through LoginPersonActivity leaves it.
 */
public final class Accounts {

	/** Starts the backend if needed, registers the person and logs the app in as them. */
	public static void loggedIn(Context context, String mobile, String password) throws Exception {
		Users.registered(mobile, password);
		BackendServer server = BackendServer.start();
		// A phone 123 gives token-123. The server resolves a request's token through its tokens
		// map, so the app must carry exactly this string.
		String token = "token-" + mobile;
		server.tokens.put(token, mobile);

		// The same token goes to user info and to BaseParams.token, so the stored and in-memory
		// state agree.
		SPUtil.saveToUserInfo(context, AppConfig.LOGINTOKEN, token);
		SharedPreferencesAgent.delegate(context, "USER_LOGIN_INFO");
		SharedPreferencesAgent.putStringToPreference("USER_NAME", mobile);
		SharedPreferencesAgent.putStringToPreference("USER_PASS", password);
		SharedPreferencesAgent.putStringToPreference("IS_LOGIN", "TRUE");
		SharedPreferencesAgent.putStringToPreference("TYPE", "PERSON");
		BaseParams.token = token;
	}
}
