/*
 * Gives the path of the external storage root, read fresh on each call.
 */
package com.xr.job.util.imageUtils;

import android.os.Environment;

/**
 * 系统相关的工具方法
 */
public class OSUtils {

	/**
	 * 取得SD卡根目录的路径，调用方在后面拼上"/文件名"。
	 */
	public static String getSdCardDirectory() {
		return Environment.getExternalStorageDirectory().getPath();
	}
}
