/*
 * Builds grid cells from homePage_gridItem objects, each cell showing the item's title above its
 * image resource.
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
import com.xr.job.model.homePage_gridItem;

import java.util.List;

public class Homepage_GridViewAdapter extends BaseAdapter{
	Context mcontext;
	List<homePage_gridItem> mGridViewList;
	public Homepage_GridViewAdapter(Context context,List<homePage_gridItem> gridViewList){
		mGridViewList = gridViewList;
		mcontext = context;
		
	}
	@Override
	public int getCount() {		
		return mGridViewList.size();
	}

	@Override
	public Object getItem(int position) {
		return mGridViewList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public View getView(int position, View convertView,ViewGroup parent){
		// A new cell is inflated and its two child views looked up on every call, so convertView
		// is never reused.
		View mView = LayoutInflater.from(mcontext).inflate(R.layout.layout_homepg_grid_item, null);
		TextView mTitleTextView = (TextView)mView.findViewById(R.id.ItemTitle);
		ImageView mImageView = (ImageView)mView.findViewById(R.id.ItemImage);
		
		homePage_gridItem homepage_item = mGridViewList.get(position);
		
		mTitleTextView.setText(homepage_item.getItemTitle());
		// setImageResource takes a resource id, so getItemImage must return an id that resolves to
		// a drawable.
		mImageView.setImageResource(homepage_item.getItemImage());
		
		return mView;
	}

}
