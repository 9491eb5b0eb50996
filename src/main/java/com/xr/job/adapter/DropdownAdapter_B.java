/*
 * Shows a list of strings as rows of dropdown_select_item, each row's text aligned by the gravity
 * last given to setGravity. getView keeps a holder in each row's tag to reach the text view. A row
 * is inflated only when the offered view is missing or carries a different tag.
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

import java.util.List;

public class DropdownAdapter_B extends BaseAdapter {
	public static int    clickpostion=-1;
	private int gravity;
	private LayoutInflater mInflater;
	private List<String> items ;
	private boolean tag = false;
	public DropdownAdapter_B(Context context, List<String> items) {
		super();
		this.mInflater = LayoutInflater.from(context);
		this.items = items;
	}
	
	public DropdownAdapter_B(Context context, List<String> items, boolean tag) {
		super();
		this.mInflater = LayoutInflater.from(context);
		this.items = items;
		this.tag = tag;
	}
	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

	@Override
	public int getCount() {
		// Returning 0 for a null list means no positions are handed to getItem or getView.
		return items == null ? 0 : items.size();
	}
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DropdownItemView views=null;
		// A recycled view whose tag is null or not this adapter's holder type is discarded and a
		// new row is inflated, so the cast in the else branch only sees matching tags.
		if(convertView==null|| !(convertView.getTag() instanceof DropdownItemView)){
			convertView = mInflater.inflate(R.layout.dropdown_select_item, null);
			views=new DropdownItemView((TextView) convertView.findViewById(R.id.itemTxt));
			convertView.setTag(views);
		}else{
			views=(DropdownItemView)convertView.getTag();
		}


		// Setting gravity on each bind keeps reused rows in step with later setGravity calls. The
		// default before any call is 0.
		views.itemTxt.setGravity(gravity);
		views.itemTxt.setText(items.get(position)) ;
		return convertView;
	}
	
	class DropdownItemView{
		protected TextView itemTxt;
		protected ImageView itemCross;
		public DropdownItemView(TextView itemTxt){
			this.itemTxt=itemTxt;
		}
	}
}
