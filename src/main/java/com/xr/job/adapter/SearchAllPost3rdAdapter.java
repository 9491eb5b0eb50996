/*
 * Feeds a list widget from maps, one row per map showing the map's "title" value; rows are
 * recycled and their text view is cached in a holder on the row tag.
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
 * 功能:适配器，岗位搜索里第三级岗位列表，每行显示map里"title"的值
 */
public class SearchAllPost3rdAdapter extends BaseAdapter {
	private List<Map<String, Object>> mPostList;
	private LayoutInflater mInflater;

	public SearchAllPost3rdAdapter(Context context,
			List<Map<String, Object>> postList) {
		this.mPostList = postList;
		this.mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mPostList.size();
	}

	@Override
	public Object getItem(int position) {
		return mPostList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A row is inflated and searched only when there is none to reuse; a reused row brings its
		// holder back through getTag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(
					R.layout.layout_homepg_search_allposts_list_item, null);
			holder.title = (TextView) convertView
					.findViewById(R.id.__homepage_search_allposts__item_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Each map needs a non-null "title" entry, because toString is called on it directly.
		holder.title.setText(mPostList.get(position).get("title").toString());
		return convertView;
	}

	static class ViewHolder {
		TextView title;
	}
}
