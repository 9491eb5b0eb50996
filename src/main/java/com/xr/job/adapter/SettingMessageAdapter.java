package com.xr.job.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SimpleAdapter;

import com.xr.job.R;

import java.util.List;
import java.util.Map;

/**
 * 消息设置列表：文字由SimpleAdapter按from/to绑定，
 * 每行右边的开关状态按行号保存在SETTING_MESSAGE里，默认打开。
 */
public class SettingMessageAdapter extends SimpleAdapter {
	private SharedPreferences mPreference;

	public SettingMessageAdapter(Context context,
			List<? extends Map<String, ?>> data, int resource, String[] from,
			int[] to) {
		super(context, data, resource, from, to);
		mPreference = context.getSharedPreferences("SETTING_MESSAGE",
				Context.MODE_PRIVATE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		final String key = "MESSAGE_SETTING_" + position;
		CheckBox cb = (CheckBox) view
				.findViewById(R.id.__setting_message__item_rightCb);
		// 复用的行先去掉旧监听，免得setChecked把状态写到别的行
		cb.setOnCheckedChangeListener(null);
		cb.setChecked(mPreference.getBoolean(key, true));
		cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				mPreference.edit().putBoolean(key, isChecked).commit();
			}
		});
		return view;
	}
}
