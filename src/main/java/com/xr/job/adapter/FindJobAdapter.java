/*
 * Binds job listings, each a map of display values, to rows of layout_homepg_findjob_listitem.
 * getView inflates a row only when no recycled one is offered and caches its five text views in a
 * ViewHolder stored as the view's tag. On every call it then fills those views from the map at the
 * row's position.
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


public class FindJobAdapter extends BaseAdapter {
	
	private List<Map<String,Object>> mJobList;
	private Context mcontext;
	private LayoutInflater mLayoutInflater =null;
	public FindJobAdapter(Context context,List<Map<String,Object>> mfindJoblist){
		mJobList = mfindJoblist;
		mcontext = context;
		mLayoutInflater = LayoutInflater.from(context);
	}
	
	
	public int getCount() {
		// The list is read directly, so a null list throws here rather than reporting zero rows.
		return mJobList.size();
	}
	public Object getItem(int position) {
		return mJobList.get(position);
	}
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Holds the row's text views so a recycled row skips repeated findViewById lookups.
	 */
	private static class ViewHolder{
		TextView mTvName;
		TextView mTvPrice;
		TextView mTvTime;
		TextView mTvAddress;
		TextView mTvDistance;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView == null){
			convertView = mLayoutInflater.inflate(R.layout.layout_homepg_findjob_listitem, null);
			holder = new ViewHolder();
			
			holder.mTvName =(TextView)convertView.findViewById(R.id.__find_job_item__name);
			holder.mTvPrice =(TextView)convertView.findViewById(R.id.__find_job_item__price);
			holder.mTvTime =(TextView)convertView.findViewById(R.id.__find_job_item__time);
			holder.mTvAddress =(TextView)convertView.findViewById(R.id.__find_job_item__address);
			holder.mTvDistance =(TextView)convertView.findViewById(R.id.__find_job_item__distance);
			// Bold is set once, when the row is inflated. The paint flag stays on the text view,
			// so recycled rows keep it.
			holder.mTvName.getPaint().setFakeBoldText(true);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		
			// Each map must hold non-null values under name, price, time, address and distance,
			// because a missing key makes toString throw a NullPointerException. Values are shown
			// through toString, so numbers display as their plain text.
			holder.mTvName.setText(mJobList.get(position).get("name").toString());
			holder.mTvPrice.setText(mJobList.get(position).get("price").toString());
			holder.mTvTime.setText(mJobList.get(position).get("time").toString());
			holder.mTvAddress.setText(mJobList.get(position).get("address").toString());
			holder.mTvDistance.setText(mJobList.get(position).get("distance").toString());
		return convertView;
	}

}
