/*
 * Shows a list screen whose ListView is backed by a WorkdynamicAdapter over a list that starts
 * empty, and closes when the back button is clicked. onInitial creates the list and adapter, sets
 * the page counter to 1, reads two login values from preferences, then attaches the adapter and
 * registers this activity as the back button's click listener.
 */
package com.xr.job.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.xr.job.R;
import com.xr.job.adapter.WorkdynamicAdapter;
import com.xr.job.agent.SharedPreferencesAgent;
import com.xr.job.interfaces.ViewInject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 工作动态
 */
public class WorkdynamicActivity extends BaseActivity implements View.OnClickListener{
	
	@ViewInject(R.id.__workdunamic__list)
	private ListView mLvWorkdunamiclist;//显示消息的列表
	
	@ViewInject(R.id.__workdynamic__pulldownListView)
    public WorkdynamicAdapter mWorkdynamicAdapter;//工作动态列表的适配器
	
	@ViewInject(R.id.__workdynamic_item__titleimage)
	private ImageButton mIBtTitleImage;
	
	private int mLoadPage;
	private List<Map<String, Object>> mNewsList;
	private Map<String, Object> mMap;
	private int maxAount;
	private String[] mImageurls;
	
	
	@Override
	public int getLayoutId() {		
		return R.layout.layout_homepg_workdynamic;
	}
	
	
	/**重写 OnClick 方法*/
	@Override
	public void onClick(View v) {		
		// Only the back button is registered with this listener, in onInitial; any other view id
		// falls to default and nothing happens.
		switch (v.getId()) {
		
		case R.id.__workdynamic__workdynamic_back_btn:
			this.finish();
			break;
		default:
			break;
		
		}		
	}

	@Override
	public void onInitial() {
		mNewsList = new ArrayList<Map<String,Object>>();     //1.空参的构造函数
		mWorkdynamicAdapter= new WorkdynamicAdapter(this, mNewsList); //2.带参的构造函数WorkdynamicAdapter()
		mLoadPage = 1;
		
		// The two reads below go through the preferences named USER_LOGIN_INFO set up here;
		// neither returned value is kept.
		SharedPreferencesAgent.delegate(this, "USER_LOGIN_INFO");
		SharedPreferencesAgent.getStringFromPreference("USER_NAME");
		SharedPreferencesAgent.getStringFromPreference("USER_PASS");
		
		mLvWorkdunamiclist.setAdapter(mWorkdynamicAdapter);
		findViewById(R.id.__workdynamic__workdynamic_back_btn).setOnClickListener(this);
			
	}
	
	/**
	 * 处理列表显示的请求
	 * @param strResult
	 */
	private void handleSetWorkdunamicListResult(String strResult) {
		// Redraws the rows from whatever the adapter currently holds.
		mWorkdynamicAdapter.notifyDataSetChanged();
	}
}
