// Working replacement for net.duohuo.dhroid.net.DhNet (library not served): own code written from the app's calls.
package net.duohuo.dhroid.net;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一次网络请求: url + 参数. 请求在后台线程执行, 结果在主线程交给 NetTask.doInUI.
 */
public class DhNet {

	private static final Handler UI = new Handler(Looper.getMainLooper());

	private final String url;
	private final Map<String, Object> params = new LinkedHashMap<String, Object>();

	public DhNet(String url) {
		this.url = url;
	}

	public DhNet(String url, Map<String, Object> params) {
		this.url = url;
		if (params != null) {
			this.params.putAll(params);
		}
	}

	public DhNet addParam(String key, Object value) {
		params.put(key, value);
		return this;
	}

	public void doGet(final NetTask task) {
		final String query = encode();
		run(task, new Call() {
			public HttpURLConnection open() throws IOException {
				String u = query.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + query;
				return (HttpURLConnection) new URL(u).openConnection();
			}
		});
	}

	public void doPost(final NetTask task) {
		final byte[] body = encode().getBytes(StandardCharsets.UTF_8);
		run(task, new Call() {
			public HttpURLConnection open() throws IOException {
				HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setDoOutput(true);
				conn.setRequestMethod("POST");
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(body);
				out.close();
				return conn;
			}
		});
	}

	/** multipart 上传: 参数 + 文件(字段名 name). 上传中多次回调 uploading=true 及 length/total, 最后一次 uploading=false 带服务器返回. */
	public void upload(final String name, final File file, final NetTask task) {
		run(task, new Call() {
			public HttpURLConnection open() throws IOException {
				String boundary = "----dhnet" + System.currentTimeMillis();
				HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setDoOutput(true);
				conn.setRequestMethod("POST");
				conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
				StringBuilder head = new StringBuilder();
				for (Map.Entry<String, Object> e : params.entrySet()) {
					if (e.getValue() == null) continue;
					head.append("--").append(boundary).append("\r\n")
							.append("Content-Disposition: form-data; name=\"").append(e.getKey()).append("\"\r\n\r\n")
							.append(e.getValue()).append("\r\n");
				}
				head.append("--").append(boundary).append("\r\n")
						.append("Content-Disposition: form-data; name=\"").append(name)
						.append("\"; filename=\"").append(file.getName()).append("\"\r\n")
						.append("Content-Type: application/octet-stream\r\n\r\n");
				long total = file.length();
				conn.setChunkedStreamingMode(8192);
				OutputStream out = conn.getOutputStream();
				out.write(head.toString().getBytes(StandardCharsets.UTF_8));
				InputStream in = new FileInputStream(file);
				byte[] buf = new byte[8192];
				long length = 0;
				int n;
				while ((n = in.read(buf)) != -1) {
					out.write(buf, 0, n);
					length += n;
					Response progress = new Response(true, null);
					progress.addBundle("uploading", Boolean.TRUE);
					progress.addBundle("length", Long.valueOf(length));
					progress.addBundle("total", Long.valueOf(total));
					post(task, progress, (int) length);
				}
				in.close();
				out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
				out.close();
				return conn;
			}
		});
	}

	private interface Call {
		HttpURLConnection open() throws IOException;
	}

	private void run(final NetTask task, final Call call) {
		new Thread() {
			public void run() {
				Response response;
				try {
					HttpURLConnection conn = call.open();
					int code = conn.getResponseCode();
					InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					if (in != null) {
						byte[] buf = new byte[4096];
						int n;
						while ((n = in.read(buf)) != -1) {
							bytes.write(buf, 0, n);
						}
						in.close();
					}
					conn.disconnect();
					response = new Response(code >= 200 && code < 300, bytes.toString("UTF-8"));
				} catch (Exception e) {
					e.printStackTrace();
					response = new Response(false, null);
				}
				response.addBundle("uploading", Boolean.FALSE);
				post(task, response, 0);
			}
		}.start();
	}

	private static void post(final NetTask task, final Response response, final int transfer) {
		UI.post(new Runnable() {
			public void run() {
				task.doInUI(response, transfer);
			}
		});
	}

	private String encode() {
		StringBuilder sb = new StringBuilder();
		try {
			for (Map.Entry<String, Object> e : params.entrySet()) {
				if (e.getValue() == null) continue;
				if (sb.length() > 0) sb.append('&');
				sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return sb.toString();
	}
}
