/*
 * Supplies list rows from a string array, one text row per entry, with one row drawn in highlight
 * colors. The caller picks that row with setSelectedPosition and can replace the whole array with
 * setChildData. getView reads both fields each time a row is drawn, so either change appears on
 * the list's next redraw, such as after notifyDataSetChanged.
 */
package com.xr.job.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xr.job.R;

/**
 * 功能:适配器，二级子类
 */
public class JobFilterChildAdapter extends BaseAdapter {
    /**
     * Kept by reference and must not be null, because getCount reads its length directly.
     */
    private String[] mChildArr;
    private Context mContext;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until another
     * position is set, and a value outside 0..length-1 highlights no row.
     */
    int mPosition = 0;

    public JobFilterChildAdapter(Context context, String[] stringArr) {
        mChildArr = stringArr;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mChildArr.length;
    }

    @Override
    public Object getItem(int position) {
        return mChildArr[position];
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
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every row is first painted in highlight colors, then the check below repaints all rows
        // except the selected one. Both states are set on every call, so a recycled view never
        // keeps the colors of the row it showed before. For example, with mPosition 2, rows 0 and
        // 1 end in default colors and row 2 keeps the highlight.
        viewHolder.groupName.setText(mChildArr[position]);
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
     * Only stores the index; rows change color when getView runs again.
     */
    public void setSelectedPosition(int position) {
        mPosition = position;
    }

    public void setChildData(String[] mArr) {
        mChildArr = mArr;
    }
}
