/*
 * Lists employment policies from the server and opens the detail screen for a tapped row.
 * onInitial sets the title, installs an item-click listener, calls the preference delegate and
 * creates the row list. It then calls PostFairjobList, which builds a NetJSONAdapter that posts to
 * the policy-page endpoint, takes rows from the "page.list" array of the reply and fills each
 * two-line row with the policy's title and content. Tapping a row's inner layout starts
 * PolicyInfoActivity with that row's policyId, and the detail screen reads it under the same key.
 */
package com.xr.job.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.SimpleAdapter;

import com.xr.job.R;
import com.xr.job.agent.SharedPreferencesAgent;
import com.xr.job.data.json.JsonBinder;
import com.xr.job.data.param.GeneralParam;
import com.xr.job.interfaces.ViewInject;
import com.xr.job.widget.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.dhroid.adapter.BeanAdapter;
import net.duohuo.dhroid.adapter.INetAdapter;
import net.duohuo.dhroid.adapter.NetJSONAdapter;
import net.duohuo.dhroid.net.JSONUtil;
import net.duohuo.dhroid.net.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class PolicyActivity extends BaseActivity 
{
	@ViewInject(R.id.__homepg_policy__policy_back_homepg)
	private ImageButton mIBtnPolicyToMain;
	@ViewInject(R.id.__homepg_policy__policy_list)
	private MyListView mLVPolicy;
	@ViewInject(R.id.__homepg_policy__refreshable_view)
	private int maxAount;
	private int mLoadPage;
	private SimpleAdapter msimpleAdapter;
	List<Map<String, String>> mPolicyListData;
	
	
	private void DataInject(String imageURL)
	{
		msimpleAdapter.notifyDataSetChanged();
	}
	private void expressItemClick(int position)
	{
		Intent intent=new Intent(PolicyActivity.this,PolicyInfoActivity.class);
		// Looks up the row's map in mPolicyListData by list position and passes its "id" value
		// under the "ID" key.
		intent.putExtra("ID", mPolicyListData.get(position).get("id"));
		startActivity(intent);
	}
	private void onItemClick()
	{
		mLVPolicy.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Checking the parent id limits this listener's action to the policy list.
				switch (parent.getId()) {
				case  R.id.__homepg_policy__policy_list:
					expressItemClick(position);
					break;

				default:
					break;
				}
			}
			
		});
	}
	@Override
	public int getLayoutId() 
	{
		return R.layout.layout_homepg_policy;
	}
	
	

	public void loadPolicyList() 
	{
		// Calls SharedPreferencesAgent.delegate with this activity and the "USER_LOGIN_INFO" name;
		// no value is read afterward.
		SharedPreferencesAgent.delegate(this,
				"USER_LOGIN_INFO");
	}
	@Override
	public void onInitial() 
	{
		// The page counter starts at 1 and is set before the base initialisation runs.
		mLoadPage=1;
		super.onInitial();
		actionBar.getonTitleTxt().setText("就业政策");
		onItemClick();
		loadPolicyList();
		mPolicyListData=new ArrayList<Map<String,String>>();
		 PostFairjobList();
	}
	public void PostFairjobList() {
			Map<String, Object>   params = new HashMap<String, Object> ();
			GeneralParam param=new GeneralParam();
			// The request parameters are the map form of an empty GeneralParam, produced by
			// JsonBinder.toMap.
			params.putAll(JsonBinder.toMap(param));
			
			 NetJSONAdapter netadapter = new NetJSONAdapter(
					 "http://jobs.example:7799/job-web/index/queryPolicyPage.htm", mContext,
				 R.layout.layout_twolinelist);
			 netadapter.addparams(params);
			 netadapter.setDataBulider(new NetJSONAdapter.DataBulider() {
 
					@Override
					public JSONArray onDate(Response response) {
						return response.jSONArrayFrom("page.list");
					}
				});
				netadapter.addField("policyTitle", R.id.__twolinelist__policy_title);
		    	netadapter.addField("policyContent", R.id.__twolinelist__policy_detail);
		    	netadapter.setOnInViewClickListener(R.id.__twolinelist__policy_ll,
		    			new BeanAdapter.InViewClickListener() {
		    				@Override
		    				public void OnClickListener(View parentV, View v,
		    						Integer position, Object values) {
		    					// The row's value arrives as its JSONObject, and its "policyId"
		    					// string is forwarded under the "policyId" extra.
		    					JSONObject obj=(JSONObject) values;
		    					 Intent intent = new Intent(mContext, PolicyInfoActivity.class);
		    					 intent.putExtra("policyId", JSONUtil.getString(obj, "policyId"));
		    					 mContext.startActivity(intent);
		    			    }
		    			});
		    			
		    	netadapter.setOnLoadSuccess(new INetAdapter.LoadSuccessCallBack() {
		    				
		    				@Override
		    				public void callBack(Response response) {
		    					// The success callback inspects the reply but does nothing with
		    					// it, so rows come only from the data builder above.
		    					if(response.isSuccess()){
		    						
		    					}
		    				}
		    			});
		    	netadapter.showProgressOnFrist(false);
		    	netadapter.refresh();
		    	mLVPolicy.setAdapter(netadapter);
		    }
		
	
}
