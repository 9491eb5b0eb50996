/*
 * Gives tests direct access to the running backend replacement's data; each method calls
 * BackendServer.start() first, so the server and its data exist before they are read.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/** For tests that need other data on the server: the running backend replacement's own, to read or change in place. */
public final class Seeds {

	/** The seeded rows of a kind; BackendServer.stop() and start() bring back the seed. */
	public static JsonArray rows(String kind) throws Exception {
		return BackendServer.start().rows(kind);
	}

	/** Each person's resume as the backend keeps it, by phone number. */
	public static Map<String, JsonObject> resumes() throws Exception {
		BackendServer.start();
		return ResumeApi.resumes;
	}
}
