// Working replacement for net.duohuo.dhroid.net.Response (library not served): own code written from the app's calls.
package net.duohuo.dhroid.net;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求的返回: 服务器返回的 JSON, 以及附加的数据(如上传进度).
 */
public class Response {

	private final Boolean success;
	private final String body;
	private JSONObject json;
	private final Map<String, Object> bundle = new HashMap<String, Object>();

	/** ok: HTTP 交换成功. 有 body 时还须是 JSON 才算成功; 没有 body 的(上传进度)只看 ok. */
	Response(boolean ok, String body) {
		this.body = body;
		if (body != null) {
			try {
				json = new JSONObject(body);
			} catch (JSONException e) {
				json = null;
			}
		}
		this.success = ok && (body == null || json != null);
	}

	public Boolean isSuccess() {
		return success;
	}

	public JSONObject jSON() {
		return json;
	}

	/** 按 "a.b.list" 这样的路径取数组, 取不到返回 null */
	public JSONArray jSONArrayFrom(String path) {
		Object o = JSONUtil.get(json, path);
		return o instanceof JSONArray ? (JSONArray) o : null;
	}

	public Object getBundle(String key) {
		return bundle.get(key);
	}

	void addBundle(String key, Object value) {
		bundle.put(key, value);
	}

	@Override
	public String toString() {
		return String.valueOf(body);
	}
}
