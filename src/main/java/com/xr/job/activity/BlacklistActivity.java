/*
 * Shows the user's blacklisted companies, loaded from a paged server query into a NetJSONAdapter
 * bound to the list. A tap opens CompanyDetailActivity for that row's companyId. A long press asks
 * for confirmation, then sends a delete request with request code 6. A successful reply makes
 * onResponse toast and reload the list.
 */
package com.xr.job.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.TypedValue;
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

import net.duohuo.dhroid.adapter.FieldMap;
import net.duohuo.dhroid.adapter.INetAdapter;
import net.duohuo.dhroid.adapter.NetJSONAdapter;
import net.duohuo.dhroid.net.JSONUtil;
import net.duohuo.dhroid.net.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class BlacklistActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.__pcenter_blacklist__list)
	private MyListView mLVBlacklist;
	@ViewInject(R.id.__pcenter_blacklist__back)
	private ImageButton mIBtnBack;
	private List<Map<String, Object>> mlistItem;
	private SimpleAdapter mlistItemAdapter;

	private String mTel;
	private String mPass;
	NetJSONAdapter netadapter;
	private View v;
	/**
	 * One id is added each time an address cell is bound, so the same id can appear more than once
	 * when rows are redrawn.
	 */
	List<String> companyID = new ArrayList<String>();

	private int dp2px(int dp) {
		DisplayMetrics metrics = getResources()
				.getDisplayMetrics();
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				metrics);
	}

	public void clickListViewItem() {
		this.mLVBlacklist
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Intent intent = new Intent();
						String companyId = (String) mlistItem.get(position).get("id");
						intent.setClass(BlacklistActivity.this,
								Blacklist_detailActivity.class);
						intent.putExtra("ID", companyId);
						startActivity(intent);
					}
				});
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_pcenter_blacklist;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	@Override
	public void onInitial() {
		super.onInitial();
		actionBar.getonTitleTxt().setText("企业黑名单");

		SharedPreferencesAgent.delegate(this, "USER_LOGIN_INFO");
		mTel = SharedPreferencesAgent.getStringFromPreference("USER_NAME");
		mPass = SharedPreferencesAgent.getStringFromPreference("USER_PASS");
		mLVBlacklist.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Rows are the JSONObjects the adapter loaded. Returning true consumes the long
				// press, so the click listener does not also fire.
				showDelete(JSONUtil.getString((JSONObject) parent.getItemAtPosition(position), "companyId"), mContext);

				return true;
			}
		});

		mLVBlacklist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				Intent intent = new Intent(mContext,
						CompanyDetailActivity.class);
				// This is the same companyId key the long-press path reads.
				intent.putExtra("companyId",
						JSONUtil.getString((JSONObject) parent.getItemAtPosition(position), "companyId"));

				mContext.startActivity(intent);

			}
		});

		MyBacklistjobList();
	}

	/**
	 * Builds a new adapter on each call, with only the GeneralParam fields as query parameters.
	 */
	public void MyBacklistjobList() {
		final Map<String, Object> params = new HashMap<String, Object>();
		GeneralParam generalParam = new GeneralParam();

		params.putAll(JsonBinder.toMap(generalParam));

		netadapter = new NetJSONAdapter(
				"http://jobs.example:7799/job-web/mine/queryBlackList.htm",
				mContext, R.layout.layout_pcenter_blacklist_listview_style);

		netadapter.addparams(params);
		netadapter.setDataBulider(new NetJSONAdapter.DataBulider() {

			@Override
			public JSONArray onDate(Response response) {

				// Rows come from the array at page.list in the reply.
				return response.jSONArrayFrom("page.list");
			}
		});
		netadapter.addField(new FieldMap("companyName",
				R.id.__pcenter_blacklist_listview_style__companyname) {

			@Override
			public Object fix(View itemV, Integer position, Object o, Object jo) {

				return "公司名称:" + o;
			}
		});
		netadapter.addField(new FieldMap("companyAddress",
				R.id.__pcenter_blacklist_listview_style__address) {

			@Override
			public Object fix(View itemV, Integer position, Object o, Object jo) {
				// Records the row's companyId as a side effect of formatting the address.
				String id = JSONUtil.getString((JSONObject) jo, "companyId");
				companyID.add(id);
				return "公司地址：" + o;
			}
		});

		netadapter.setOnLoadSuccess(new INetAdapter.LoadSuccessCallBack() {

			@Override
			public void callBack(Response response) {
				if (response.isSuccess()) {
				} else {

				}

			}
		});
		netadapter.showProgressOnFrist(false);

		// refresh starts the load. The adapter is attached right after and fills when the data
		// arrives.
		netadapter.refresh();
		mLVBlacklist.setAdapter(netadapter);

	}

	@Override
	public void showDelete(String Id, Context context) {
		new AlertDialog.Builder(context)
				.setTitle("确定要删除此项吗？")
				.setMessage("删除黑名单")
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								detelBlackLlist(Id);

							}

						})
				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).create().show();

	}

	protected void detelBlackLlist(String ID) {
		HashMap<String, Object> params = new HashMap<String, Object>();

		params.put("companyId", ID);

		// Request code 6 ties the reply to the refresh branch in onResponse. getRequest adds the
		// GeneralParam fields.
		getRequest("http://jobs.example:7799/job-web/resume/deleteBlacklist.htm", params, 6);
	}

	@Override
	public void onResponse(Object resutl, boolean success, int requestcode) {
		super.onResponse(resutl, success, requestcode);
		// Failures need nothing here, since getRequest already toasted the server's msg.
		if (success) {
			switch (requestcode) {
			case 6:
				showToast("删除成功");
				// Reloads from the server so the removed company disappears from the list.
				netadapter.refresh();

				break;

			}
		}
	}

}
