package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The backend replacement's routes for the home page and its neighbours (see BackendServer): the
 * banner (image prefix and names), the home job list, job fairs, employment policies, picture
 * upload and user feedback. Banners, fairs and policies come from the seed file; uploaded pictures
 * go to server.pictures and are served back under pic/.
 */
class IndexApi {

	/** Where the app finds the banner and uploaded pictures: the core serves any .../pic/<name>. */
	static final String IMAGE_PREFIX = "http://appserver.example:7799/xrjob-web/pic/";

	static void register(final BackendServer server) {
		// feedback as sent: adviceId, userMobile ("" when sent without login), adviceContent, userContract, adviceTime
		final List<JsonObject> advices = new ArrayList<JsonObject>();

		// 首页参数: 图片地址前缀
		server.routes.put("index/initParam.htm", req -> {
			JsonObject reply = BackendServer.ok();
			reply.addProperty("imagePrefix", IMAGE_PREFIX);
			return reply;
		});

		// 首页轮播图: 图片名, 接在 imagePrefix 后面
		server.routes.put("index/banner.htm", req -> {
			JsonArray names = new JsonArray();
			for (JsonElement banner : server.rows("banners")) {
				names.add(banner.getAsJsonObject().get("bannerImage").getAsString());
			}
			JsonObject reply = BackendServer.ok();
			reply.add("bannerList", names);
			return reply;
		});

		// 首页职位列表, 最新发布的在前: page, longitude, latitude -> jobList
		server.routes.put("index/jobList.htm", req -> {
			List<JsonElement> newest = new ArrayList<JsonElement>(server.rows("jobs").asList());
			newest.sort(Comparator.comparing((JsonElement job) -> job.getAsJsonObject().get("createTime").getAsString()).reversed());
			JsonArray jobs = new JsonArray();
			for (JsonElement job : BackendServer.page(newest, req).getAsJsonArray("list")) {
				jobs.add(server.jobRow(job.getAsJsonObject(), req));
			}
			JsonObject reply = BackendServer.ok();
			reply.add("jobList", jobs);
			return reply;
		});

		// 招聘会列表: page -> page.list
		server.routes.put("index/queryFairPage.htm", req -> {
			JsonObject reply = BackendServer.ok();
			reply.add("page", BackendServer.page(server.rows("fairs").asList(), req));
			return reply;
		});

		// 招聘会详情: fairId -> fair
		server.routes.put("index/queryFairDetail.htm", server.detail("fairs", "fairId", "fair", "没有找到该招聘会"));

		// 就业政策列表: page -> page.list
		server.routes.put("index/queryPolicyPage.htm", req -> {
			JsonObject reply = BackendServer.ok();
			reply.add("page", BackendServer.page(server.rows("policies").asList(), req));
			return reply;
		});

		// 就业政策详情: policyId -> policy
		server.routes.put("index/queryPolicyDetail.htm", server.detail("policies", "policyId", "policy", "没有找到该政策"));

		// 上传图片: multipart 文件 fileName -> picUrl (相对地址 pic/<名字>, 应用接在自己的地址后面)
		server.routes.put("index/uploadPic.htm", req -> {
			byte[] bytes = req.files.get("fileName");
			if (bytes == null || bytes.length == 0) return BackendServer.fail("没有收到图片");
			String name = "up" + server.nextId() + ".png";
			server.pictures.put(name, bytes);
			JsonObject reply = BackendServer.ok();
			reply.addProperty("picUrl", "pic/" + name);
			return reply;
		});

		// 意见反馈: adviceContent, userContract, 登录时带 token
		server.routes.put("index/userAdvice.htm", req -> {
			String mobile = req.param("token").isEmpty() ? "" : server.userOf(req);
			if (req.param("adviceContent").isEmpty()) return BackendServer.fail("反馈内容不能为空");
			JsonObject advice = new JsonObject();
			advice.addProperty("adviceId", server.nextId());
			advice.addProperty("userMobile", mobile);
			advice.addProperty("adviceContent", req.param("adviceContent"));
			advice.addProperty("userContract", req.param("userContract"));
			advice.addProperty("adviceTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
			advices.add(advice);
			return BackendServer.ok();
		});
	}
}
