/*
 * Turns a list of hot-search maps into grid cells, each a single text view showing the map's name
 * entry.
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

public class Homepage_hotSearchingAdapter extends BaseAdapter{

	Context mContext;

	List<Map<String,Object>> mHotSearchingTitle;
	
	public Homepage_hotSearchingAdapter(Context context,List<Map<String,Object>> hotSearchings){
		mContext = context;
		mHotSearchingTitle = hotSearchings;
	}
	
	@Override
	public int getCount() {
		return mHotSearchingTitle.size();
	}

	@Override
	public Object getItem(int position) {
		return mHotSearchingTitle.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every call inflates a fresh cell rather than reusing convertView.
		View mView = LayoutInflater.from(mContext).inflate(R.layout.layout_homepg_hotsearching_gridview_item, null);
		TextView mTextView = (TextView)mView.findViewById(R.id.hotsearching_title_text);
		// The name value is cast to String, so a value of another type throws a
		// ClassCastException.
		mTextView.setText((String)mHotSearchingTitle.get(position).get("name"));
		return mView;
	}

}
