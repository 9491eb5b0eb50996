package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Working replacement for the app's own web backend, which cannot be had: a small HTTP server (the
 * JDK's com.sun.net.httpserver, with Gson) on port 7799 of the address that stubs/hosts gives the
 * app's host names (127.0.0.1). It answers every path by its last two segments ("user/login.htm",
 * "job/queryJobList.htm", ...) whatever the host name and prefix, takes GET, form POST and
 * multipart uploads, keeps its data in memory and seeds it from stubs/backend/data.json. Replies
 * have the shapes the app's code reads: code 0 for success, otherwise a msg; code 999999 when a
 * request needs a user and the token is missing or unknown.
 * Run alone with `java -Djdk.net.hosts.file=stubs/hosts -cp target/classes:<gson> backend.BackendServer`.
 */
public class BackendServer {

	public static final int PORT = 7799;
	public static final int LOST_SESSION = 999999;
	/** Rows per page of every paged list. */
	static final int PAGE_SIZE = 10;

	/** Answers one path. */
	public interface Route {
		JsonObject handle(Request req) throws LostSession;
	}

	/** Thrown where a request needs a user and its token names none. */
	public static class LostSession extends Exception {
	}

	/** A request's parameters (query, form and multipart fields) and uploaded files. */
	public static class Request {
		public final Map<String, String> params = new HashMap<String, String>();
		public final Map<String, byte[]> files = new HashMap<String, byte[]>();

		/** The parameter's value, or "" when it was not sent. */
		public String param(String name) {
			String value = params.get(name);
			return value == null ? "" : value.trim();
		}
	}

	private static BackendServer running;

	private final HttpServer http;
	final Map<String, Route> routes = new HashMap<String, Route>();
	final JsonObject seed;
	private final AtomicInteger ids = new AtomicInteger(1000);

	/** user mobile -> user record (userMobile, password, userId) */
	final Map<String, JsonObject> users = new HashMap<String, JsonObject>();
	/** token -> user mobile */
	final Map<String, String> tokens = new HashMap<String, String>();
	/** bizId + ":" + user mobile -> the SMS code last issued for it */
	final Map<String, String> codes = new HashMap<String, String>();
	/** uploaded pictures by name, served back under pic/ beside the seeded ones in stubs/backend/pic */
	final Map<String, byte[]> pictures = new HashMap<String, byte[]>();
	/** user mobile -> ids of the jobs that user collected */
	final Map<String, Set<String>> collections = new HashMap<String, Set<String>>();

