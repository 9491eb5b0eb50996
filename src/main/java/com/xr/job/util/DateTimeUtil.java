/*
 * Converts dates between the two formats through one shared parse-then-format helper.
 */
package com.xr.job.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期格式转换: 与服务器交互用 yyyy-MM-dd, 界面显示用 yyyy年MM月dd日
 */
public class DateTimeUtil {

	private static final String ENGLIST_FORMAT = "yyyy-MM-dd";
	private static final String DATE_FORMAT = "yyyy年MM月dd日";

	// 服务器格式转为显示格式, 如 2015-03-08 转为 2015年03月08日; 不是该格式时原样返回
	public static String getEnglistToDate(String englist) {
		return convert(englist, ENGLIST_FORMAT, DATE_FORMAT);
	}

	// 显示格式转为服务器格式, 如 2015年03月08日 转为 2015-03-08; 不是该格式时原样返回
	public static String getDateToEnglist(String date) {
		return convert(date, DATE_FORMAT, ENGLIST_FORMAT);
	}

	private static String convert(String text, String from, String to) {
		// Null or empty input gives an empty string rather than null.
		if (text == null || text.length() == 0) {
			return "";
		}
		SimpleDateFormat fromFormat = new SimpleDateFormat(from, Locale.CHINESE);
		// Strict parsing rejects impossible dates: 2015-02-30 is returned unchanged rather than
		// rolled into March.
		fromFormat.setLenient(false);
		try {
			// Only a leading date is parsed, so any trailing text after it is dropped.
			return new SimpleDateFormat(to, Locale.CHINESE).format(fromFormat.parse(text));
		} catch (ParseException e) {
			return text;
		}
	}
}
