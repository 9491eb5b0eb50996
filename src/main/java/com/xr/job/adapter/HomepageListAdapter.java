/*
 * Shows one text row per map in the list, taking the row text from each map's content entry.
 * Recycled rows are reused through a holder cached in the view's tag.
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

public class HomepageListAdapter extends BaseAdapter
{
	private List<Map<String, String>> list;
	private LayoutInflater mInflater;

	public HomepageListAdapter(Context context, List<Map<String, String>> list)
	{
		this.list=list;
		mInflater=LayoutInflater.from(context);
	}

	@Override
	public int getCount()
	{
		return list.size();
	}

	@Override
	public Object getItem(int pos)
	{
		// Positions are reduced modulo the list size. Because getCount reports the plain size,
		// valid positions come out unchanged: with 3 entries position 2 stays 2, while 4 would
		// wrap to 1. An empty list reports no rows, so the division by zero is not reached.
		return list.get(pos % list.size());
	}

	@Override
	public long getItemId(int pos)
	{
		return pos % list.size();
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent)
	{
		ViewHoler  holder= null;
		if(convertView== null){
			holder=new ViewHoler();
			convertView=mInflater.inflate(R.layout.layout_homepg_adlist_item, null);
			holder.tvText=(TextView) convertView.findViewById(R.id.__homepage__adlist_item_text);
			convertView.setTag(holder);
		}else{
			holder=(ViewHoler) convertView.getTag();
		}

		
		holder.tvText.setText(list.get(pos %list.size()).get("content"));
		return convertView;
	}

	/**
	 * Caches the single text view so rebinding a recycled row needs no lookup.
	 */
	static class ViewHoler
	{
		TextView tvText;
	}

}
