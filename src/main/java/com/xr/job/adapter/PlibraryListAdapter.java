/*
 * Builds talent-list rows from a list of maps, each supplying a name, price, time and address
 * shown as text. The inflater is made once in the constructor. A view holder stores the four text
 * views on each new row so recycled rows skip the lookups and only reset their text.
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

/**
 * 功能:适配器，人才库列表适配器
 */
@SuppressWarnings("all")
public class PlibraryListAdapter extends BaseAdapter{
    /**
     * Kept by reference and must not be null, since getCount calls size directly. Each map needs
     * non-null "name", "price", "time" and "address" values.
     */
    private List<Map<String, Object>> mLibrarylist;
    private LayoutInflater mInflater=null;
    private Context mcontext;

    public PlibraryListAdapter(Context context,
                               List<Map<String, Object>> plibrarylist) {
        mcontext=context;
        mInflater=LayoutInflater.from(mcontext);
        mLibrarylist=plibrarylist;
    }

    @Override
    public int getCount() {
        return mLibrarylist.size();
    }

    @Override
    public Object getItem(int position) {
        return mLibrarylist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, not a value from the map.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
		if(convertView==null){
            // The holder is created after inflation here. That order is fine because the holder is
            // only filled and tagged once the view exists.
            convertView = mInflater.inflate(
                    R.layout.layout_homepg_plibrary_list_item, null);
            viewHolder=new ViewHolder();
            viewHolder.Tvname = (TextView) convertView
                    .findViewById(R.id.__homepage__plibrary_item_name);
            viewHolder.Tvprice = (TextView) convertView
                    .findViewById(R.id.__homepage__plibrary_item_price);
            viewHolder.Tvtime = (TextView) convertView
                    .findViewById(R.id.__homepage__plibrary_item_time);
            viewHolder.Tvaddress = (TextView) convertView
                    .findViewById(R.id.__homepage__plibrary_item_address);
            // Bold is set once when the view is created, so every row reusing this view stays
            // bold.
            viewHolder.Tvname.getPaint().setFakeBoldText(true);
            convertView.setTag(viewHolder);
		}else{
            viewHolder=(ViewHolder) convertView.getTag();
		}
		// Each value is shown through toString, so a numeric price such as 500 appears as "500". A
		// missing key makes toString throw on null.
		viewHolder.Tvname.setText(mLibrarylist.get(position).get("name").toString());
		viewHolder.Tvprice.setText(mLibrarylist.get(position).get("price").toString());
		viewHolder.Tvtime.setText(mLibrarylist.get(position).get("time").toString());
		viewHolder.Tvaddress.setText(mLibrarylist.get(position).get("address").toString());

		return convertView;
    }

    /**
     * Holds the four text views looked up for one inflated row.
     */
    private static class ViewHolder {
        TextView Tvname,Tvprice,Tvtime,Tvaddress;
    }
}
