/*
 * Shows a list of strings as plain text rows, with no selection state. setChild2Data swaps in
 * another list, and getView reads whichever list is current.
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
 * 功能:适配器，三级子类
 */
public class JobFilterChildAdapter2New extends BaseAdapter {
    List<String> mChildArr;
    Context mContext;

    public JobFilterChildAdapter2New(Context context, List<String> stringArr) {
        this.mContext = context;
        this.mChildArr = stringArr;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be built before its data arrives.
        return mChildArr == null ? 0 : mChildArr.size();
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
        // The view and its text view are created once per new row and cached as the tag. Later
        // calls with a recycled view only reset the text.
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
        viewHolder.childText.setText(mChildArr.get(position));
        return convertView;
    }

    static class ViewHolder {
        TextView childText;
    }

    /**
     * Keeps the caller's list itself, so later additions to that list also show up once the list
     * redraws.
     */
    public void setChild2Data(List<String> child2) {
        mChildArr = child2;
    }
}
