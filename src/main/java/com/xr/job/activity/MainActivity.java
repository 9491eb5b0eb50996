/*
 * Hosts the three main tabs and drives location tracking. onInitial takes the shared
 * LocationClient from XrApplication and configures it, then sets the base request params and the
 * Umeng update check and stores the screen density. It builds the pager pages before wiring the
 * bottom bar and checking the saved login state. The lifecycle methods pair location start and
 * stop, and report resume and pause to Umeng analytics.
 */
package com.xr.job.activity;

import android.content.BroadcastReceiver;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.xr.job.R;
import com.xr.job.adapter.ViewPagerAdapter;
import com.xr.job.agent.SharedPreferencesAgent;
import com.xr.job.application.XrApplication;
import com.xr.job.interfaces.ViewInject;
import com.xr.job.view.HomePager;
import com.xr.job.view.MsgPager;
import com.xr.job.view.NearbyPager;
import com.xr.job.view.PcenterPager;
import com.xr.job.widget.TimeTaskScroll;

import java.util.ArrayList;

public class MainActivity extends BaseActivity{

	private ViewPagerAdapter pagerAdapter;
	private ArrayList<View> viewList;

	private MsgPager mMsgPager;
	private HomePager mHomePager;
	private PcenterPager mPcenterPager;
	private NearbyPager mNearbyPager;
	
	/**
	 * 广告的Timetask 轮播
	 */
	private TimeTaskScroll mAdScroll;

	@ViewInject(R.id.__main__tab_pager)
	private ViewPager mVpTabPager;
	@ViewInject(R.id.__bottombar__radio_group)
	private RadioGroup mRgBottomBar;
	
	@ViewInject(R.id.__main_ivRemind)
	private ImageView ivRemind;
	private BroadcastReceiver newMsgReminderReceiver;

	XrApplication app;

	private String tempcoor="gcj02";

	/**
	 * 定位模式
	 */
	private LocationClientOption.LocationMode tempMode = LocationClientOption.LocationMode.Hight_Accuracy;
	
	/**
	 * 百度地图用
	 */
	private LocationClient mLocationClient;

	private static String alias;	//别名
	public static final String JPUSH_JOB_TAG_YES = "JOB_YES";
	public static final String JPUSH_JOB_TAG_NO = "JOB_NO";
	public static final String JPUSH_MSG_TAG_YES = "MSG_YES";
	public static final String JPUSH_MSG_TAG_NO = "MSG_NO";
	
	@Override
	public int getLayoutId() {
		return R.layout.layout_main;
	}

	/**
	 * 初始化底部RadioGroup
	 */
	public void iniRadioGroup() {
		mRgBottomBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Tab ids map to pager indexes 0, 1 and 2, which must match the order viewList is
				// filled in iniViewPaper. An id with no case leaves the page unchanged.
				switch (checkedId) {
				case R.id.__bottombar__tab_home:
					mVpTabPager.setCurrentItem(0);
					break;
				case R.id.__bottombar__tab_pcenter:
					mVpTabPager.setCurrentItem(1);
					break;
				case R.id.__bottombar__tab_nearby:
					mVpTabPager.setCurrentItem(2);
					break;
				}
			}
		});
	}
	
	/**
	 * 初始化ViewPager
	 */
	public void iniViewPaper() {
		
		// Each page is built with this activity passed twice and gives its root view through
		// getView. The order of the adds below fixes the indexes iniRadioGroup relies on.
		mHomePager = new HomePager(this, this);
		mPcenterPager = new PcenterPager(this, this);
		mNearbyPager = new NearbyPager(this, this);
		
		viewList = new ArrayList<View>();
		viewList.add(mHomePager.getView());
		viewList.add(mPcenterPager.getView());
		viewList.add(mNearbyPager.getView());
		
		pagerAdapter = new ViewPagerAdapter(viewList);
		mVpTabPager.setAdapter(pagerAdapter);
		
	}

	@SuppressWarnings("unused")
	@Override
	public void onInitial() {

		//百度地图
		mLocationClient = ((XrApplication) getApplication()).mLocationClient;
		//设置请求参数
		initLocation();
		
		app = (XrApplication) getApplication();
		//设置基础请求参数
		app.initParams();
		
		//友盟
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		// setUpdateOnlyWifi(false) lets the update check run on mobile data too.
		UmengUpdateAgent.update(this);
		
		//获取屏幕密度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		float density = dm.density;
		
		//保存设备信息
		SharedPreferencesAgent.delegate(this, "DEVICE_INFO");
		// The float is stored as text, so a density of 2.0 is saved as "2.0".
		SharedPreferencesAgent.putStringToPreference("DENSITY", density + "");
		// iniViewPaper must run before the login check below, because it creates mPcenterPager.
		iniViewPaper();
		iniRadioGroup();
		
		//获取是否是登录状态，若登录，则刷新界面
		SharedPreferencesAgent.delegate(this, "USER_LOGIN_INFO");
		// Only a saved personal login (IS_LOGIN TRUE and TYPE PERSON) switches the personal centre
		// to its logged-in view; an ENTERPRISE record leaves it as is. LOGIN_PROCESSED is then set
		// to TRUE, the flag the login screens reset to FALSE.
		if (SharedPreferencesAgent.getStringFromPreference("IS_LOGIN").contentEquals("TRUE")
				&& SharedPreferencesAgent.getStringFromPreference("TYPE").contentEquals("PERSON")) {
			mPcenterPager.setLogInViewPerson();
			SharedPreferencesAgent.putStringToPreference("LOGIN_PROCESSED", "TRUE");
		}
		
		//激活百度定位
		mLocationClient.start();
		mLocationClient.requestLocation();
	}

	/**
	 * 设置初始化参数
	 */
	private void initLocation() {

		LocationClientOption option = new LocationClientOption();

		// 设置定位模式
		option.setLocationMode(tempMode); 
		
		// 设置坐标类型
		option.setCoorType(tempcoor);
		
		//定位间隔，单位毫秒
		int span = 1000;
		
		// A span of 1000 ms asks for a location update every second.
		option.setScanSpan(span);
		
		// 需要地址信息
		option.setIsNeedAddress(true);
		
		// 使用gps
		option.setOpenGps(true);
		
		// gps有效时按照1S1次频率输出GPS结果
		option.setLocationNotify(true);
		
		// stop时不杀死定位服务进程
		option.setIgnoreKillProcess(true);
		
		mLocationClient.setLocOption(option);
	}

	@Override
	protected void onRestart() {
		// onRestart follows onStop, so this restarts the client that onStop stopped.
		super.onRestart();
		// 重新开始定位
		mLocationClient.start();
	}
	
	/**
	 * 设置轮播
	 * @param timeTaskScroll
	 */
	public void setAdTimeTaskScroll(TimeTaskScroll timeTaskScroll) {
		this.mAdScroll = timeTaskScroll;
	}

    @Override  
    protected void onResume() {  
		super.onResume();

		//统计
        MobclickAgent.onResume(this);
    }  
  
    @Override  
    protected void onPause() {  
    	super.onPause();
    	
    	 // Paired with MobclickAgent.onResume in onResume, so each visible period is closed for
    	 // the statistics.
    	 MobclickAgent.onPause(this); 
    }
	
	@Override
	protected void onStop() {
		// 停止定位服务
		mLocationClient.stop();	
		// The client is stopped before super.onStop, matching the start calls in onInitial and
		// onRestart.
		super.onStop();
	}

}