	BackendServer(String dataFile) throws IOException {
		seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8))
				.getAsJsonObject();
		// listens where the hosts setting (stubs/hosts) points the app's host names: this machine
		http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("appserver.example"), PORT), 0);
		http.createContext("/", this::serve);
		UserApi.register(this);
		IndexApi.register(this);
		JobApi.register(this);
		ResumeApi.register(this);
		MineApi.register(this);
	}

	/** Starts the server once for this JVM; later calls return the running one. */
	public static synchronized BackendServer start() throws IOException {
		if (running == null) {
			running = new BackendServer("stubs/backend/data.json");
			running.http.start();
			System.out.println("backend: listening on " + running.http.getAddress());
		}
		return running;
	}

	public static synchronized void stop() {
		if (running != null) {
			running.http.stop(0);
			running = null;
		}
	}

	public static void main(String[] args) throws IOException {
		start();
	}

	private void serve(HttpExchange exchange) throws IOException {
		String[] segments = exchange.getRequestURI().getPath().split("/");
		String key = segments.length < 2 ? "" : segments[segments.length - 2] + "/" + segments[segments.length - 1];
		byte[] body;
		int status = 200;
		String type = "application/json; charset=utf-8";
		try {
			Request req = parse(exchange);
			if (key.startsWith("pic/")) {
				body = picture(segments[segments.length - 1]);
				type = "image/png";
				if (body == null) {
					status = 404;
					body = new byte[0];
				}
			} else {
				Route route = routes.get(key);
				JsonObject reply;
				if (route == null) {
					status = 404;
					reply = fail("没有这个接口: " + key);
				} else {
					try {
						reply = route.handle(req);
					} catch (LostSession e) {
						reply = fail("登录已失效，请重新登录");
						reply.addProperty("code", LOST_SESSION);
					}
				}
				System.out.println("backend: " + key + " " + req.params.keySet() + " -> " + reply);
				body = reply.toString().getBytes(StandardCharsets.UTF_8);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			status = 500;
			body = fail(String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static Request parse(HttpExchange exchange) throws IOException {
		Request req = new Request();
		readForm(exchange.getRequestURI().getRawQuery(), req);
		byte[] body = readAll(exchange.getRequestBody());
		String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
		if (contentType != null && contentType.startsWith("multipart/form-data")) {
			readMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), req);
		} else {
			readForm(new String(body, StandardCharsets.UTF_8), req);
		}
		return req;
	}

	private static void readForm(String form, Request req) {
		if (form == null || form.isEmpty()) return;
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq <= 0) continue;
			req.params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
					URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
	}

	/** Splits a multipart body: text parts become params, file parts files. */
	private static void readMultipart(byte[] body, String boundary, Request req) {
		String text = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : text.split("--" + boundary)) {
			int headerEnd = part.indexOf("\r\n\r\n");
			if (headerEnd < 0) continue;
			String headers = part.substring(0, headerEnd);
			String content = part.substring(headerEnd + 4);
			if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
			String name = between(headers, "name=\"", "\"");
			if (name == null) continue;
			byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
			if (headers.contains("filename=\"")) {
				req.files.put(name, bytes);
			} else {
				req.params.put(name, new String(bytes, StandardCharsets.UTF_8));
			}
		}
	}

	private static String between(String text, String start, String end) {
		int from = text.indexOf(start);
		if (from < 0) return null;
		from += start.length();
		return text.substring(from, text.indexOf(end, from));
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) out.write(buffer, 0, n);
		return out.toByteArray();
	}

	// ---- shared by the routes ----

	static JsonObject ok() {
		JsonObject reply = new JsonObject();
		reply.addProperty("code", 0);
		reply.addProperty("msg", "成功");
		return reply;
	}

	static JsonObject fail(String msg) {
		JsonObject reply = new JsonObject();
		reply.addProperty("code", 1);
		reply.addProperty("msg", msg);
		return reply;
	}

	/** An uploaded picture, else a seeded one, else null. */
	private byte[] picture(String name) throws IOException {
		byte[] bytes = pictures.get(name);
		if (bytes == null && Files.isRegularFile(Paths.get("stubs/backend/pic", name))) {
			bytes = Files.readAllBytes(Paths.get("stubs/backend/pic", name));
		}
		return bytes;
	}

	String nextId() {
		return String.valueOf(ids.incrementAndGet());
	}

	/** The mobile of the user whose token the request carries. */
	String userOf(Request req) throws LostSession {
		String mobile = tokens.get(req.param("token"));
		if (mobile == null) throw new LostSession();
		return mobile;
	}

	/** The seeded rows of one kind (companies, jobs, jobTypes, fairs, policies, banners). */
	JsonArray rows(String kind) {
		return seed.getAsJsonArray(kind);
	}

	/** The seeded row of that kind whose idKey has that value, or null. */
	JsonObject find(String kind, String idKey, String id) {
		for (JsonElement row : rows(kind)) {
			if (row.getAsJsonObject().get(idKey).getAsString().equals(id)) return row.getAsJsonObject();
		}
		return null;
	}

	/** One page of rows (page is 1-based, default 1) as {list, pageNo, pageSize, totalCount, totalPage}. */
	static JsonObject page(List<? extends JsonElement> rows, BackendServer.Request req) {
		int pageNo = Math.max(1, number(req.param("page"), 1));
		JsonArray list = new JsonArray();
		for (int i = (pageNo - 1) * PAGE_SIZE; i < rows.size() && i < pageNo * PAGE_SIZE; i++) {
			list.add(rows.get(i).deepCopy());
		}
		JsonObject page = new JsonObject();
		page.add("list", list);
		page.addProperty("pageNo", pageNo);
		page.addProperty("pageSize", PAGE_SIZE);
		page.addProperty("totalCount", rows.size());
		page.addProperty("totalPage", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
		return page;
	}

	static int number(String text, int otherwise) {
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	/** A route that answers the seeded row of that kind whose idKey the request sends, under replyKey. */
	Route detail(String kind, String idKey, String replyKey, String missing) {
		return req -> {
			JsonObject row = find(kind, idKey, req.param(idKey));
			if (row == null) return fail(missing);
			JsonObject reply = ok();
			reply.add(replyKey, row.deepCopy());
			return reply;
		};
	}

	Set<String> collected(String mobile) {
		return collections.computeIfAbsent(mobile, k -> new HashSet<String>());
	}

	/**
	 * A job as the lists and the detail screen read it: its own fields, its company's name,
	 * address and contact, whether this user collected it ("1"/"0") and, where the request sends
	 * longitude and latitude, the distance in km to it.
	 */
	JsonObject jobRow(JsonObject job, Request req) {
		JsonObject row = job.deepCopy();
		row.addProperty("id", job.get("jobId").getAsString());
		JsonObject company = find("companies", "companyId", job.get("companyId").getAsString());
		for (String key : new String[] { "companyName", "companyAddress", "companyContractPerson", "companyContractMobile" }) {
			row.add(key, company.get(key));
		}
		String mobile = tokens.get(req.param("token"));
		row.addProperty("isCollect", mobile != null && collected(mobile).contains(job.get("jobId").getAsString()) ? "1" : "0");
		row.addProperty("distance", distance(req, job));
		return row;
	}

	/** "1.2km" from the longitude and latitude the request sends to the job, "" when it sends none. */
	static String distance(Request req, JsonObject job) {
		try {
			double lng1 = Math.toRadians(Double.parseDouble(req.param("longitude")));
			double lat1 = Math.toRadians(Double.parseDouble(req.param("latitude")));
			double lng2 = Math.toRadians(job.get("longitude").getAsDouble());
			double lat2 = Math.toRadians(job.get("latitude").getAsDouble());
			double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
					+ Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
			return String.format("%.1fkm", 6371 * 2 * Math.asin(Math.sqrt(a)));
		} catch (NumberFormatException e) {
			return "";
		}
	}
}
