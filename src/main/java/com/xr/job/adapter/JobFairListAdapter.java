/*
 * Shows job fair summaries, one row per map, writing the name, phone, address and date entries
 * into four text views. A row is inflated only when no recycled one is offered. The holder stored
 * as the view's tag keeps the looked-up views, so later binds just set text.
 */
package com.xr.job.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.xr.job.R;

import java.util.List;
import java.util.Map;

public class JobFairListAdapter extends SimpleAdapter
{
	private List<? extends Map<String, ?>> mData;
	private Context mContext;

	public JobFairListAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from,
							  int[] to)
	{
		// The list is also passed to SimpleAdapter, which reports the row count from it, so
		// positions given to getView index the same list held in mData.
		super(context, data, resource, from, to);
		this.mContext = context;
		this.mData = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{

		View view = convertView;

		ViewHolder holder = null;
		if (view == null)
		{
			view = LayoutInflater.from(mContext).inflate(R.layout.layout_jobfair_list_item, null);
			holder = new ViewHolder();
			holder.inital(view);
			view.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) view.getTag();
		}

		// Each entry is cast to String, so a non-String value throws a ClassCastException.
		holder.mTvTitle.setText((String) mData.get(position).get("name"));
		holder.mTvPhone.setText((String) mData.get(position).get("phone"));
		holder.mTvAddress.setText((String) mData.get(position).get("address"));
		holder.mTvDate.setText((String) mData.get(position).get("date"));
		return view;
	}

	class ViewHolder
	{

		TextView mTvTitle;
		TextView mTvPhone;
		TextView mTvAddress;
		TextView mTvDate;

		/**
		 * Must run on a freshly inflated row before the holder is stored as its tag, because every
		 * later bind reads these fields.
		 */
		void inital(View view)
		{
			mTvTitle = (TextView) view.findViewById(R.id.__jobfair_list_item__title);
			mTvPhone = (TextView) view.findViewById(R.id.__jobfair_list_item__phone);
			mTvAddress = (TextView) view.findViewById(R.id.__jobfair_list_item__address);
			mTvDate = (TextView) view.findViewById(R.id.__jobfair_list_item__date);
		}
	}

}
