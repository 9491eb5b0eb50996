/*
 * Lists training companies for one category. onInitial reads the category from the "CLASSNAME"
 * extra, starts paging at 1, binds an initially empty list to Homepage_Trainning_ComlistAdapter
 * and installs the tap handler. Tapping any row opens TrainningComDetailActivity. The back button
 * closes the screen.
 */
package com.xr.job.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.xr.job.R;
import com.xr.job.adapter.Homepage_Trainning_ComlistAdapter;
import com.xr.job.agent.SharedPreferencesAgent;
import com.xr.job.interfaces.ViewInject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TrainningComList extends BaseActivity {
	@ViewInject(R.id.__homepg_trainning_comlist__comlistview)
	private ListView mLvTrainningComs;
	@ViewInject(R.id.__homepg_trainning_comlist__listrefresh)
	private List<Map<String, Object>> mTrainningComlists;
	private String mClassName;
	private int mLoadPage;
	private String[] mImageurls;

	private int maxAount = 20;
	Homepage_Trainning_ComlistAdapter mTrainningAdapter;

	private void setTrainningListView() {
		mLvTrainningComs
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The detail screen is started without any extras, whichever row is
						// tapped.
						Intent intent = new Intent(TrainningComList.this,
								TrainningComDetailActivity.class);
						startActivity(intent);
					}
				});
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_homepg_trainning_comlist;
	}

	public void handleSetTrainningListResult(String result) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.__homepg_trainning_comlist__back:
			finish();
			break;
		}
	}

	@Override
	public void onInitial() {
		// TranningActivity supplies this as the hyphen-joined form of the chosen category, for
		// example "财会-金融".
		mClassName = getIntent().getStringExtra("CLASSNAME");

		SharedPreferencesAgent.delegate(this, "USER_LOGIN_INFO");
		String username = SharedPreferencesAgent
				.getStringFromPreference("USER_NAME");
		String userpass = SharedPreferencesAgent
				.getStringFromPreference("USER_PASS");
		// Page numbering starts at 1.
		mLoadPage = 1;
		mTrainningComlists = new ArrayList<Map<String, Object>>();
		mTrainningAdapter = new Homepage_Trainning_ComlistAdapter(this,
				mTrainningComlists, mImageurls);
		mLvTrainningComs.setAdapter(mTrainningAdapter);
		setTrainningListView();
	}
}
