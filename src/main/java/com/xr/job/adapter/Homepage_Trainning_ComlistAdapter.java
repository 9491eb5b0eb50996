/*
 * Fills course rows of layout_homepg_trainning_comitem from maps holding an image resource id plus
 * title, type and description values. The constructor stores the list and prepares Universal Image
 * Loader: it builds display options and initializes the library's shared ImageLoader with a
 * default configuration for the given context. getView inflates a row only when none is recycled
 * and rebinds the cached holder views from the map at that position on every call.
 */
package com.xr.job.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.xr.job.R;

import java.io.File;
import java.util.List;
import java.util.Map;

public class Homepage_Trainning_ComlistAdapter extends BaseAdapter{

	private List<Map<String,Object>> mcomList;
	private Context mcontext;
	private LayoutInflater mInflater = null;
	private String[] mImageurls;
	private DisplayImageOptions options;
	private ImageLoader imageLoader;
	private ImageLoaderConfiguration imageLoaderConfig;
	private File file;
	private int itemLayoutID;
	private int imageID;
	public Homepage_Trainning_ComlistAdapter(Context context,List<Map<String,Object>> comList,String[] imageUrl){
		mImageurls = imageUrl;
		mcomList = comList;
		mcontext = context;
		mInflater = LayoutInflater.from(context);
		options =new DisplayImageOptions.Builder()
		.showStubImage(R.layout.layout_homepg_plibrary_list_item)
		.showImageForEmptyUri(R.layout.layout_homepg_plibrary_list_item)
		.showImageOnFail(R.layout.layout_homepg_plibrary_resume_head_tab)
		.cacheInMemory()
		.cacheOnDisc()
		.displayer(new RoundedBitmapDisplayer(20))
		.build();
		// getInstance returns the library-wide singleton, so this initialization applies to every
		// user of the loader in the process, not only this adapter.
		imageLoader = ImageLoader.getInstance();
		imageLoaderConfig = ImageLoaderConfiguration.createDefault(context);
		imageLoader.init(imageLoaderConfig);
		
	}

	@Override
	public int getCount() {		
		return mcomList.size();
	}
	@Override
	public Object getItem(int position) {
		return mcomList.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Caches the row's image and three text views so recycled rows avoid findViewById lookups.
	 */
	static class ViewHolder{
		ImageView comImage;
		TextView comTitle;
		TextView comType;
		TextView comDescript;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView ==null){
			holder  = new ViewHolder();
			convertView = mInflater.inflate(R.layout.layout_homepg_trainning_comitem, null);
			holder.comImage =(ImageView)convertView.findViewById(R.id.__homepg_trainning_comitem__itemImage);
			holder.comTitle = (TextView)convertView.findViewById(R.id.__homepg_trainning_comitem__itemtitle);
			holder.comType = (TextView)convertView.findViewById(R.id.__homepg_trainning_comitem__itemtype);
			holder.comDescript = (TextView)convertView.findViewById(R.id.__homepg_trainning_comitem__itemdescript);
			// The title is made bold once at inflation and keeps the flag when the row is reused.
			holder.comTitle.getPaint().setFakeBoldText(true);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		
	
		// The image entry must be an Integer resource id and is applied as the background. Title,
		// type and descript are shown through toString, so an absent value in any of them throws a
		// NullPointerException.
		holder.comImage.setBackgroundResource((Integer) mcomList.get(position).get("image"));
		holder.comTitle.setText(mcomList.get(position).get("title").toString()); 
		holder.comType.setText(mcomList.get(position).get("type").toString());
		holder.comDescript.setText(mcomList.get(position).get("descript").toString());
				
		return convertView;
	}

}
