/*
 * Shows a list of recommended jobs backed by a SimpleAdapter over mRecommendlist, and opens
 * SearchWorkDetailActivity for a tapped row. onInitial sets the paging values, reads the stored
 * login name and password without using them, creates the empty row list and its adapter, and then
 * installs the item-click listener. Each row map supplies five keys that the adapter binds to five
 * views in the item layout.
 */
package com.xr.job.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.xr.job.R;
import com.xr.job.agent.SharedPreferencesAgent;
import com.xr.job.interfaces.ViewInject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecommendActivity extends BaseActivity 
{

	@ViewInject(R.id.__recommend__pulldownListView)
	List<Map<String, Object>> mRecommendlist;
	@ViewInject(R.id.__recommend__back)
	private ImageButton mIBtnBack;
	@ViewInject(R.id.__recommend__list)
	private ListView mLVRecommendcontent;
	private int maxAount;
	private int mLoadPage;
	private SimpleAdapter msimpleAdapter;

	public void clickListViewItem() 
	{
			mLVRecommendcontent.setOnItemClickListener(new AdapterView.OnItemClickListener() 
			{
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) 
							{	
									
									Intent intent=new Intent(RecommendActivity.this,SearchWorkDetailActivity.class);
									// The row's "id" value is cast to String and passed under
									// "ID"; a value of any other type there throws
									// ClassCastException.
									intent.putExtra("ID",(String) mRecommendlist.get(position).get("id"));
									startActivity(intent);
							
							}
			});
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_homepg_message_recommend;
	}

	@Override
	public void onInitial() 
	{
		mLoadPage=1;
		 maxAount=15;
		SharedPreferencesAgent.delegate(RecommendActivity.this,
				"USER_LOGIN_INFO");

		SharedPreferencesAgent.getStringFromPreference(
				"USER_NAME");

		SharedPreferencesAgent.getStringFromPreference(
				"USER_PASS");
			 
			 mRecommendlist =new ArrayList<Map<String,Object>>();
			  // Keys and view ids pair by position: "job" fills the job view, "price" the money
			  // view and "address" the address view, while the first two keys go to the two image
			  // views.
			  msimpleAdapter=new SimpleAdapter(this,mRecommendlist, R.layout.layout_homepg_recommend_item,new String[]
			     	{"ItemImage","ItemImage2","job","price","address"}, new int[] {R.id.__message_recommend_style__image_arrow,
					R.id.__message_recommend_style__Image_yuan,
					R.id.__message_recommend_style__job, 
					R.id.__message_recommend_style__money,
					R.id.__message_recommend_style__address });
			mLVRecommendcontent.setAdapter(msimpleAdapter);
			clickListViewItem();
			
	}

	/**
	 * Finishes the activity when the back button's id is passed in; any other id is ignored.
	 */
	public void onclick(View v) 
	{
		
		switch (v.getId()) 
		{
		case R.id.__recommend__back:
			finish();
			break;

		default:
			break;
		}
	}
		
	}
