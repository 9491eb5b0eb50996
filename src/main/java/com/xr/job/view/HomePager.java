/*
 * Builds the home screen: a one-row grid of four shortcut tiles, a banner carousel filled from the
 * server, and a list of jobs loaded from a remote endpoint. The constructor reads the saved login
 * state, builds the tile list before the grid that sizes itself from it, and creates the banner
 * and its handler before any request can return. Two requests are chained: the init-parameter
 * response supplies an image prefix, and only then is the banner list requested. Banner URLs
 * collect in mItems and reach the banner through BannerHandler.
 */
package com.xr.job.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.xr.job.R;
import com.xr.job.activity.FindJobActivity;
import com.xr.job.activity.JobFairListActivity;
import com.xr.job.activity.LoginPersonActivity;
import com.xr.job.activity.MyResumeActivity;
import com.xr.job.activity.PolicyActivity;
import com.xr.job.activity.SearchFlyActivity;
import com.xr.job.activity.SearchWorkDetailActivity;
import com.xr.job.adapter.Homepage_GridViewAdapter;
import com.xr.job.agent.SharedPreferencesAgent;
import com.xr.job.data.json.JsonBinder;
import com.xr.job.data.param.GeneralParam;
import com.xr.job.interfaces.ViewInject;
import com.xr.job.model.homePage_gridItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.dhroid.adapter.BeanAdapter;
import net.duohuo.dhroid.adapter.INetAdapter;
import net.duohuo.dhroid.adapter.NetJSONAdapter;
import net.duohuo.dhroid.net.DhNet;
import net.duohuo.dhroid.net.JSONUtil;
import net.duohuo.dhroid.net.NetTask;
import net.duohuo.dhroid.net.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePager extends BaseView implements View.OnClickListener, BannerLayout.OnClickBanner,
		BannerLayout.OnClickBannerToModules,ViewPager.OnPageChangeListener {

	@ViewInject(R.id.__homepage__search)
	private ImageView mhomepageSearchImage;
	@ViewInject(R.id.__homepage__gridView)
	private GridView mhomepagegridView;
	/**
	 * Filled by setList and read by setGridView; its size sets both the column count and the grid
	 * width.
	 */
	private List<homePage_gridItem> mgridViewList;
	/**
	 * Parallel to icons_enterprise by index; setList walks icons_enterprise's length, so this
	 * array must be at least as long. The order also fixes which click handler each grid position
	 * gets.
	 */
	private String[] iconsEnterpriseTitle = new String[] { "找工作", "人才库", "招聘会",
			"就业政策" };
	private int icons_enterprise[] = { R.drawable.home_findjob,
			R.drawable.home_postjob, R.drawable.home_newsomething,
			R.drawable.home_job_fair };
	/**
	 * Stays "NONE" unless the saved IS_LOGIN value is "TRUE".
	 */
	private String mType = "NONE";
	private String mTel;
	private String mPass;
	@ViewInject(R.id.__homepage__adlist)
	private ListView mLvadList;
	private Context mContext;

	private BannerLayout mBannerView;
	/**
	 * Full banner image URLs, each the server's image prefix plus a path; replaced on every
	 * non-empty banner response and read when BannerHandler receives TO_INIT_BANNER.
	 */
	private List<String> mItems;
	private BannerHandler mHandler;
	/**
	 * Message code that BannerHandler answers by loading mItems into the banner.
	 */
	private final int TO_INIT_BANNER = 0;
	public HomePager(Context context, Activity activity) {
		super(context, R.layout.view_homepage);
		mItems=new ArrayList<String>();
		this.mContext = context;
		// The @ViewInject fields are used right after the super call, so they must already be
		// bound when it returns.
		mhomepageSearchImage.setOnClickListener(this);
		// Selects the login preference set before the reads below; other methods switch the agent
		// to other sets, so each reader selects its set again first.
		SharedPreferencesAgent.delegate(mContext, "USER_LOGIN_INFO");
		if (SharedPreferencesAgent.getStringFromPreference("IS_LOGIN")
				.contentEquals("TRUE")) {
			mTel = SharedPreferencesAgent.getStringFromPreference("USER_NAME");
			mPass = SharedPreferencesAgent.getStringFromPreference("USER_PASS");
			mType = SharedPreferencesAgent.getStringFromPreference("TYPE");
		}
		// setList must run before setGridView, which reads mgridViewList.size().
		setList();
		setGridView();
		// mBannerView and mHandler must exist before QueryinitParam starts the chain that ends in
		// the banner request.
		setBannerView();
		IndexjobList(mContext);
		QueryinitParam();		
	}

	// ---------------------------------------------以下IndexJobList-------------------------------------------------------------------------
	public void IndexjobList(final Context mContext) {
		Map<String, Object> map = new HashMap<String, Object>();
		GeneralParam mParam = new GeneralParam();
		map.putAll(JsonBinder.toMap(mParam));
		// Location is sent as empty strings.
		map.put("longitude", "");
		map.put("latitude", "");
		NetJSONAdapter netAdapter = new NetJSONAdapter("http://app.example:7799/job-web/index/jobList.htm", mContext, R.layout.item_index_job);
		netAdapter.addparams(map);
		netAdapter.setDataBulider(new NetJSONAdapter.DataBulider() {
			@Override
			public JSONArray onDate(Response response) {
				return response.jSONArrayFrom("jobList");
			}
		});
		netAdapter.addField("companyName",R.id.__pcenter_blacklist_listview_style_companyname);
		netAdapter.addField("jobName",R.id._pcenter_blacklist_listview_style_zw);
		// values is the row's JSONObject, so every extra below is copied straight from that job's
		// JSON.
		netAdapter.setOnInViewClickListener(R.id.item_index_linear, new BeanAdapter.InViewClickListener() {
		@Override
		public void OnClickListener(View parentV,View v, Integer position,Object values) {
			JSONObject jsonObject = (JSONObject) values;
			Intent mSearchWorkDetailIntent = new Intent(mContext, SearchWorkDetailActivity.class);
			// The extra keys mix casing (CompanyName, ContractPerson, companyAddress); the detail
			// screen must read these exact spellings.
			mSearchWorkDetailIntent.putExtra("CompanyName",JSONUtil.getString(jsonObject, "companyName"));
			mSearchWorkDetailIntent.putExtra("ContractPerson", JSONUtil.getString(jsonObject, "companyContractPerson"));
			mSearchWorkDetailIntent.putExtra("ContractMobile", JSONUtil.getString(jsonObject, "companyContractMobile"));
			mSearchWorkDetailIntent.putExtra("companyAddress", JSONUtil.getString(jsonObject, "companyAddress"));
			mSearchWorkDetailIntent.putExtra("jobSalaryId", JSONUtil.getString(jsonObject, "jobSalaryId"));
			mSearchWorkDetailIntent.putExtra("jobType", JSONUtil.getString(jsonObject, "jobType"));
			mSearchWorkDetailIntent.putExtra("isCollect", JSONUtil.getString(jsonObject, "isCollect"));
			mSearchWorkDetailIntent.putExtra("jobDegree", JSONUtil.getString(jsonObject, "jobDegree"));
			mSearchWorkDetailIntent.putExtra("jobDescribe", JSONUtil.getString(jsonObject, "jobDescribe"));
			mSearchWorkDetailIntent.putExtra("jobRequire", JSONUtil.getString(jsonObject, "jobRequire"));
			mSearchWorkDetailIntent.putExtra("jobName", JSONUtil.getString(jsonObject, "jobName"));
			mSearchWorkDetailIntent.putExtra("jobId", JSONUtil.getString(jsonObject, "jobId"));
			mSearchWorkDetailIntent.putExtra("companyId", JSONUtil.getString(jsonObject, "companyId"));
			mSearchWorkDetailIntent.putExtra("distance", JSONUtil.getString(jsonObject, "distance"));
			mContext.startActivity(mSearchWorkDetailIntent);
		}
		});
		netAdapter.setOnLoadSuccess(new INetAdapter.LoadSuccessCallBack() {
			@Override
			public void callBack(Response response) {
				if (response.isSuccess()) {
				}
			}
		});
		// No progress indicator on the first load; the load starts before the adapter is attached
		// to the list.
		netAdapter.showProgressOnFrist(false);
		netAdapter.refresh();
		mLvadList.setAdapter(netAdapter);
	}

	public void DataInject(String id) {

	}
	@Override
	public void onClick(View view) {
		// Only the search image registers this listener.
		switch (view.getId()) {
		case R.id.__homepage__search:
			Intent searchintent = new Intent(mContext.getApplicationContext(),
					SearchFlyActivity.class);
			mContext.startActivity(searchintent);
			break;
		}
	}

	/**
	 * url is the imagePrefix from the init response. When code is 0, a non-empty bannerList
	 * replaces mItems, an empty one leaves a static background, and a non-zero code shows the
	 * server's msg as a toast. A JSONException is only printed.
	 */
	private void  QueryBanerList(final String url) {
		GeneralParam mParam = new GeneralParam();
		Map<String, Object> map = new HashMap<String, Object>();	
		map.putAll(JsonBinder.toMap(mParam) );
		DhNet net = new DhNet("http://app.example:7799/job-web/index/banner.htm",map);
		NetTask task = new NetTask(mContext) {
			@Override
			public void doInUI(Response response, Integer transfer) {
				if (response.isSuccess()) {
					JSONObject resDatas = response.jSON();	
					 
					JSONArray mjsonArray = response.jSONArrayFrom("bannerList");					
					try {
						if (resDatas.getInt("code")==0) {
							if (mjsonArray.length()>0) {
								mItems.clear();
								for (int i = 0; i < mjsonArray.length(); i++) {
									// Each bannerList entry must be a plain string path. With
									// prefix P and entry a.jpg, the stored URL is Pa.jpg.
									String imagePath=(String) mjsonArray.get(i);								
									mItems.add(url+imagePath);									
								}	
								// Play time is reset to 0 before the banner gets its new images.
								mBannerView.setImgPlayTime(0);
								// The banner is filled when the handler processes this message,
								// not inside this callback.
								mHandler.sendEmptyMessage(TO_INIT_BANNER);
								
							} else {
								mBannerView.setBackgroundResource(R.drawable.homepg_title_image);
							}
						} else {
							Toast.makeText(mContext,
									resDatas.getString("msg"),
									Toast.LENGTH_SHORT).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		};
		net.doPost(task);
	}
	
	/**
	 * First request of the chain: the banner request runs only when this returns code 0, and it
	 * receives imagePrefix. Any other code shows msg as a toast.
	 */
	private void  QueryinitParam() {
		GeneralParam mParam = new GeneralParam();
		Map<String, Object> map = new HashMap<String, Object>();	
		map.putAll(JsonBinder.toMap(mParam) );
		DhNet net = new DhNet("http://app.example:7799/job-web/index/initParam.htm",map);
		NetTask task = new NetTask(mContext) {
			@Override
			public void doInUI(Response response, Integer transfer) {
				if (response.isSuccess()) {
					JSONObject resDatas = response.jSON();
					
					try {
						if (resDatas.getInt("code")==0) {
							
							QueryBanerList(resDatas.getString("imagePrefix"));
							
						} else {
							Toast.makeText(mContext,
									resDatas.getString("msg"),
									Toast.LENGTH_SHORT).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		};
		net.doPost(task);
	}
	

	/**
	 * 设置轮播imageBanner
	 */
	private void setBannerView() {
		// This view is the listener for both banner taps and module shortcuts.
		mBannerView = (BannerLayout) getView().findViewById(R.id.banner_view);	
		mBannerView.setIsHomeBanner(true);
		mBannerView.setOnClickBanner(this);
		mBannerView.setOnClickBannerToModules(this);	
		
		mHandler = new BannerHandler();
	}
	
	private void onBrowseJobFairButtonClick() {
		Intent intent = new Intent(mContext.getApplicationContext(),
				JobFairListActivity.class);
		this.mContext.startActivity(intent);
	}
	private void onBrowsePolicyButtonClick() {
		Intent intent = new Intent(mContext.getApplicationContext(),
				PolicyActivity.class);
		this.mContext.startActivity(intent);
	}
	private void setGridView() {
		// The width is computed from the tile count and the stored screen density. Example: 4
		// tiles, length 80, density 2.0 gives a grid width of 4 × 82 × 2 = 656 px and a column
		// width of 160 px.
		int size = mgridViewList.size();
		int length = 80;
		SharedPreferencesAgent.delegate(mContext, "DEVICE_INFO");
		// Relies on DENSITY having been saved as a float string in the device-info set.
		float density = Float
				.parseFloat(SharedPreferencesAgent
						.getStringFromPreference("DENSITY"));
		int gridviewWidth = (int) (size * (length + 2) * density);
		int itemWidth = (int) (length * density);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth,
				LinearLayout.LayoutParams.FILL_PARENT);
		mhomepagegridView.setLayoutParams(params);
		mhomepagegridView.setColumnWidth(itemWidth);
		mhomepagegridView.setHorizontalSpacing(2);
		// With no stretching and one column per tile, all tiles sit in a single row at a fixed
		// width.
		mhomepagegridView.setStretchMode(GridView.NO_STRETCH);
		mhomepagegridView.setNumColumns(size);
		Homepage_GridViewAdapter gridAdapter = new Homepage_GridViewAdapter(
				mContext, mgridViewList);
		mhomepagegridView.setAdapter(gridAdapter);
		mhomepagegridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions follow setList's order: 0 find job, 1 talent library, 2 job fairs, 3
				// policy. Any other position does nothing.
				switch (position) {
				case 0:
					onSearchJobButtonClick();
					break;
				case 1:
					onBrowsePersonLibiaryButtonClick();
					break;
				case 2:
					onBrowseJobFairButtonClick();
					break;
				case 3:
					onBrowsePolicyButtonClick();
					break;
				default:
					break;
				}
			}
		});
	}

	/**
	 * Opens LoginPersonActivity when the saved IS_LOGIN is not "TRUE", and MyResumeActivity when
	 * it is.
	 */
	protected void onBrowsePersonLibiaryButtonClick() {
		Intent intent = null;
		SharedPreferencesAgent.delegate(mContext, "USER_LOGIN_INFO");
		if (!SharedPreferencesAgent.getStringFromPreference("IS_LOGIN")
				.contentEquals("TRUE")) {
			intent = new Intent(mContext.getApplicationContext(),
					LoginPersonActivity.class);
		} else if (SharedPreferencesAgent.getStringFromPreference("IS_LOGIN")
				.contentEquals("TRUE")) {
			intent = new Intent(mContext.getApplicationContext(),
					MyResumeActivity.class);
		}
		this.mContext.startActivity(intent);
	}

	protected void onSearchJobButtonClick() {
		Intent intent = new Intent(mContext.getApplicationContext(),
				FindJobActivity.class);
		// Opens the job list with isSearch set to false.
		intent.putExtra("isSearch", false);
		this.mContext.startActivity(intent);
	}

	/**
	 * One tile per icon, titled from the title array at the same index.
	 */
	private void setList() {		
		mgridViewList = new ArrayList<homePage_gridItem>();
		for (int i = 0; i < icons_enterprise.length; i++) {
			homePage_gridItem item = new homePage_gridItem();
			item.setItemTitle(iconsEnterpriseTitle[i]);
			item.setItemImage(icons_enterprise[i]);
			mgridViewList.add(item);
		}
	}

	
	
	/**
	 * The banner and module callbacks below, and the page-change callbacks, all do nothing, so
	 * taps on banner images have no effect on this screen.
	 */
	@Override
	public void clickBanner(int index) {
	}

	@Override
	public void toNotice() {
		
	}

	@Override
	public void toSdmWater() {
		
	}

	@Override
	public void toSdmEle() {
		
	}

	@Override
	public void toSdmGas() {
		
	}

	@Override
	public void toNumber() {
		
	}

	@Override
	public void toWeather() {
		
	}

	@Override
	public void toJfAct() {
		
	}

	@Override
	public void toRoomLease() {
		
	}

	@Override
	public void toRoomTrade() {
		
	}

	@Override
	public void toMyService() {
		
	}

	@Override
	public void toMyAdvice() {
		
	}

	@Override
	public void toForRepairs() {
		
	}

	@Override
	public void toProPertyBill() {
		
	}

	@Override
	public void toProPertyFeedBack() {
		
	}

	@Override
	public void toMessage() {
		
	}

	@Override
	public void toOrder() {
		
	}

	@Override
	public void toJf() {
		
	}

	@Override
	public void toJfRecord() {
		
	}

	@Override
	public void toJfConvert() {
		
	}

	@Override
	public void toJfExplain() {
		
	}

	@Override
	public void toJfMerch() {
		
	}

	@Override
	public void toCard() {
		
	}

	@Override
	public void toCoupon() {
		
	}

	@Override
	public void toMyForum() {
		
	}

	@Override
	public void toMyCollect() {
		
	}

	@Override
	public void toPackage() {
		
	}

	@Override
	public void toAccount() {
		
	}

	@Override
	public void toAccountPwd() {
		
	}

	@Override
	public void toAccountHouse() {
		
	}

	@Override
	public void toFindMerch(int position) {
		
	}

	@Override
	public void toFind() {
		
	}

	@Override
	public void toDetailNews(int position) {
		
	}

	@Override
	public void toAppInner(int position) {
		
	}

	@Override
	public void toAppOutter(int position) {
		
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		
	}
	
	/**
	 * Inner class, so it reads this view's mBannerView and mItems directly. Codes other than
	 * TO_INIT_BANNER are ignored.
	 */
	class BannerHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case TO_INIT_BANNER:
				mBannerView.initDatas(mItems);
				break;

			default:
				break;
			}
		}
	}
	
}
