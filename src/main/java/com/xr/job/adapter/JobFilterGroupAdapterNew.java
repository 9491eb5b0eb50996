/*
 * Supplies list rows from a list of names, with one row drawn in highlight colors.
 * setSelectedPosition chooses that row, and getView checks each row against it on every draw. The
 * list is given only in the constructor, but it is kept by reference, so the caller's later edits
 * show on redraw.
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

/**
 * 功能:适配器，一级父类
 */
public class JobFilterGroupAdapterNew extends BaseAdapter{
	Context mContext;
	/**
	 * Must not be null, because getCount calls size on it directly.
	 */
	List<String> mGroupNameArr;
	/**
	 * Starts at 0, so the first name is highlighted until another index is set. An index with no
	 * row leaves all rows unhighlighted.
	 */
	int mPosition=0;
	
	
	public JobFilterGroupAdapterNew(Context context, List<String> groupNameArr){
		this.mContext=context;
		this.mGroupNameArr=groupNameArr;
	}
	
	@Override
	public int getCount() {
		return mGroupNameArr.size();
	}

	@Override
	public Object getItem(int position) {
		return mGroupNameArr.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder=null;
		if(convertView==null){
			viewHolder=new ViewHolder();
            convertView = LayoutInflater.from(this.mContext).inflate(
                    R.layout.widget_jobfilter_group_item, null);
            viewHolder.groupName = (TextView) convertView
                    .findViewById(R.id.__widget__jobfilter_group_textView);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder)convertView.getTag();
		}
		// Every row gets highlight colors, then all but the selected one are reset to the
		// defaults. This covers recycled views in both directions. For example, with mPosition 0,
		// a view reused from row 0 for row 3 loses its highlight.
		viewHolder.groupName.setText(mGroupNameArr.get(position));
		viewHolder.groupName.setTextColor(mContext.getResources().getColor(R.color.widget_jobfilter_list_item_text_pressed_bg));
		convertView.setBackgroundColor(mContext.getResources().getColor(
				R.color.widget_jobfilter_group_item_pressed_bg));
		
		// 非选中项恢复默认文字颜色和背景
		if (mPosition != position) {
			viewHolder.groupName.setTextColor(mContext.getResources().getColor(
					android.R.color.black));
			convertView
					.setBackgroundColor(mContext.getResources().getColor(
							R.color.widget_jobfilter_group_item_bg));
		}
		return convertView;
	}

	static class ViewHolder{
		TextView groupName;
	}
	
	/**
	 * Stores the index; the change is visible after the next redraw.
	 */
	public void setSelectedPosition(int position){
		mPosition=position;
	}
}
