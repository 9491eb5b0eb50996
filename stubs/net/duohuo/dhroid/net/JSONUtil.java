// Working replacement for net.duohuo.dhroid.net.JSONUtil (library not served): own code written from the app's calls.
package net.duohuo.dhroid.net;

import org.json.JSONObject;

/**
 * 从 JSONObject 安全取值, key 可以是 "a.b.c" 路径.
 */
public class JSONUtil {

	/** 取不到或为 JSON null 时返回 null */
	public static Object get(JSONObject jo, String path) {
		Object o = jo;
		for (String key : path.split("\\.")) {
			if (!(o instanceof JSONObject)) {
				return null;
			}
			o = ((JSONObject) o).opt(key);
		}
		return o == JSONObject.NULL ? null : o;
	}

	/** 取不到返回 null */
	public static String getString(JSONObject jo, String key) {
		Object o = get(jo, key);
		return o == null ? null : o.toString();
	}

	/** 取不到或不是数字返回 0 */
	public static int getInt(JSONObject jo, String key) {
		Object o = get(jo, key);
		if (o instanceof Number) {
			return ((Number) o).intValue();
		}
		try {
			return Integer.parseInt(String.valueOf(o));
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
