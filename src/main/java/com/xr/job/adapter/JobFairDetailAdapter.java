/*
 * Lists job fair contact numbers, one row per map, and lets each row's call control dial that
 * row's number. The adapter keeps its own reference to the data list for getView, while
 * SimpleAdapter supplies getCount and getItem from the same list.
 */
package com.xr.job.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.xr.job.R;

import java.util.List;
import java.util.Map;

public class JobFairDetailAdapter extends SimpleAdapter
{
	private List<? extends Map<String, ?>> mData;
	private Context mContext;


	public JobFairDetailAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from,
								int[] to)
	{
		super(context, data, resource, from, to);
		this.mContext = context;
		this.mData = data;

	}

	@Override
	public View getView(final int position, final View convertView,final ViewGroup parent)
	{
		View view = convertView;
		ViewHolder holder = null;
		if (view == null)
		{
			view = LayoutInflater.from(mContext).inflate(R.layout.layout_jobfair_detail_item, null);
			holder = new ViewHolder();
			holder.inital(view);
			view.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) view.getTag();
		}

		// The phone entry is cast to String, so a non-String value throws a ClassCastException.
		holder.phonenumber.setText((String)mData.get(position).get("phone"));
		
		
		// The listener is set again on every bind, replacing the one from the row's previous
		// position, so a recycled row dials the number at its current position.
		view.findViewById(R.id.__jobfair_detail_item__call).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// ACTION_CALL places the call directly rather than opening the dialer, which
				// Android permits only when the app holds the CALL_PHONE permission.
				Intent intent=new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+mData.get(position).get("phone")));
				mContext.startActivity(intent);
			}
		});

		return view;
	}

	class ViewHolder
	{
		TextView phonenumber;

		void inital(View view)
		{
			phonenumber = (TextView) view.findViewById(R.id.__jobfair_detail_item__phonenumber);
		}
	}
}
