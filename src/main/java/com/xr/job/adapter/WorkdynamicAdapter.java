/*
 * Binds a list of maps to rows showing each map's "time" and "title" values; recycled rows are
 * reused, but their text views are looked up again on every bind.
 */
package com.xr.job.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xr.job.R;

import java.util.List;
import java.util.Map;

/**
 * 功能:适配器，工作动态列表。每行显示一条动态的时间(time)和标题(title)。
 */
public class WorkdynamicAdapter extends BaseAdapter {

	private List<Map<String, Object>> mNewsList;
	private LayoutInflater mInflater;

	public WorkdynamicAdapter(Context context, List<Map<String, Object>> newsList) {
		this.mNewsList = newsList;
		this.mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mNewsList.size();
	}

	@Override
	public Object getItem(int position) {
		return mNewsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only an empty slot causes inflation; a reused row is simply overwritten below.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.layout_homepg_workdynamic_adapteritem, null);
		}
		// String.valueOf receives an Object here, so a missing key shows the text "null" instead
		// of throwing, and other values show their toString.
		Map<String, Object> item = mNewsList.get(position);
		((TextView) convertView.findViewById(R.id.__workdynamic_item__time)).setText(String.valueOf(item.get("time")));
		((TextView) convertView.findViewById(R.id.__workdynamic_item__imagetitle_text)).setText(String.valueOf(item.get("title")));
		return convertView;
	}
}
