package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

/**
 * The backend replacement's routes for accounts (see BackendServer): SMS codes, which it "sends"
 * by printing them on its console, registration, login with tokens, finding and changing the
 * password. Users live in server.users, tokens in server.tokens, codes in server.codes.
 */
class UserApi {

	/** bizId of the code asked for on the register screen (RegisterActivity) */
	static final String BIZ_REGISTER = "JOB_RES";
	/** bizId of the code asked for on the find-password screen (FindPassActivity) */
	static final String BIZ_FIND_PASSWORD = "JOB_PWD";

	private static final SecureRandom random = new SecureRandom();

	static void register(final BackendServer server) {
		final Map<String, String> codes = server.codes;

		// 发送短信验证码: userMobile, bizId
		server.routes.put("sms/sendCode.htm", req -> {
			String mobile = req.param("userMobile");
			String bizId = req.param("bizId");
			if (!mobile.matches("1\\d{10}")) return BackendServer.fail("请输入正确的手机号");
			if (BIZ_REGISTER.equals(bizId)) {
				if (server.users.containsKey(mobile)) return BackendServer.fail("该手机号已注册");
			} else if (BIZ_FIND_PASSWORD.equals(bizId)) {
				if (!server.users.containsKey(mobile)) return BackendServer.fail("该手机号未注册");
			} else {
				return BackendServer.fail("未知的短信业务类型");
			}
			String code = String.format("%06d", random.nextInt(1000000));
			codes.put(bizId + ":" + mobile, code);
			System.out.println("SMS to " + mobile + ": " + code);
			return BackendServer.ok();
		});

		// 注册: userMobile, code, password, surePassword
		server.routes.put("user/register.htm", req -> {
			String mobile = req.param("userMobile");
			String password = req.params.getOrDefault("password", "");
			if (!mobile.matches("1\\d{10}")) return BackendServer.fail("请输入正确的手机号");
			if (server.users.containsKey(mobile)) return BackendServer.fail("该手机号已注册");
			if (!checkCode(codes, BIZ_REGISTER, mobile, req.param("code"))) return BackendServer.fail("验证码不正确");
			if (password.isEmpty()) return BackendServer.fail("密码不能为空");
			if (!password.equals(req.params.get("surePassword"))) return BackendServer.fail("两次输入的密码不一致");
			JsonObject user = new JsonObject();
			user.addProperty("userMobile", mobile);
			user.addProperty("password", password);
			user.addProperty("userId", server.nextId());
			server.users.put(mobile, user);
			codes.remove(BIZ_REGISTER + ":" + mobile); // 验证码只用一次
			return BackendServer.ok();
		});

		// 登录: userMobile, password -> result.token (PersonLoginVO)
		server.routes.put("user/login.htm", req -> {
			JsonObject user = server.users.get(req.param("userMobile"));
			if (user == null) return BackendServer.fail("用户不存在");
			if (!user.get("password").getAsString().equals(req.params.get("password"))) return BackendServer.fail("密码错误");
			String token = UUID.randomUUID().toString().replace("-", "");
			server.tokens.put(token, req.param("userMobile"));
			JsonObject result = new JsonObject();
			result.addProperty("token", token);
			JsonObject reply = BackendServer.ok();
			reply.add("result", result);
			return reply;
		});

		// 忘记密码: userMobile, code, newPwd, sureNewPwd
		server.routes.put("user/forgetPwd.htm", req -> {
			String mobile = req.param("userMobile");
			JsonObject user = server.users.get(mobile);
			if (user == null) return BackendServer.fail("该手机号未注册");
			if (!checkCode(codes, BIZ_FIND_PASSWORD, mobile, req.param("code"))) return BackendServer.fail("验证码不正确");
			JsonObject problem = checkNewPassword(req);
			if (problem != null) return problem;
			user.addProperty("password", req.params.get("newPwd"));
			codes.remove(BIZ_FIND_PASSWORD + ":" + mobile);
			return BackendServer.ok();
		});

		// 修改密码: token, password (旧密码), newPwd, sureNewPwd
		server.routes.put("user/changePwd.htm", req -> {
			JsonObject user = server.users.get(server.userOf(req));
			if (!user.get("password").getAsString().equals(req.params.get("password"))) return BackendServer.fail("旧密码不正确");
			JsonObject problem = checkNewPassword(req);
			if (problem != null) return problem;
			user.addProperty("password", req.params.get("newPwd"));
			return BackendServer.ok();
		});
	}

	/** The code last issued to that mobile for that business, as the console showed it; null when none. */
	static String lastCode(BackendServer server, String bizId, String mobile) {
		return server.codes.get(bizId + ":" + mobile);
	}

	/** Whether code is the one last issued to that mobile for that business. */
	private static boolean checkCode(Map<String, String> codes, String bizId, String mobile, String code) {
		return !code.isEmpty() && code.equals(codes.get(bizId + ":" + mobile));
	}

	/** The failure reply for newPwd / sureNewPwd, or null when they will do. */
	private static JsonObject checkNewPassword(BackendServer.Request req) {
		String newPwd = req.params.getOrDefault("newPwd", "");
		if (newPwd.isEmpty()) return BackendServer.fail("新密码不能为空");
		if (!newPwd.equals(req.params.get("sureNewPwd"))) return BackendServer.fail("两次输入的密码不一致");
		return null;
	}
}
