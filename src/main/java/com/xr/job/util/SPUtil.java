/*
 * Keeps string values in one private preferences file named by AppConfig.INIT_USER_INFO, such as
 * the lastx and lasty coordinates saved by the location listener.
 */
package com.xr.job.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.xr.job.config.AppConfig;

/**
 * 用户信息存储(SharedPreferences)
 */
public class SPUtil {

	private static SharedPreferences getUserInfoSP(Context context) {
		return context.getSharedPreferences(AppConfig.INIT_USER_INFO, Context.MODE_PRIVATE);
	}

	// 保存
	public static void saveToUserInfo(Context context, String key, String value) {
		// commit writes synchronously on the calling thread, and its success flag is ignored.
		getUserInfoSP(context).edit().putString(key, value).commit();
	}

	// 读取, 没有保存过时返回null
	public static String getUserInfo(Context context, String key) {
		return getUserInfoSP(context).getString(key, null);
	}

	// 删除
	public static void RemoveUserInfo(Context context, String key) {
		getUserInfoSP(context).edit().remove(key).commit();
	}
}
