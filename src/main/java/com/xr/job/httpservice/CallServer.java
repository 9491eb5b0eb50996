/*
 * Builds a device identifier and sends form-encoded POST requests, returning the reply body as
 * text; getInstance hands out one shared instance.
 */
package com.xr.job.httpservice;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.xr.job.config.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.UUID;

/**
 * 与服务器通信
 */
public class CallServer {

	private static CallServer callServer;

	private CallServer() {
	}

	public static CallServer getInstance() {
		if (callServer == null) {
			callServer = new CallServer();
		}
		return callServer;
	}

	/**
	 * 手机唯一标识: 由设备号、SIM卡序列号和ANDROID_ID生成的UUID
	 */
	public String getMyUUID(Context context, TelephonyManager tm) {
		// Concatenating with "" turns a null id into the text "null", so hashCode never meets a
		// null.
		String tmDevice = "" + tm.getDeviceId();
		String tmSerial = "" + tm.getSimSerialNumber();
		String androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// The ANDROID_ID hash becomes the most significant bits; the device id hash, shifted up 32
		// bits, is combined with the SIM serial hash to form the least significant bits.
		UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
		return deviceUuid.toString();
	}

	/**
	 * 以表单方式POST参数到url, 返回服务器应答
	 */
	public String post(String url, Map<String, String> params) throws IOException {
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (body.length() > 0) {
				body.append('&');
			}
			// Keys and values are URL-encoded as UTF-8, so no value may be null.
			body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(AppConfig.CONNECTION_TIME_OUT);
			conn.setReadTimeout(AppConfig.CONNECTION_TIME_OUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			// An error status makes getInputStream throw, so callers see an IOException rather
			// than an error body.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream result = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				result.write(buffer, 0, len);
			}
			in.close();
			return result.toString("UTF-8");
		} finally {
			// The connection is released whether the body was read or an exception was thrown.
			conn.disconnect();
		}
	}
}
