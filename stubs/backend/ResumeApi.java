package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend replacement's routes for Resume: each user's one resume, their work experience and
 * education records, delivering the resume to a job and the company blacklist (both kept by
 * MineApi). Every route needs the user's token. See BackendServer.
 */
class ResumeApi {

	/** The resume's fields, sent as "resume.xxx" (AddResumeParam) and read back under "resume". */
	private static final String[] RESUME_FIELDS = { "resumeName", "resumePic", "resumeUserName", "sex", "highDegree",
			"workYear", "birthDate", "liveAreaId", "userMobile", "userEmail", "jobStatus", "toJobDate", "jobType",
			"intentCityId", "salaryId", "userDescribe", "resumeVisibility", "intentJobId" };
	/** A work experience's fields, sent as "request.xxx" (AddWorkExParam) and listed as they are. */
	private static final String[] WORK_FIELDS = { "startDate", "endDate", "companyName", "userJob", "workDescribe" };
	/** An education's fields, sent as "request.xxx" (AddEduExParam) and listed as they are. */
	private static final String[] EDUCATION_FIELDS = { "startDate", "endDate", "schoolName", "professionalName",
			"professionalDescribe", "educationGrade" };

	/** user mobile -> that user's resume (resumeId and the RESUME_FIELDS sent) */
	static final Map<String, JsonObject> resumes = new HashMap<String, JsonObject>();
	/** user mobile -> that user's work experiences, in the order added */
	static final Map<String, List<JsonObject>> works = new HashMap<String, List<JsonObject>>();
	/** user mobile -> that user's educations, in the order added */
	static final Map<String, List<JsonObject>> educations = new HashMap<String, List<JsonObject>>();

	static void register(BackendServer server) {
		// 我的简历: 没有简历时返回失败, 各读取处显示msg
		server.routes.put("resume/queryMyResume.htm", req -> {
			JsonObject resume = resumes.get(server.userOf(req));
			if (resume == null) return BackendServer.fail("你还没有简历，请先添加简历");
			JsonObject reply = BackendServer.ok();
			reply.add("resume", resumeView(server, resume));
			return reply;
		});
		server.routes.put("resume/addResume.htm", req -> {
			String mobile = server.userOf(req);
			if (resumes.containsKey(mobile)) return BackendServer.fail("你已经有简历了，请修改简历");
			if (req.param("resume.intentJobId").isEmpty()) return BackendServer.fail("请选择期望职位");
			JsonObject resume = new JsonObject();
			resume.addProperty("resumeId", server.nextId());
			copy(req, "resume.", RESUME_FIELDS, resume);
			resumes.put(mobile, resume);
			return BackendServer.ok();
		});
		server.routes.put("resume/updateResume.htm", req -> {
			JsonObject resume = resumes.get(server.userOf(req));
			if (resume == null || !resume.get("resumeId").getAsString().equals(req.param("resume.resumeId"))) {
				return BackendServer.fail("简历不存在");
			}
			if (req.params.containsKey("resume.intentJobId") && req.param("resume.intentJobId").isEmpty()) {
				return BackendServer.fail("请选择期望职位");
			}
			copy(req, "resume.", RESUME_FIELDS, resume);
			return BackendServer.ok();
		});

		// 工作经历
		server.routes.put("resume/queryMyWork.htm", req -> list(rows(works, server.userOf(req))));
		server.routes.put("resume/addWork.htm", req -> {
			List<JsonObject> rows = rows(works, server.userOf(req));
			JsonObject work = new JsonObject();
			work.addProperty("workId", Integer.parseInt(server.nextId()));
			copy(req, "request.", WORK_FIELDS, work);
			rows.add(work);
			return BackendServer.ok();
		});
		server.routes.put("resume/updateWork.htm", req -> {
			JsonObject work = row(rows(works, server.userOf(req)), "workId", req.param("request.workId"));
			if (work == null) return BackendServer.fail("工作经历不存在");
			copy(req, "request.", WORK_FIELDS, work);
			return BackendServer.ok();
		});
		server.routes.put("resume/deleteWork.htm", req -> {
			List<JsonObject> rows = rows(works, server.userOf(req));
			if (!rows.remove(row(rows, "workId", req.param("workId")))) return BackendServer.fail("工作经历不存在");
			return BackendServer.ok();
		});

		// 教育经历
		server.routes.put("resume/queryMyEducation.htm", req -> list(rows(educations, server.userOf(req))));
		server.routes.put("resume/addEducation.htm", req -> {
			List<JsonObject> rows = rows(educations, server.userOf(req));
			int id = Integer.parseInt(server.nextId());
			JsonObject education = new JsonObject();
			education.addProperty("educationId", id);
			education.addProperty("id", id);
			copy(req, "request.", EDUCATION_FIELDS, education);
			rows.add(education);
			return BackendServer.ok();
		});
		server.routes.put("resume/updateEducation.htm", req -> {
			JsonObject education = row(rows(educations, server.userOf(req)), "educationId",
					req.param("request.educationId"));
			if (education == null) return BackendServer.fail("教育经历不存在");
			copy(req, "request.", EDUCATION_FIELDS, education);
			return BackendServer.ok();
		});
		server.routes.put("resume/deleteEducation.htm", req -> {
			List<JsonObject> rows = rows(educations, server.userOf(req));
			if (!rows.remove(row(rows, "educationId", req.param("educationId")))) {
				return BackendServer.fail("教育经历不存在");
			}
			return BackendServer.ok();
		});

		// 投递简历: 记在MineApi的投递记录里
		server.routes.put("resume/delivery.htm", req -> {
			String mobile = server.userOf(req);
			String jobId = req.param("jobId");
			if (server.find("jobs", "jobId", jobId) == null) return BackendServer.fail("该职位不存在");
			if (!resumes.containsKey(mobile)) return BackendServer.fail("你还没有简历，请先添加简历");
			if (!MineApi.deliver(server, mobile, jobId)) return BackendServer.fail("你已经投递过该职位");
			return BackendServer.ok();
		});

		// 黑名单: 企业id记在MineApi.blacklist里
		server.routes.put("resume/addBlacklist.htm", req -> {
			String mobile = server.userOf(req);
			String companyId = req.param("companyId");
			if (server.find("companies", "companyId", companyId) == null) return BackendServer.fail("该企业不存在");
			if (!MineApi.blacklist(mobile).add(companyId)) return BackendServer.fail("该企业已在黑名单中");
			return BackendServer.ok();
		});
		server.routes.put("resume/deleteBlacklist.htm", req -> {
			String mobile = server.userOf(req);
			if (!MineApi.blacklist(mobile).remove(req.param("companyId"))) {
				return BackendServer.fail("黑名单中没有该企业");
			}
			return BackendServer.ok();
		});
	}

