/*
 * Reads the app's version name from the package manager for the given context.
 */
package com.xr.job.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class AppUtil {

	private Context mContext;

	public AppUtil(Context context) {
		this.mContext = context;
	}

	// 当前版本名
	public String getVersion() {
		try {
			return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// An unknown package yields an empty version string.
			return "";
		}
	}
}
