/*
 * Shows the message-settings screen as a list of four rows whose text comes from string resources.
 * getDataList turns each label into a map under the key "leftTxt", and setListView binds those
 * maps to the row layout through SettingMessageAdapter. The only click it handles is the back
 * button.
 */
package com.xr.job.activity;

import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.xr.job.R;
import com.xr.job.adapter.SettingMessageAdapter;
import com.xr.job.interfaces.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingMessageActivity extends BaseActivity implements
		View.OnClickListener {

	private List<Map<String, Object>> mDataList;
	private SettingMessageAdapter mAdapter;
	@ViewInject(R.id.__setting_message__list)
	private ListView mLvSetting;

	/**
	 * Returns one map per label, in the order job, system, sound, vibrate; if anything throws, the
	 * stack trace is printed and null is returned instead.
	 */
	public List<Map<String, Object>> getDataList() {
		try {
			String[] labels = { getString(R.string.setting_message_job),
					getString(R.string.setting_message_system),
					getString(R.string.setting_message_sound),
					getString(R.string.setting_message_vibrate), };
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			for (int i = 0; i < labels.length; i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("leftTxt", labels[i]);
				list.add(map);
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public int getLayoutId() {
		return R.layout.layout_pcenter_setting_message;
	}

	/**
	 * Only the back button has a case; clicks on other views do nothing.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.__setting_message__backBtn:
			finish();
			break;
		}
	}

	public void onInitial() {
		setListView();
	}

	public void setListView() {
		mDataList = getDataList();
		try {
			// from and to are parallel arrays: the value under "leftTxt" fills the view with id
			// __setting_message__item_leftTxt, so both must keep the same length and order.
			String[] from = { "leftTxt", };
			int[] to = { R.id.__setting_message__item_leftTxt, };
			mAdapter = new SettingMessageAdapter(this, mDataList,
					R.layout.layout_pcenter_setting_message_item, from, to);
			mLvSetting.setAdapter(mAdapter);
		} catch (Exception e) {
			Log.e("适配器错误", "适配器初始化错了");
		}
	}

}
