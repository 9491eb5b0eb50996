/*
 * Builds rows for a favorites list from a list of maps, each giving a name, price, time and
 * address as text. The inflater is made once in the constructor and reused for each new row. A
 * view holder caches the four text views so a recycled row only needs its text reset.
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
 * 功能:适配器，个人中心，收藏列表适配器
 */
@SuppressWarnings("all")
public class Pcenter_collectAdapter extends BaseAdapter{
    private LayoutInflater minflater=null;
    /**
     * Each map needs non-null values under "name", "price", "time" and "address". Any value type
     * works, since toString turns it into text; for example, a price stored as the number 300
     * shows as "300".
     */
    private List<Map<String, Object>> mcollectlist;
    private Context mcontext;

    public Pcenter_collectAdapter(Context context,
                                  List<Map<String, Object>> clist) {
        mcontext=context;
        mcollectlist=clist;
        minflater=LayoutInflater.from(mcontext);
    }

    @Override
    public int getCount() {
        return mcollectlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mcollectlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id names a place in the list, not a record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        if(convertView==null){
            viewHolder=new ViewHolder();
            convertView = minflater
                    .inflate(R.layout.layout_pcenter_mycollect_listitem, null);
            viewHolder.Tvname = (TextView) convertView
                    .findViewById(R.id.__pcenter__collect_item_name);
            viewHolder.Tvprice = (TextView) convertView
                    .findViewById(R.id.__pcenter__collect_item_price);
            viewHolder.Tvtime = (TextView) convertView
                    .findViewById(R.id.__pcenter_collect_item_time);
            viewHolder.Tvaddress = (TextView) convertView
                    .findViewById(R.id.__pcenter__collect_item_address);
            // Bold is applied once at creation and kept by every later row that reuses the view.
            viewHolder.Tvname.getPaint().setFakeBoldText(true);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder) convertView.getTag();
        }
        // A missing key makes get return null, and toString on it throws, so every key must be
        // present in every map.
        viewHolder.Tvname.setText(mcollectlist.get(position).get("name").toString());
        viewHolder.Tvprice.setText(mcollectlist.get(position).get("price").toString());
        viewHolder.Tvtime.setText(mcollectlist.get(position).get("time").toString());
        viewHolder.Tvaddress.setText(mcollectlist.get(position).get("address").toString());

        return convertView;
    }  
	
    /**
     * Holds the four text views found for one inflated row.
     */
    private static class ViewHolder {
        TextView Tvname,Tvprice,Tvtime,Tvaddress;
    }

}
