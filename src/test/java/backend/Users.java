/*
 * Sets up fixtures for the account screens on the backend replacement: registering writes a user
 * object keyed by phone into the server's users map, and lastCode reads back the SMS code the
 * server recorded.
 */
package backend;

import com.google.gson.JsonObject;

/**
 * For tests of the account screens: a person registered on the running backend replacement
 * (nobody logged in), and the SMS code it last "sent" to a phone, as that person reads it.
 */
public final class Users {

	/** Starts the backend if needed and registers the person there. */
	public static void registered(String mobile, String password) throws Exception {
		BackendServer server = BackendServer.start();
		JsonObject user = new JsonObject();
		user.addProperty("userMobile", mobile);
		user.addProperty("password", password);
		// The id comes from the server's counter, so each registration gets a new one.
		user.addProperty("userId", server.nextId());
		server.users.put(mobile, user);
	}

	/** The code last sent to that phone for bizId (JOB_RES to register, JOB_PWD to find the password). */
	public static String lastCode(String bizId, String mobile) throws Exception {
		return UserApi.lastCode(BackendServer.start(), bizId, mobile);
	}
}
