package com.xr.job.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.xr.job.R;

import java.util.List;
import java.util.Map;

/**
 * 功能:适配器，工作动态列表。每行是一组动态：时间、带标题的大图，下面最多三条新闻。
 * map的键：time、image、title，以及news1~news3(新闻标题)和news1Image~news3Image(新闻图片地址)。
 * 没有标题的新闻行不显示。
 */
public class WorkdynamicAdapter extends BaseAdapter {
	private static final int NEWS_COUNT = 3;

	private List<Map<String, Object>> mNewsList;
	private LayoutInflater mInflater;

	public WorkdynamicAdapter(Context context, List<Map<String, Object>> newsList) {
		this.mNewsList = newsList;
		this.mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mNewsList.size();
	}

	@Override
	public Object getItem(int position) {
		return mNewsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(
					R.layout.layout_homepg_workdynamic_adapteritem, null);
			holder.time = (TextView) convertView
					.findViewById(R.id.__workdynamic_item__time);
			holder.titleImage = (ImageView) convertView
					.findViewById(R.id.__workdynamic_item__titleimage);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.__workdynamic_item__imagetitle_text);
			holder.news[0] = convertView.findViewById(R.id.__workdynamic_item__news1);
			holder.newsText[0] = (TextView) convertView
					.findViewById(R.id.__workdynamic_item__news1_TEXT);
			holder.newsImage[0] = (ImageView) convertView
					.findViewById(R.id.__workdynamic_item__news1_IMAGE);
			holder.news[1] = convertView.findViewById(R.id.__workdynamic_item__news2);
			holder.newsText[1] = (TextView) convertView
					.findViewById(R.id.__workdynamic_item__news2_TEXT);
			holder.newsImage[1] = (ImageView) convertView
					.findViewById(R.id.__workdynamic_item__news2_IMAGE);
			holder.news[2] = convertView.findViewById(R.id.__workdynamic_item__news3);
			holder.newsText[2] = (TextView) convertView
					.findViewById(R.id.__workdynamic_item__news3_TEXT);
			holder.newsImage[2] = (ImageView) convertView
					.findViewById(R.id.__workdynamic_item__news3_IMAGE);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Map<String, Object> item = mNewsList.get(position);
		ImageLoader imageLoader = ImageLoader.getInstance();
		holder.time.setText(toText(item.get("time")));
		holder.titleText.setText(toText(item.get("title")));
		imageLoader.displayImage(toText(item.get("image")), holder.titleImage);
		for (int i = 0; i < NEWS_COUNT; i++) {
			String text = toText(item.get("news" + (i + 1)));
			// 复用的行每次都重新设置显示状态
			if (text.length() == 0) {
				holder.news[i].setVisibility(View.GONE);
			} else {
				holder.news[i].setVisibility(View.VISIBLE);
				holder.newsText[i].setText(text);
				imageLoader.displayImage(
						toText(item.get("news" + (i + 1) + "Image")),
						holder.newsImage[i]);
			}
		}
		return convertView;
	}

	private static String toText(Object value) {
		return value == null ? "" : value.toString();
	}

	static class ViewHolder {
		TextView time;
		ImageView titleImage;
		TextView titleText;
		View[] news = new View[NEWS_COUNT];
		TextView[] newsText = new TextView[NEWS_COUNT];
		ImageView[] newsImage = new ImageView[NEWS_COUNT];
	}
}
