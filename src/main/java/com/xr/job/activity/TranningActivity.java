/*
 * Shows thirteen training categories in a grid and opens the company list for the one tapped.
 * setMtrainningList builds one map per category with "image" and "title" keys, setGridView binds
 * them with Homepage_TrainningGridViewAdapter, and a tap passes that category's hyphen-joined name
 * as "CLASSNAME" to TrainningComList. onInitial then reads the stored user name and password from
 * the "USER_LOGIN_INFO" preferences.
 */
package com.xr.job.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.xr.job.R;
import com.xr.job.adapter.Homepage_TrainningGridViewAdapter;
import com.xr.job.agent.SharedPreferencesAgent;
import com.xr.job.interfaces.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TranningActivity extends BaseActivity {

	@ViewInject(R.id.trainning_gridview)
	GridView mGridView;
	private String mUserName;
	private String mPassWord;
	List<Map<String, Object>> mTrainningList;

	/**
	 * The image, title and hyphen arrays are parallel, 13 entries each, read by the same index;
	 * setMtrainningList also loops to a fixed 13, so adding a category means changing all three
	 * arrays and that bound.
	 */
	int[] mTrainningListImage = { R.drawable.find_training_01,
			R.drawable.find_training_02, R.drawable.find_training_03,
			R.drawable.find_training_04, R.drawable.find_training_05,
			R.drawable.find_training_06, R.drawable.find_training_07,
			R.drawable.find_training_08, R.drawable.find_training_09,
			R.drawable.find_training_10, R.drawable.find_training_11,
			R.drawable.find_training_12, R.drawable.find_training_13 };

	String[] mTrainningListTitle = { "销售·客服·采购", "IT·通信·电子", "房产·建筑建设·物业",
			"财会·金融", "汽车·机械", "消费品·生产·加工·物流", "市场·媒介·设计", "医药·化工·能源·环保",
			"管理·人力资源·行政", "咨询·法律·教育·外语", "服务业", "农林·畜牧·科研", "其他" };

	/**
	 * Same names as the titles with "·" replaced by "-"; this form is what TrainningComList
	 * receives, for example position 1 sends "IT-通信-电子".
	 */
	String[] mTrainningListhttp = { "销售-客服-采购", "IT-通信-电子", "房产-建筑建设-物业",
			"财会-金融", "汽车-机械", "消费品-生产-加工-物流", "市场-媒介-设计",
			"医药-化工-能源-环保", "管理-人力资源-行政", "咨询-法律-教育-外语", "服务业",
			"农林-畜牧-科研", "其他" };

	private void setGridView() {
		Homepage_TrainningGridViewAdapter mTrainningAdapter = new Homepage_TrainningGridViewAdapter(
				this, mTrainningList);
		mGridView.setAdapter(mTrainningAdapter);
		mGridView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Intent intent = new Intent();
						intent.setClass(TranningActivity.this,
								TrainningComList.class);
						// Grid positions follow mTrainningList, which follows array order, so the
						// tapped position indexes straight into this array.
						intent.putExtra("CLASSNAME",
								mTrainningListhttp[position]);
						startActivity(intent);
					}
				});
	}

	private void setMtrainningList() {
		mTrainningList = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < 13; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("image", mTrainningListImage[i]);
			map.put("title", mTrainningListTitle[i]);
			mTrainningList.add(map);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_homepg_trainning_gridview;
	}

	@Override
	public void onInitial() {
		// The list must be built before setGridView, because the adapter is created from
		// mTrainningList.
		setMtrainningList();
		setGridView();
		SharedPreferencesAgent.delegate(this, "USER_LOGIN_INFO");
		mUserName = SharedPreferencesAgent.getStringFromPreference("USER_NAME");
		mPassWord = SharedPreferencesAgent.getStringFromPreference("USER_PASS");
	}

}
