/*
 * Shows the details of one job fair. onInitial takes "fairId" from the launching intent, which
 * JobFairListActivity sets from the tapped row. It sends that id through getRequest with request
 * code 3 and binds an empty adapter to the phone list. When onResponse receives a successful
 * response for code 3, it parses it with JsonVoParser into a JobFairDetailVO and copies the fair's
 * fields into the text views. A static MyHandler with a weak reference handles message 27 by
 * passing its "result" string to DataInject.
 */
package com.xr.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.xr.job.R;
import com.xr.job.adapter.JobFairDetailAdapter;
import com.xr.job.agent.SharedPreferencesAgent;
import com.xr.job.data.json.JsonVoParser;
import com.xr.job.data.model.JobFairDetailVO;
import com.xr.job.interfaces.ViewInject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 当前页面显示招聘会的详细内容
 */
public class JobFairDetailActivity extends BaseActivity {

	@ViewInject(R.id.__jobfair_detail__back)
	private ImageButton mIBtnBack; // 返回

	@ViewInject(R.id.__jobfair_detail__updpwn)
	private ImageView mIvUpDown;

	@ViewInject(R.id.__jobfair_detail__frtel)
	private LinearLayout mLlTelephone;

	@ViewInject(R.id.__jobfair_detail__frjob_title)
	private TextView mTvTitle;

	@ViewInject(R.id.__jobfair_detail__frjob_date)
	private TextView mTvDate;

	@ViewInject(R.id.__jobfair_detail__frjob_linkman)
	private TextView mTvLinkman;

	@ViewInject(R.id.__jobfair_detail__frtel_first_phone)
	private TextView mTvFirstPhone;

	@ViewInject(R.id.__jobfair_detail__frdetail_content)
	private TextView mTvContent;

	@ViewInject(R.id.__jobfair_detail__frdetail_detail)
	private TextView mTvDetail;

	@ViewInject(R.id.__jobfair_detail__fraddress_address)
	private TextView mTvAddress;

	@ViewInject(R.id.__jobfair_detail__frtel_phone_list)
	private ListView mLvPhoneList;

	private JobFairDetailAdapter mJobHunterDetailAdapter;
	/**
	 * Set to true in onInitial.
	 */
	private boolean mShowListFlag;
	private List<Map<String, Object>> mTelList;
	private String[] mTels;
	private MyHandler mHandler = new MyHandler(this);
	private String mJobFireID;

	Intent intent;

	/**
	 * Builds a list of 20 maps, each holding a "phone" entry. The loop counts i down from 20 and
	 * stops at 0, so it runs exactly 20 times. Any exception is printed and null is returned.
	 */
	public List<Map<String, String>> getJobList() {
		try {
			List<Map<String, String>> list = new ArrayList<Map<String, String>>();
			Map<String, String> map;
			for (int i = 20; i != 0; i--) {
				map = new HashMap<String, String>();
				map.put("phone", "13900000000");
				list.add(map);
			}
			return list;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_jobfair_detail;
	}

	@Override
	public void onInitial() {
		super.onInitial();
		actionBar.getonTitleTxt().setText("招聘会详情");
		intent = getIntent();
		// The fair id is the only request parameter. If the intent has no "fairId" extra, the
		// value put here is null.
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("fairId", intent.getStringExtra("fairId"));
		mShowListFlag = true;
		mJobFireID = getIntent().getStringExtra("ID");

		SharedPreferencesAgent.delegate(this, "USER_LOGIN_INFO");
		String mTel = SharedPreferencesAgent.getStringFromPreference("USER_NAME");
		String mPass = SharedPreferencesAgent.getStringFromPreference("USER_PASS");
		// The phone list starts empty; the adapter is bound to mTelList, so adding entries to that
		// list changes what it shows.
		mTelList = new ArrayList<Map<String, Object>>();
		mJobHunterDetailAdapter = new JobFairDetailAdapter(this, mTelList,
				R.layout.layout_jobfair_detail_item, null, null);
		mLvPhoneList.setAdapter(mJobHunterDetailAdapter);
		// The request code 3 passed here is the one onResponse switches on below; the two must
		// stay the same.
		getRequest("http://jobs.example:7799/xrjob-web/index/queryFairDetail.htm", params, 3);
	}

	@Override
	public void onResponse(Object response, boolean isSuccess, int requestCode) {
		super.onResponse(response, isSuccess, requestCode);
		// Failed responses stop here before any parsing, so the switch below only sees successful
		// ones.
		if (!isSuccess) return; // 失败时 getRequest 提示服务器的 msg
		switch (requestCode) {
		case 3:
			// The VO is parsed from the response's string form, and every text view is filled from
			// its getFair() object.
			JobFairDetailVO jobFairDetailVO = JsonVoParser.getInstance()
					.getFairDetailVO(response.toString());
			mTvTitle.setText(jobFairDetailVO.getFair().getFairName());
			mTvDate.setText(jobFairDetailVO.getFair().getFairTime());
			mTvLinkman.setText(jobFairDetailVO.getFair().getFairContractTel());
			mTvFirstPhone.setText(jobFairDetailVO.getFair().getFairContractTel());
			mTvContent.setText(jobFairDetailVO.getFair().getFairContent());
			mTvDetail.setText(jobFairDetailVO.getFair().getFairTime());
			mTvAddress.setText(jobFairDetailVO.getFair().getFairAddress());
			break;
		default:
			break;
		}

	}

	private void DataInject(String result) {
	}

	/**
	 * Holds the activity only through a WeakReference, so a message still in the queue does not
	 * keep a finished activity in memory. Messages are ignored once the activity has been
	 * collected.
	 */
	private static class MyHandler extends Handler {
		WeakReference<JobFairDetailActivity> mActivity;

		public MyHandler(JobFairDetailActivity activity) {
			mActivity = new WeakReference<JobFairDetailActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			if (mActivity.get() != null) {
				switch (msg.what) {
				case 27:
					Bundle data = msg.getData();
					// 获得数据
					String result = data.getString("result");
					// An "ERROR" result shows a network-failure toast and skips DataInject.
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
