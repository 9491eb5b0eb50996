/*
 * Binds a list of SetInfoVO items to menu rows, each showing the item's icon on the left and its
 * text in the middle.
 */
package com.xr.job.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.xr.job.R;
import com.xr.job.data.model.SetInfoVO;

import java.util.List;

/**
 * 功能:适配器，设置菜单，每行左边图标、中间文字
 */
public class SetAdapter extends BaseAdapter {
	private List<SetInfoVO> mList;
	private LayoutInflater mInflater;

	public SetAdapter(List<SetInfoVO> list, Context context) {
		this.mList = list;
		this.mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so ids change if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A row is inflated and searched only when none is offered for reuse; reused rows carry
		// their holder in the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(
					R.layout.layout_pcenter_setting_menu_item, null);
			holder.leftImg = (ImageView) convertView
					.findViewById(R.id.__setting_menu__item_leftImg);
			holder.middleTxt = (TextView) convertView
					.findViewById(R.id.__setting_menu__item_middleTxt);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Both views are set on every bind, because a recycled row still shows the previous item's
		// icon and text.
		SetInfoVO info = mList.get(position);
		// img是图标的drawable资源id
		holder.leftImg.setImageResource(info.img);
		holder.middleTxt.setText(info.textTv);
		return convertView;
	}

	static class ViewHolder {
		ImageView leftImg;
		TextView middleTxt;
	}
}