	/**
	 * The resume as QueryResumeInfoVO reads it: its fields, plus intentJobList (one
	 * {intentJobName} per id in intentJobId, named from the job category tree, or the value itself
	 * when it names no category), intentJobName (the first of them) and jobList (intentJobId as sent).
	 */
	private static JsonObject resumeView(BackendServer server, JsonObject resume) {
		JsonObject view = resume.deepCopy();
		String intentJobId = resume.has("intentJobId") ? resume.get("intentJobId").getAsString() : "";
		JsonArray intentJobList = new JsonArray();
		for (String id : intentJobId.split(",")) {
			if (id.trim().isEmpty()) continue;
			String path = JobApi.typePath(server.rows("jobTypes"), id.trim());
			JsonObject intentJob = new JsonObject();
			intentJob.addProperty("intentJobName", path.isEmpty() ? id.trim() : path.substring(path.lastIndexOf('-') + 1));
			intentJobList.add(intentJob);
		}
		view.add("intentJobList", intentJobList);
		if (intentJobList.size() > 0) view.add("intentJobName", intentJobList.get(0).getAsJsonObject().get("intentJobName"));
		view.addProperty("jobList", intentJobId);
		return view;
	}

	/** Copies the fields the request sends (prefix + field) into the row; numbers stay numbers where the app reads Integers. */
	private static void copy(BackendServer.Request req, String prefix, String[] fields, JsonObject row) {
		for (String field : fields) {
			if (!req.params.containsKey(prefix + field)) continue;
			String value = req.param(prefix + field);
			if (field.equals("intentCityId") || field.equals("educationGrade")) {
				row.addProperty(field, Integer.valueOf(value));
			} else {
				row.addProperty(field, value);
			}
		}
	}

	private static List<JsonObject> rows(Map<String, List<JsonObject>> byUser, String mobile) {
		return byUser.computeIfAbsent(mobile, k -> new ArrayList<JsonObject>());
	}

	private static JsonObject row(List<JsonObject> rows, String idKey, String id) {
		for (JsonObject row : rows) {
			if (row.get(idKey).getAsString().equals(id)) return row;
		}
		return null;
	}

	/** code 0 and the rows under "list", as the list screens read them. */
	private static JsonObject list(List<JsonObject> rows) {
		JsonObject reply = BackendServer.ok();
		JsonArray list = new JsonArray();
		for (JsonObject row : rows) list.add(row.deepCopy());
		reply.add("list", list);
		return reply;
	}
}
