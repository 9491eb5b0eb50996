package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The backend replacement's routes for Job (see BackendServer): the job list filtered and paged as
 * the app asks, the job category tree, a company's details, collecting a job and complaints.
 */
class JobApi {

	/** Lowest monthly pay of each entry of the app's wage filter ("1500及以上", "2000及以上", ...). */
	static final int[] SALARY_STEPS = { 1500, 2000, 3000, 4000, 5000, 6000, 7000, 8000, 9000, 10000 };

	/** Km bounds of each entry of the app's distance filter ("1km以内", "1km-5km", "5km-7km", "7km以上"). */
	static final double[] DISTANCE_STEPS = { 0, 1, 5, 7, Double.MAX_VALUE };

	/** The entries of the app's welfare filter, as a job's "welfare" lists them. */
	static final String[] WELFARES = { "包吃住", "五险一金", "交通便利", "有地铁站", "有饭补贴" };

	/** Complaints received, oldest first. */
	static final List<JsonObject> complaints = new ArrayList<JsonObject>();

	static void register(BackendServer server) {
		// 职位列表: request.jobName / request.companyName / request.typeId / request.salaryId / request.distanceId /
		// request.welfareId, longitude/latitude, page
		server.routes.put("job/queryJobList.htm", req -> {
			String jobName = req.param("request.jobName");
			String companyName = req.param("request.companyName");
			int salaryId = BackendServer.number(req.param("request.salaryId"), -1);
			int distanceId = BackendServer.number(req.param("request.distanceId"), -1);
			int welfareId = BackendServer.number(req.param("request.welfareId"), -1);
			String typeId = req.param("request.typeId");
			List<String> leaves = typeId.isEmpty() ? null : leavesUnder(server.rows("jobTypes"), typeId);
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonElement element : server.rows("jobs")) {
				JsonObject job = element.getAsJsonObject();
				JsonObject company = server.find("companies", "companyId", job.get("companyId").getAsString());
				if (!jobName.isEmpty() && !job.get("jobName").getAsString().contains(jobName)
						&& !typePath(server.rows("jobTypes"), job.get("typeId").getAsString()).contains(jobName)) continue;
				if (!companyName.isEmpty() && !company.get("companyName").getAsString().contains(companyName)) continue;
				if (leaves != null && !leaves.contains(job.get("typeId").getAsString())) continue;
				if (salaryId >= 0 && job.get("salaryId").getAsInt() < salaryId) continue;
				if (welfareId >= 0 && !job.getAsJsonArray("welfare").contains(new JsonPrimitive(WELFARES[welfareId]))) continue;
				JsonObject row = server.jobRow(job, req);
				// 距离未知的职位不在任何距离范围内
				if (distanceId >= 0 && (km(row) < DISTANCE_STEPS[distanceId] || km(row) >= DISTANCE_STEPS[distanceId + 1])) continue;
				rows.add(row);
			}
			// 有位置时由近到远, 否则最新的在前
			final boolean located = !req.param("longitude").isEmpty() && !req.param("latitude").isEmpty();
			Collections.sort(rows, new Comparator<JsonObject>() {
				public int compare(JsonObject a, JsonObject b) {
					if (located) {
						return Double.compare(km(a), km(b));
					}
					return b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString());
				}
			});
			JsonObject reply = BackendServer.ok();
			reply.add("jobs", BackendServer.page(rows, req));
			return reply;
		});

		// 职位分类: 三级分类树
		server.routes.put("job/queryJobTypeList.htm", req -> {
			JsonObject reply = BackendServer.ok();
			reply.add("list", server.rows("jobTypes").deepCopy());
			return reply;
		});

		// 企业信息
		server.routes.put("job/queryCompanyImformation.htm", server.detail("companies", "companyId", "company", "该企业不存在"));

		// 收藏职位 (只加不减, 应用里没有取消收藏)
		server.routes.put("job/collect.htm", req -> {
			String mobile = server.userOf(req);
			String jobId = req.param("jobId");
			if (server.find("jobs", "jobId", jobId) == null) return BackendServer.fail("该职位不存在");
			if (!server.collected(mobile).add(jobId)) return BackendServer.fail("您已收藏过该职位");
			return BackendServer.ok();
		});

		// 信息举报: 未登录也可举报, 留下联系方式即可
		server.routes.put("job/userComplain.htm", req -> {
			String content = req.param("request.complainContent");
			if (content.isEmpty()) return BackendServer.fail("举报内容不能为空");
			JsonObject complaint = new JsonObject();
			complaint.addProperty("complainId", server.nextId());
			complaint.addProperty("complainContent", content);
			complaint.addProperty("userContract", req.param("request.userContract"));
			complaint.addProperty("objType", req.param("request.objType"));
			complaint.addProperty("objId", req.param("request.objId"));
			String mobile = server.tokens.get(req.param("token"));
			if (mobile != null) complaint.addProperty("userMobile", mobile);
			complaint.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			complaints.add(complaint);
			System.out.println("backend: complaint " + complaint);
			return BackendServer.ok();
		});
	}


	/** The km of a job row's "1.2km" distance. */
	private static double km(JsonObject row) {
		String distance = row.get("distance").getAsString();
		return distance.isEmpty() ? Double.MAX_VALUE : Double.parseDouble(distance.replace("km", "").replace(',', '.'));
	}

	/** The ids of the third-level types at or under the type with that id (none when no such type). */
	static List<String> leavesUnder(JsonArray groups, String typeId) {
		List<String> leaves = new ArrayList<String>();
		for (JsonElement g : groups) {
			JsonObject group = g.getAsJsonObject();
			boolean inGroup = group.get("typeId").getAsString().equals(typeId);
			for (JsonElement s : group.getAsJsonArray("secondList")) {
				JsonObject second = s.getAsJsonObject();
				boolean inSecond = inGroup || second.get("typeId").getAsString().equals(typeId);
				for (JsonElement t : second.getAsJsonArray("thirdList")) {
					String id = t.getAsJsonObject().get("typeId").getAsString();
					if (inSecond || id.equals(typeId)) leaves.add(id);
				}
			}
		}
		return leaves;
	}

	/**
	 * The names of a third-level type and its parents joined as the category picker sends them
	 * ("服务业-餐饮-服务员"), "" for an unknown id.
	 */
	static String typePath(JsonArray groups, String typeId) {
		for (JsonElement g : groups) {
			JsonObject group = g.getAsJsonObject();
			for (JsonElement s : group.getAsJsonArray("secondList")) {
				JsonObject second = s.getAsJsonObject();
				for (JsonElement t : second.getAsJsonArray("thirdList")) {
					JsonObject third = t.getAsJsonObject();
					if (third.get("typeId").getAsString().equals(typeId)) {
						return group.get("typeName").getAsString() + "-" + second.get("typeName").getAsString() + "-"
								+ third.get("typeName").getAsString();
					}
				}
			}
		}
		return "";
	}
}
