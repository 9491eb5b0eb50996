/*
 * Shows the message centre page. A list is backed by a locally built, fixed set of entries, and
 * tapping any entry opens RecommendActivity. The constructor builds the data first, then the
 * adapter, then registers this view as the item click listener.
 */
package com.xr.job.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.xr.job.R;
import com.xr.job.activity.RecommendActivity;
import com.xr.job.adapter.MsgcenterListBaseAdapter;
import com.xr.job.interfaces.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgPager extends BaseView implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private static final int CALLBACK_FLAG_INTERNET = 1;

	@ViewInject(R.id.__msgcenter__list)
	ListView mmsgcenterListView;
	/**
	 * Each row is a map with the keys image, title, info and time, which MsgcenterListBaseAdapter
	 * receives.
	 */
	List<Map<String, Object>> mmsgcenterlists;

	private Context mContext;
	private Activity mActivity;

	public MsgPager(Context context, Activity activity) {
		super(context, R.layout.view_msg_page);
		this.mContext = context;
		this.mActivity = activity;
		setmsgcenterData();
		MsgcenterListBaseAdapter msgcenterListBaseAdapter = new MsgcenterListBaseAdapter(
				mContext, mmsgcenterlists);
		mmsgcenterListView.setAdapter(msgcenterListBaseAdapter);
		mmsgcenterListView.setOnItemClickListener(this);
	}

	/**
	 * Builds exactly one row: the new-job reminder with a fixed date string.
	 */
	private void setmsgcenterData() {

		mmsgcenterlists = new ArrayList<Map<String, Object>>();
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("image", R.drawable.msgcenter_item_head_newjpost);
		map.put("title", "新岗位提醒");
		map.put("info", "您有新的岗位推荐");
		map.put("time", "2015-07-30");
		mmsgcenterlists.add(map);
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * The position is ignored, so every row opens the same screen.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(mContext.getApplicationContext(),
				RecommendActivity.class);

		mContext.startActivity(intent);

	}

}
