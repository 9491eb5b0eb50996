/*
 * Shows the user's collected jobs. onInitial reads the saved USER_NAME and USER_PASS from
 * USER_LOGIN_INFO, starts the list request and titles the action bar. MyCollectjobList builds a
 * NetJSONAdapter that sends the general request parameters to the collect-list endpoint and takes
 * the rows from page.list. It binds five fields into each item view and opens
 * SearchWorkDetailActivity with the row's details when an item is tapped.
 */
package com.xr.job.activity;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;

import com.xr.job.R;
import com.xr.job.adapter.Pcenter_collectAdapter;
import com.xr.job.agent.SharedPreferencesAgent;
import com.xr.job.data.json.JsonBinder;
import com.xr.job.data.param.GeneralParam;
import com.xr.job.interfaces.ViewInject;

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

public class MyCollectActivity extends BaseActivity implements View.OnClickListener {
	// 用户手机号码
	private String mTel;
	// 用户密码
	private String mPass;
	
	@ViewInject(R.id.__pcenter__collect_list)
	private ListView mLvCollect;
	
	// 收藏职位的List
	private List<Map<String, Object>> mCollectList;
	
	private Pcenter_collectAdapter collectAdapter;
	
	@Override
	public int getLayoutId() {
		return R.layout.layout_pcenter_mycollect_list;
	}
	
	/**
	 * dip转换成px
	 * 
	 * @param dip
	 * @return
	 */
	private int dp2px(int dip) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dip, getResources().getDisplayMetrics());
	}

	/**
	 * 初始化界面
	 */
	@Override
	public void onInitial() {
		super.onInitial();
		
		SharedPreferencesAgent.delegate(this, "USER_LOGIN_INFO");
		mTel = SharedPreferencesAgent.getStringFromPreference("USER_NAME");
		mPass = SharedPreferencesAgent.getStringFromPreference("USER_PASS");
		
		MyCollectjobList();
		
		//收藏页面title设置
		actionBar.getonTitleTxt().setText("我的收藏");
		
		initListener();
	}
	
	//收藏列表请求
	public void MyCollectjobList(){

		// The request params are a GeneralParam turned into a map by JsonBinder; no
		// collection-specific entry is added here.
		Map<String, Object> params = new HashMap<String, Object>();
		
		GeneralParam param = new GeneralParam();
		params.putAll(JsonBinder.toMap(param));
		// Rows reuse the find-job item layout, so the view ids bound below belong to that layout.
		NetJSONAdapter adapter = new NetJSONAdapter("http://jobs.example:7799/app-web/mine/queryCollectList.htm", mContext ,R.layout.layout_homepg_findjob_listitem);
		
		adapter.addparams(params);
		adapter.setDataBulider(new NetJSONAdapter.DataBulider() {		
			@Override
			public JSONArray onDate(Response response) {
				// Only the array at the nested path page.list becomes list rows.
				return response.jSONArrayFrom("page.list");
			}
		});
		// Each addField binds a row's JSON key to the item view with the given id.
		adapter.addField("jobName", R.id.__find_job_item__name);	
		adapter.addField("jobSalaryId", R.id.__find_job_item__price);
		adapter.addField("createTime", R.id.__find_job_item__time);
		adapter.addField("distance", R.id.__find_job_item__distance);
		adapter.addField("jobAddress", R.id.__find_job_item__address);
		
		// Clicks are taken on item_index_linear inside each row. values is that row's JSONObject,
		// which the cast below relies on.
		adapter.setOnInViewClickListener(R.id.item_index_linear,new BeanAdapter.InViewClickListener() {
			@Override
			public void OnClickListener(View parentV, View v, Integer position,
					Object values) {
				JSONObject joo = (JSONObject) values;
				String id = JSONUtil.getString(joo, "id");	//item的id
				Intent intent=new Intent(mContext,SearchWorkDetailActivity.class);
				// Most extras keep their JSON key as the name. companyName, companyContractPerson
				// and companyContractMobile are the exceptions: they go out as CompanyName,
				// ContractPerson and ContractMobile, so the receiving screen must read those
				// names.
				intent.putExtra("CompanyName", JSONUtil.getString(joo, "companyName"));
				intent.putExtra("ContractPerson", JSONUtil.getString(joo, "companyContractPerson"));
				intent.putExtra("ContractMobile", JSONUtil.getString(joo, "companyContractMobile"));
				intent.putExtra("companyAddress", JSONUtil.getString(joo, "companyAddress"));
				intent.putExtra("jobSalaryId", JSONUtil.getString(joo, "jobSalaryId"));
				intent.putExtra("jobType", JSONUtil.getString(joo, "jobType"));
				intent.putExtra("isCollect", JSONUtil.getString(joo, "isCollect"));
				intent.putExtra("jobDegree", JSONUtil.getString(joo, "jobDegree"));
				intent.putExtra("jobDescribe", JSONUtil.getString(joo, "jobDescribe"));
				intent.putExtra("jobRequire", JSONUtil.getString(joo, "jobRequire"));
				intent.putExtra("jobName", JSONUtil.getString(joo, "jobName"));
				intent.putExtra("jobId", JSONUtil.getString(joo, "jobId"));
				intent.putExtra("companyId", JSONUtil.getString(joo, "companyId"));
				intent.putExtra("distance", JSONUtil.getString(joo, "distance"));
				mContext.startActivity(intent);	
			}
		});
		
		//监听请求返回消息
		adapter.setOnLoadSuccess(new INetAdapter.LoadSuccessCallBack() {
			@Override
			public void callBack(Response response) {
			}
		});
		adapter.showProgressOnFrist(false);	
		// refresh starts the load, and the adapter is attached to the list right after.
		adapter.refresh();
		mLvCollect.setAdapter(adapter);
	}

}
