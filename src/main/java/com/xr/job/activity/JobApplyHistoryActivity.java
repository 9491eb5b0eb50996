/*
 * Shows the user's job-application history in a list that loads itself from the server. onInitial
 * opens the login preferences and then calls JobApplyList. That method sets up a NetJSONAdapter
 * with the request parameters, a data builder that picks the row array out of the response, and a
 * field-to-view mapping. It also adds a row tap that opens SearchWorkDetailActivity with the row's
 * fields as extras. The adapter loads through refresh() and is then attached to the list view.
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

public class JobApplyHistoryActivity extends BaseActivity implements
		View.OnClickListener {

	@ViewInject(R.id.__pcenter__collect_list)
	private ListView mLvCollect;
	private Pcenter_collectAdapter collectAdapter;
	private List<Map<String, Object>> mCollectList;
	private String mPass;
	private String mTel;

	/**
	 * Converts density-independent pixels to screen pixels using the current display metrics. For
	 * example, 10 dp on a screen with density 2.0 returns 20 px, and the fractional result is
	 * truncated by the int cast.
	 */
	private int dp2px(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}

	@Override
	public int getLayoutId() {

		return R.layout.activity_apply_history;
	}

	/**
	 * No view ids are handled here, so every click falls through to the base class call above.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		default:
			break;
		}

	}

	@Override
	public void onInitial() {
		super.onInitial();
		actionBar.getonTitleTxt().setText("职位申请记录");
		// delegate selects the "USER_LOGIN_INFO" preference file, and the two reads after it come
		// from that file, so it has to be called first.
		SharedPreferencesAgent.delegate(this, "USER_LOGIN_INFO");
		mTel = SharedPreferencesAgent.getStringFromPreference("USER_NAME");
		mPass = SharedPreferencesAgent.getStringFromPreference("USER_PASS");
		JobApplyList();
	}

	/**
	 * The parameters come from a default GeneralParam flattened into a map by JsonBinder. The
	 * adapter binds each item of the response's "page.list" array to one row of the job list-item
	 * layout.
	 */
	public void JobApplyList() {

		Map<String, Object> params = new HashMap<String, Object>();
		GeneralParam generalParam = new GeneralParam();
		params.putAll(JsonBinder.toMap(generalParam));
		NetJSONAdapter netadapter = new NetJSONAdapter("http://jobs.example:7799/xrjob-web/mine/queryDeliveryList.htm",
				mContext, R.layout.layout_homepg_findjob_listitem);// 请求地址和所需要的XML布局
		netadapter.addparams(params);// 参数信息
		netadapter.setDataBulider(new NetJSONAdapter.DataBulider() {// 在数据请求后可以对其进行预处理
					@Override
					public JSONArray onDate(Response response) {
						return response.jSONArrayFrom("page.list");
					}
				});
		// Each addField pairs a JSON key of the row object with a TextView id in the item layout.
		// A key the row lacks leaves that view to the adapter's default.
		netadapter.addField("jobName",
				R.id.__find_job_item__name);
		netadapter.addField("jobSalaryId",
				R.id.__find_job_item__price);
		netadapter.addField("createTime",
				R.id.__find_job_item__time);
		netadapter.addField("distance",
				R.id.__find_job_item__distance);
		netadapter.addField("jobAddress",
				R.id.__find_job_item__address);
		// Taps are caught on the row's item_index_linear container, not through the ListView's
		// item click. values is the JSONObject of the tapped row.
		netadapter.setOnInViewClickListener(R.id.item_index_linear,
				new BeanAdapter.InViewClickListener() {
					@Override
					public void OnClickListener(View parentV, View v, Integer position,
							Object values) {
						JSONObject object = (JSONObject) values;  
						String id = JSONUtil.getString(object, "id");  

						// Each extra copies one row field under a fixed name, so the detail screen
						// receives whatever the history query returned for that job. Renaming a
						// key here changes which extra it gets.
						Intent intent = new Intent(mContext,
								SearchWorkDetailActivity.class);

						intent.putExtra("CompanyName",
								JSONUtil.getString(object, "companyName")); // 公司名称
						intent.putExtra("ContractPerson",
								JSONUtil.getString(object, "companyContractPerson")); // 聯係人
						intent.putExtra("ContractMobile",
								JSONUtil.getString(object, "companyContractMobile")); // 聯係電話
						intent.putExtra("companyAddress",
								JSONUtil.getString(object, "companyAddress")); // 公司地址
						intent.putExtra("jobSalaryId",
								JSONUtil.getString(object, "jobSalaryId")); // 薪資
						intent.putExtra("jobType", JSONUtil.getString(object, "jobType")); // 工种类型
						intent.putExtra("isCollect", JSONUtil.getString(object, "isCollect")); // 是否收藏
						intent.putExtra("jobDegree", JSONUtil.getString(object, "jobDegree")); // 最低学历
						intent.putExtra("jobDescribe",
								JSONUtil.getString(object, "jobDescribe")); // 要求描述
						intent.putExtra("jobRequire",
								JSONUtil.getString(object, "jobRequire")); // 任职要求
						intent.putExtra("jobName", JSONUtil.getString(object, "jobName")); // 岗位名称
						intent.putExtra("jobId", JSONUtil.getString(object, "jobId"));
						intent.putExtra("companyId", JSONUtil.getString(object, "companyId"));
						intent.putExtra("distance", JSONUtil.getString(object, "distance"));
						mContext.startActivity(intent);

					}
				});

		netadapter.setOnLoadSuccess(new INetAdapter.LoadSuccessCallBack() {// 当数据加载完后执行的方法

					@Override
					public void callBack(Response response) {
						boolean success = response.isSuccess();
					}
				});

		// Turns off the progress display for the first load; refresh() below is what starts the
		// request.
		netadapter.showProgressOnFrist(false);// 设置首次加载的时候 不需要出现进度条.
		// 请不要在activity onResum中 刷新数据

		netadapter.refresh();// 需要用这个方法 执行 开始网络加载

		mLvCollect.setAdapter(netadapter);
	}

}
