/*
 * Lists the user's work-history entries fetched from the server and links to an add/edit screen.
 * MyWorkExList builds a NetJSONAdapter that sends the general parameters, takes rows from the
 * response's "list" array, and fills each row with the company name and a start/end text. Tapping
 * a row opens WorkingExperienceAddActivity with that entry's fields and tag false, and the add
 * button opens it with tag true. A long press offers deletion by workId; onDelete sends the
 * request with code 7, which onResponse matches to reload the list. The adapter is built again in
 * every onResume, so returning from the editor reloads the data.
 */
package com.xr.job.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.xr.job.R;
import com.xr.job.data.json.JsonBinder;
import com.xr.job.data.param.GeneralParam;
import com.xr.job.interfaces.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.dhroid.adapter.BeanAdapter;
import net.duohuo.dhroid.adapter.FieldMap;
import net.duohuo.dhroid.adapter.INetAdapter;
import net.duohuo.dhroid.adapter.NetJSONAdapter;
import net.duohuo.dhroid.net.JSONUtil;
import net.duohuo.dhroid.net.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class WorkingExperienceActivity extends BaseActivity {

	/**
	 * 工作经验 添加、修改
	 */
	@ViewInject(R.id.listView_base)
	private ListView mListView_base;
	@ViewInject(R.id.add_work_tv)
	private TextView mAddWork;
	
	/**
	 * Replaced by a new adapter on each MyWorkExList call; onResponse refreshes whichever one was
	 * built last.
	 */
	NetJSONAdapter netadapter;
	
	
	List<String> WorkID = new ArrayList<String>();	
	

	@Override
	public int getLayoutId() {
		return R.layout.layout_working_experience;
	}
	
	@Override
	public void onInitial() {
		super.onInitial();
		actionBar.getonTitleTxt().setText("工作经历");		
		MyWorkExList();
		
	}
	

	@Override
	protected void initListener() {
		
		// One Intent is shared by every add-button click, and each click sets its target class and
		// tag again before starting it.
		final Intent intent = new Intent();
		super.initListener();
		mListView_base.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The pressed row's own workId. Returning false leaves the long press unconsumed.
				showDelete(JSONUtil.getString((JSONObject) parent.getItemAtPosition(position), "workId"),mContext);
				return false;
			}
		});
		
		mAddWork.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				intent.setClass(mContext, WorkingExperienceAddActivity.class);
				intent.putExtra("tag",true);
				startActivity(intent);
			}
		});
	}
	
	public void MyWorkExList(){
		
		Map<String, Object> params = new HashMap<String, Object>();
		GeneralParam param = new GeneralParam();
		// JsonBinder flattens the GeneralParam into a map, so its fields become the request
		// parameters.
		params.putAll(JsonBinder.toMap(param));
		netadapter = new NetJSONAdapter("http://jobs.example:7799/xrjob-web/resume/queryMyWork.htm", mContext,
				R.layout.item_edu_work_ex_list);
		netadapter.addparams(params);
		netadapter.setDataBulider(new NetJSONAdapter.DataBulider() {
			
			@Override
			public JSONArray onDate(Response reponse) {
				// Each element of the response's "list" array becomes one row.
				return reponse.jSONArrayFrom("list");
			}
		});
		
		netadapter.addField("companyName", R.id.item_name);
		// The value shown under item_time is rebuilt from the whole row object rather than the raw
		// startDate, e.g. startDate A and endDate B give 入职A-离职B.
		netadapter.addField(new FieldMap("startDate",R.id.item_time) {
			
			@Override
			public Object fix(View itemV, Integer position, Object orignV, Object jo) {
				JSONObject joo = (JSONObject)jo;
				String startDate = JSONUtil.getString(joo, "startDate");
				String endDate = JSONUtil.getString(joo, "endDate");
				return "入职"+startDate+"-"+"离职"+endDate;
			}
		});
		// A tap on the row's linear layout opens the editor prefilled from that row; tag false
		// puts it in edit mode, and workId goes as an int while the long press reads the same
		// field as a string.
		netadapter.setOnInViewClickListener(R.id.item_index_linear, new BeanAdapter.InViewClickListener() {
			
			@Override
			public void OnClickListener(View parentV, View v, Integer position,
					Object values) {
				JSONObject joo = (JSONObject) values;
				String id = JSONUtil.getString(joo, "workId");
				Intent intent = new Intent(mContext,
						WorkingExperienceAddActivity.class);
				intent.putExtra("workId", JSONUtil.getInt(joo,"workId"));
				WorkID.add(id);
				intent.putExtra("companyName", JSONUtil.getString(joo,"companyName"));
				intent.putExtra("startDate", JSONUtil.getString(joo,"startDate"));
				intent.putExtra("endDate", JSONUtil.getString(joo,"endDate"));
				intent.putExtra("userJob", JSONUtil.getString(joo,"userJob"));
				intent.putExtra("workDescribe", JSONUtil.getString(joo,"workDescribe"));
				intent.putExtra("tag", false);
				mContext.startActivity(intent);
			}
		});
		
		netadapter.setOnLoadSuccess(new INetAdapter.LoadSuccessCallBack() {
	
			@Override
			public void callBack(Response reponse) {
			}
		});
		netadapter.showProgressOnFrist(false);
		// Loading starts here, then the adapter is attached to the list view.
		netadapter.refresh();
		mListView_base.setAdapter(netadapter);
		
	}
	
	@Override
	public void onDelete(String id) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("workId", id);
		// Request code 7 is how onResponse tells the delete reply apart from other requests.
		getRequest("http://jobs.example:7799/xrjob-web/resume/deleteWork.htm", params, 7);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilding on every resume picks up entries added, changed or deleted in the editor
		// screen.
		MyWorkExList();
	}
		

	@Override
	public void onResponse(Object reponse, boolean isSuccess, int method) {
		super.onResponse(reponse, isSuccess, method);
		if (isSuccess) {
			switch (method) {
			
			// Only a successful code-7 reply is handled: the list reloads from the server so the
			// deleted entry disappears.
			case 7:
				showToast("删除成功");
				netadapter.refresh();
				break;
			default:
				break;
			}
		}
	}
	
	
}
