/*
 * Writes info-level messages under one fixed tag, xrjob.
 */
package com.xr.job.util;

import android.util.Log;

/**
 * 日志输出
 */
public class Logger {

	private static final String TAG = "xrjob";

	public static void LogI(String msg) {
		Log.i(TAG, msg);
	}
}
