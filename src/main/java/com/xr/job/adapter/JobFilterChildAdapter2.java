/*
 * Shows a string array as plain text rows in a list, with no selection state. setChild2Data
 * replaces the array the rows are read from.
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
 * 功能:适配器，三级子类
 */
public class JobFilterChildAdapter2 extends BaseAdapter {
    String[] mChildArr;
    Context mContext;

    public JobFilterChildAdapter2(Context context, String[] stringArr) {
        this.mContext = context;
        this.mChildArr = stringArr;
    }

    @Override
    public int getCount() {
        // A null array counts as zero rows, so the list can be shown empty before any data is set.
        return mChildArr == null ? 0 : mChildArr.length;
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
        // The row is inflated and its text view looked up once per new row, then kept as the tag.
        // Recycled rows get the text view back through getTag instead of searching again.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.widget_jobfilter_child_item, null);
            viewHolder.childText = (TextView) convertView
                    .findViewById(R.id.__widget__jobfilter_child_textView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.childText.setText(mChildArr[position]);
        return convertView;
    }

    static class ViewHolder {
        TextView childText;
    }

    /**
     * Stores the reference only. The list shows the new count and text on its next redraw, such as
     * after notifyDataSetChanged.
     */
    public void setChild2Data(String[] child2) {
        mChildArr = child2;
    }
}
