/*
 * Supplies list rows from a list of strings, with one row, chosen by setSelectedPosition, drawn in
 * highlight colors. setChildData replaces the list. Both fields are read in getView, so each
 * change takes effect on the list's next redraw.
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
 * 功能:适配器，二级子类
 */
public class JobFilterChildAdapterNew extends BaseAdapter {
	/**
	 * Held by reference and must not be null, since getCount calls size on it without a check.
	 */
	private List<String> mChildArr;
	private Context mContext;
    /**
     * Starts at 0, so the first row is highlighted by default. An index with no matching row, such
     * as -1, leaves every row in default colors.
     */
    int mPosition = 0;

    public JobFilterChildAdapterNew(Context context,
    		List<String> stringArr) {
        mChildArr = stringArr;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mChildArr.size();
    }

    @Override
    public Object getItem(int position) {
        return mChildArr.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
        	viewHolder = new ViewHolder();
        	convertView = LayoutInflater.from(this.mContext).inflate(
                    R.layout.widget_jobfilter_group_item, null);
            viewHolder.groupName = (TextView) convertView
                    .findViewById(R.id.__widget__jobfilter_group_textView);
            convertView.setTag(viewHolder);
        }else{
        	viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each call sets both colors, first the highlight and then, for non-selected rows, the
        // defaults below, so recycled views drop the state of their previous row. For example,
        // with mPosition 1 and three rows, only row 1 ends highlighted.
        viewHolder.groupName.setText(mChildArr.get(position));
        viewHolder.groupName.setTextColor(mContext.getResources().getColor(
                R.color.widget_jobfilter_list_item_text_pressed_bg));
        convertView
                .setBackgroundColor(mContext
                        .getResources()
                        .getColor(
                                R.color.widget_jobfilter_group_item_pressed_bg));

        // 非选中项恢复默认文字颜色和背景
        if (mPosition != position) {
            viewHolder.groupName.setTextColor(mContext.getResources().getColor(
                    R.color.black));
            convertView
                    .setBackgroundColor(mContext.getResources().getColor(
                            R.color.widget_jobfilter_group_item_bg));
        }

        return convertView;
    }

    static class ViewHolder {
        TextView groupName;
    }

    /**
     * Stores the index only; nothing is redrawn until getView is called again.
     */
    public void setSelectedPosition(int position) {
        mPosition = position;
    }

    public void setChildData(List<String> mArr) {
        mChildArr = mArr;
    }
}
