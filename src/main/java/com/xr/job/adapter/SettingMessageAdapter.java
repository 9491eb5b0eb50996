/*
 * Adds nothing to SimpleAdapter: each row inflates resource and fills the view at to[i] with the
 * row map's value under from[i].
 */
package com.xr.job.adapter;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * 消息设置列表：文字由SimpleAdapter按from/to绑定
 */
public class SettingMessageAdapter extends SimpleAdapter {

	public SettingMessageAdapter(Context context,
			List<? extends Map<String, ?>> data, int resource, String[] from,
			int[] to) {
		super(context, data, resource, from, to);
	}
}
