/*
 * Builds talent-list rows from a list of maps, each giving an image id plus name, age, gender,
 * education and time. The inflater is created once from the context. A view holder keeps the image
 * view and five text views so recycled rows only rebind data. Each value is turned into text with
 * toString.
 */
package com.xr.job.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xr.job.R;
import com.xr.job.view.CircleImageView;

import java.util.List;
import java.util.Map;

/**
 * 功能:适配器，人才库列表适配器
 */
@SuppressWarnings("all")
public class PlibraryDetailListAdapter extends BaseAdapter{
    /**
     * Each map must hold non-null values under "image", "name", "age", "gender", "edu" and "time";
     * a missing key makes the matching toString throw.
     */
    private List<Map<String, Object>> mPersonList;
    private LayoutInflater mInflater;
    private Context mContext;

    public PlibraryDetailListAdapter(Context context,
                                     List<Map<String, Object>> personList){
        this.mContext=context;
        this.mInflater=LayoutInflater.from(context);
        mPersonList=personList;
    }
    @Override
    public int getCount() {
        return mPersonList.size();
    }

    @Override
    public Object getItem(int position) {
        return mPersonList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions and shift when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        if(convertView==null){
            viewHolder=new ViewHolder();
            convertView=mInflater.inflate(R.layout.layout_homepg_plibrary_detail_list_item, null);

            // The photo view is cast to CircleImageView, so the layout must declare that type
            // under this id.
            viewHolder.imageView=(CircleImageView) convertView.findViewById(R.id.__homepage__plibrary_detail_image);
            viewHolder.TvName = (TextView) convertView
                    .findViewById(R.id.__homepage__plibrary_detail_name);
            viewHolder.TvAge = (TextView) convertView
                    .findViewById(R.id.__homepage__plibrary_detail_age);
            viewHolder.TvGender = (TextView) convertView
                    .findViewById(R.id.__homepage__plibrary_detail_gender);
            viewHolder.TvEdu = (TextView) convertView
                    .findViewById(R.id.__homepage__plibrary_detail_edu);
            viewHolder.TvTime = (TextView) convertView
                    .findViewById(R.id.__homepage__plibrary_detail_time);
            // Bold is set once per inflated view, so rows that reuse it stay bold.
            viewHolder.TvName.getPaint().setFakeBoldText(true);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder) convertView.getTag();
        }
        // The image value goes through toString and then parseInt, so either an Integer id or a
        // numeric string works: an Integer 42 becomes "42" and then 42. A non-numeric string
        // throws NumberFormatException.
        viewHolder.imageView.setImageResource(Integer.parseInt(mPersonList.get(position).get("image").toString()));
        viewHolder.TvName.setText(mPersonList.get(position).get("name").toString());
        // Numbers are shown as their decimal text, for example age 25 as "25".
        viewHolder.TvAge.setText(mPersonList.get(position).get("age").toString());
        viewHolder.TvGender.setText(mPersonList.get(position).get("gender").toString());
        viewHolder.TvEdu.setText(mPersonList.get(position).get("edu").toString());
        viewHolder.TvTime.setText(mPersonList.get(position).get("time").toString());

        return convertView;
    }

    /**
     * Caches the photo view and five text views found for one inflated row.
     */
    private static class ViewHolder {
        CircleImageView imageView;
        TextView TvName,TvAge,TvGender,TvEdu,TvTime;
    }

}
