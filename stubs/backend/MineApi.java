package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The backend replacement's routes for Mine (see BackendServer): the logged-in user's collected
 * jobs, the jobs they delivered a resume to and the companies they blacklisted. Deliveries and the
 * blacklist are written by ResumeApi (resume/delivery.htm, resume/addBlacklist.htm,
 * resume/deleteBlacklist.htm) through deliver() and blacklist().
 */
class MineApi {

	/** user mobile -> that user's deliveries ({jobId, deliveryTime}), oldest first */
	static final Map<String, List<JsonObject>> deliveries = new HashMap<String, List<JsonObject>>();
	/** user mobile -> ids of the companies that user blacklisted, in the order added */
	static final Map<String, Set<String>> blacklists = new HashMap<String, Set<String>>();

	/**
	 * Records that this user delivered a resume to that job (the caller checks that the job
	 * exists). Returns false when this user already delivered to it.
	 */
	static boolean deliver(BackendServer server, String mobile, String jobId) {
		List<JsonObject> records = deliveries.computeIfAbsent(mobile, k -> new ArrayList<JsonObject>());
		for (JsonObject record : records) {
			if (record.get("jobId").getAsString().equals(jobId)) return false;
		}
		JsonObject record = new JsonObject();
		record.addProperty("jobId", jobId);
		record.addProperty("deliveryTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		records.add(record);
		return true;
	}

	/** The live set of company ids this user blacklisted (add to it / remove from it to change it). */
	static Set<String> blacklist(String mobile) {
		return blacklists.computeIfAbsent(mobile, k -> new LinkedHashSet<String>());
	}

	static void register(BackendServer server) {
		// 我的收藏: page.list 为职位
		server.routes.put("mine/queryCollectList.htm", req -> {
			Set<String> collected = server.collected(server.userOf(req));
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonElement job : server.rows("jobs")) {
				if (collected.contains(job.getAsJsonObject().get("jobId").getAsString())) {
					rows.add(server.jobRow(job.getAsJsonObject(), req));
				}
			}
			JsonObject reply = BackendServer.ok();
			reply.add("page", BackendServer.page(rows, req));
			return reply;
		});

		// 职位申请记录: page.list 为投递过的职位, 最近投递的在前
		server.routes.put("mine/queryDeliveryList.htm", req -> {
			List<JsonObject> records = deliveries.get(server.userOf(req));
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (int i = records == null ? -1 : records.size() - 1; i >= 0; i--) {
				JsonObject job = server.find("jobs", "jobId", records.get(i).get("jobId").getAsString());
				if (job == null) continue;
				JsonObject row = server.jobRow(job, req);
				row.add("deliveryTime", records.get(i).get("deliveryTime"));
				rows.add(row);
			}
			JsonObject reply = BackendServer.ok();
			reply.add("page", BackendServer.page(rows, req));
			return reply;
		});

		// 企业黑名单: page.list 为企业 (companyId, companyName, companyAddress ...)
		server.routes.put("mine/queryBlackList.htm", req -> {
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (String companyId : blacklist(server.userOf(req))) {
				JsonObject company = server.find("companies", "companyId", companyId);
				if (company != null) rows.add(company.deepCopy());
			}
			JsonObject reply = BackendServer.ok();
			reply.add("page", BackendServer.page(rows, req));
			return reply;
		});
	}
}
