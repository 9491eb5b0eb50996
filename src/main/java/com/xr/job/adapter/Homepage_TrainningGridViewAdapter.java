/*
 * Presents training entries, each a map holding an image resource id and a title, as grid cells of
 * layout_homepg_trainning_gridview_item. A cell is inflated only when no recycled one is offered.
 * The holder kept in the view's tag supplies the image and title views for rebinding.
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
import java.util.Map;

public class Homepage_TrainningGridViewAdapter extends BaseAdapter{

	private Context mcontext;
	private LayoutInflater mInflater = null;
	private List<Map<String,Object>> mtranninglists;
	public Homepage_TrainningGridViewAdapter(Context context,List<Map<String,Object>> trannings){
		mcontext = context;
		mtranninglists = trannings;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {		
		return mtranninglists.size();
	}
	@Override
	public Object getItem(int position) {
		return mtranninglists.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Keeps the cell's image and title views so reused cells are rebound without lookups.
	 */
	static class ViewHolder{
		public ImageView trainningImage;
		public TextView trainningText;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView ==null){
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.layout_homepg_trainning_gridview_item, null);
			holder.trainningImage = (ImageView) convertView.findViewById(R.id.trainning_item_image);
			holder.trainningText = (TextView) convertView.findViewById(R.id.trainning_item_title);
			// Bold text is applied once when the cell is created and persists when the cell is
			// recycled.
			holder.trainningText.getPaint().setFakeBoldText(true);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
	
		// The image entry is cast to Integer and used as a background resource, so it must be a
		// resource id. A missing entry unboxes null and throws a NullPointerException, and a
		// missing title fails the same way at toString.
		holder.trainningImage.setBackgroundResource((Integer) mtranninglists.get(position).get("image"));
		holder.trainningText.setText(mtranninglists.get(position).get("title").toString());
				
		return convertView;
	}

}
