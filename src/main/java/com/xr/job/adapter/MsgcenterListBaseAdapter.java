/*
 * Builds message rows from a list of maps, each map supplying an image resource and three texts
 * under fixed keys. The inflater is created once in the constructor and reused for each new row.
 * The view holder caches the four child views so recycled rows only rebind data.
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

/**
 * 功能:适配器，消息中心
 */
public class MsgcenterListBaseAdapter extends BaseAdapter{
    private LayoutInflater mInflater=null;
	/**
	 * Each map must hold "image" as an Integer resource id and non-null "title", "info" and "time"
	 * values. A missing key yields null, and the cast-unboxing or toString below then throws.
	 */
	private List<Map<String, Object>> mmsgcenterList;
	private Context mContext;

	public MsgcenterListBaseAdapter(Context context,
									List<Map<String, Object>> msgcenterList){
		mContext=context;
		mmsgcenterList=msgcenterList;	
		mInflater=LayoutInflater.from(mContext);
	}
	@Override
	public int getCount() {
		return mmsgcenterList.size();
	}

	@Override
	public Object getItem(int position) {
		return mmsgcenterList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they change if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		ViewHolder viewHolder = null;
		if(convertView==null){
			viewHolder=new ViewHolder();
			convertView=mInflater.inflate(R.layout.layout_message_center_list_item, null);
			viewHolder.image=(ImageView) convertView.findViewById(R.id.msgcenter_item_image);
			viewHolder.title=(TextView) convertView.findViewById(R.id.msgcenter_item_title);
			// Bold is set once when the row is built, and since the view is recycled, every row
			// reusing it stays bold.
			viewHolder.title.getPaint().setFakeBoldText(true);
			viewHolder.info=(TextView) convertView.findViewById(R.id.msgcenter_item_info);
			viewHolder.time=(TextView) convertView.findViewById(R.id.msgcenter_item_time);
            convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
        // The id is applied as the image view's background, not its image source.
        viewHolder.image.setBackgroundResource((Integer) mmsgcenterList.get(position).get("image"));
		viewHolder.title.setText(mmsgcenterList.get(position).get("title").toString());
		viewHolder.info.setText(mmsgcenterList.get(position).get("info").toString());
		viewHolder.time.setText(mmsgcenterList.get(position).get("time").toString());

		return convertView;
	}
	static class ViewHolder{
		public ImageView image;
		public TextView title;
		public TextView info;
        public TextView time;
	}	
}
