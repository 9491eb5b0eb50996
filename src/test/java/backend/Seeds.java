package backend;

import com.google.gson.JsonArray;

/** For tests that need other seeded data: the running backend replacement's rows of a kind, to change in place. */
public final class Seeds {

	/** Starts the backend if needed; BackendServer.stop() and start() bring back the seed. */
	public static JsonArray rows(String kind) throws Exception {
		return BackendServer.start().rows(kind);
	}
}
