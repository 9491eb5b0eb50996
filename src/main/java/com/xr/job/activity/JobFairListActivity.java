/*
 * Lists all job fairs in a server-backed list and opens JobFairDetailActivity when a row is
 * tapped. onInitial sets the paging fields, registers this activity as the item listener and opens
 * the login preferences before calling PostFairjobList. That method configures a NetJSONAdapter
 * with the query parameters, the "page.list" row array, the fields for date, address and title,
 * and a row tap that passes "fairId" on. It then starts the load with refresh() and attaches the
 * adapter to the list. A static MyHandler with a weak reference passes message 26 results to
 * DataInject.
 */
package com.xr.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.xr.job.R;
import com.xr.job.adapter.JobFairListAdapter;
import com.xr.job.agent.SharedPreferencesAgent;
import com.xr.job.data.json.JsonBinder;
import com.xr.job.data.param.GeneralParam;
import com.xr.job.interfaces.ViewInject;
import com.xr.job.widget.MyListView;

import java.lang.ref.WeakReference;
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

/**
 * @category 显示出所有招聘会信息
 *
 */
public class JobFairListActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	@ViewInject(R.id.__jobfair_list__back)
	private ImageButton mIvJobFairBack;

	@ViewInject(R.id.__jobfair_list__job)
	private MyListView mLvJobFair;

	@ViewInject(R.id.__homepg_jobfair__refreshable_view)
	private int maxAount;

	private SimpleAdapter adapterJob;

	/**
	 * Starts at 1 in onInitial.
	 */
	private int mLoadPage;

	private List<Map<String, String>> listJob;

	private List<Map<String, String>> mListMap;

	private JobFairListAdapter mListAdapterJob;

	private MyHandler mHandler = new MyHandler(this);

	/**
	 * Builds a SimpleAdapter over listJob that maps the keys "date", "name", "phone" and "address"
	 * to the matching TextViews of the list-item layout. The result string is not read.
	 */
	public void DataInject(String result) {
		adapterJob = new SimpleAdapter(this, listJob,
				R.layout.layout_jobfair_list_item, new String[] {
						"date", "name", "phone", "address" }, new int[] {
						R.id.__jobfair_list_item__date,
						R.id.__jobfair_list_item__title,
						R.id.__jobfair_list_item__phone,
						R.id.__jobfair_list_item__address });

	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_jobfair_list;
	}

	@Override
	public void onInitial() {
		super.onInitial();
		actionBar.getonTitleTxt().setText("招聘会");
		// Paging starts at page 1 with 15 as the amount value. listJob must exist before
		// DataInject builds its adapter on it.
		mLoadPage = 1;
		maxAount = 15;
		mLvJobFair.setOnItemClickListener(this);
		listJob = new ArrayList<Map<String, String>>();
		SharedPreferencesAgent.delegate(this, "USER_LOGIN_INFO");
		PostFairjobList();

	}

	/**
	 * The parameters are a default GeneralParam flattened to a map. Each object in the response's
	 * "page.list" array becomes one row of the fair list-item layout.
	 */
	public void PostFairjobList() {

		Map<String, Object> params = new HashMap<String, Object>();
		GeneralParam generalParam = new GeneralParam();
		params.putAll(JsonBinder.toMap(generalParam));
		NetJSONAdapter netadapter = new NetJSONAdapter(
				"http://jobs.example:7799/xrjob-web/index/queryFairPage.htm", mContext,
				R.layout.layout_jobfair_list_item);// 请求地址和所需要的XML布局
		netadapter.addparams(params);// 参数信息
		netadapter.setDataBulider(new NetJSONAdapter.DataBulider() {// 在数据请求后可以对其进行预处理
					@Override
					public JSONArray onDate(Response response) {
						return response.jSONArrayFrom("page.list");
					}
				});
		// Only date, address and title are bound; the layout's phone view gets no field from this
		// adapter.
		netadapter.addField("fairTime",
				R.id.__jobfair_list_item__date);
		netadapter.addField("fairAddress",
				R.id.__jobfair_list_item__address);
		netadapter.addField("fairName",
				R.id.__jobfair_list_item__title);
		// The tap is caught on the row's __jobfair_list_item__ll container. The row's "fairId" is
		// passed on, and JobFairDetailActivity sends it as its request parameter, so this key has
		// to match on both screens.
		netadapter.setOnInViewClickListener(R.id.__jobfair_list_item__ll,
				new BeanAdapter.InViewClickListener() {
					@Override
					public void OnClickListener(View parentV, View v, Integer position,
							Object values) {
						JSONObject object = (JSONObject) values;  

						Intent intent = new Intent(mContext,
								JobFairDetailActivity.class);

						intent.putExtra("fairId",
								JSONUtil.getString(object, "fairId"));
						mContext.startActivity(intent);

					}
				});
		netadapter.setOnLoadSuccess(new INetAdapter.LoadSuccessCallBack() {// 当数据加载完后执行的方法

					@Override
					public void callBack(Response response) {
						boolean success = response.isSuccess();
					}
				});

		// Turns off the progress display for the first load; refresh() starts the request before
		// the adapter is attached to the list.
		netadapter.showProgressOnFrist(false);// 设置首次加载的时候 不需要出现进度条.
		// 请不要在activity onResum中 刷新数据

		netadapter.refresh();// 需要用这个方法 执行 开始网络加载

		mLvJobFair.setAdapter(netadapter);
	}

	/**
	 * Row taps are handled by the in-view listener in PostFairjobList, so this item callback takes
	 * no action.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	/**
	 * Holds the activity weakly so that a message still in the queue does not keep it alive. Each
	 * message is acted on only while the activity still exists.
	 */
	private static class MyHandler extends Handler {
		WeakReference<JobFairListActivity> mActivity;

		public MyHandler(JobFairListActivity activity) {
			mActivity = new WeakReference<JobFairListActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			if (mActivity.get() != null) {
				switch (msg.what) {
				case 26:
					Bundle data = msg.getData();
					// 获得数据
					String result = data.getString("result");
					// An "ERROR" result shows a network-failure toast and does not call
					// DataInject.
					if (result.equals("ERROR")) {
						Toast.makeText(mActivity.get(), "网络请求失败",
								Toast.LENGTH_LONG).show();
						break;
					}
					mActivity.get().DataInject(result);
					break;

				}
			}
		}
	}
}
