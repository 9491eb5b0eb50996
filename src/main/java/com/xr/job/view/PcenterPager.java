/*
 * Drives a personal-center page: the two-argument constructor wires click handlers, reads the
 * "IS_LOGIN" flag from the "USER_LOGIN_INFO" preferences, and either opens the login screen or
 * posts a resume query whose successful JSON reply fills the name, resume title and head image.
 * onClick maps each entry's view id to a screen launched through the host activity. The three
 * visibility methods switch the layout between enterprise, personal and logged-out states. Each of
 * them ends by refreshing the name label from preferences. onClick and setUserHeadName use
 * mPActivity, so this page needs the two-argument constructor.
 */
package com.xr.job.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.xr.job.R;
import com.xr.job.activity.BlacklistActivity;
import com.xr.job.activity.EnterpriseResumeActivity;
import com.xr.job.activity.JobApplyHistoryActivity;
import com.xr.job.activity.LoginJudgeActivity;
import com.xr.job.activity.LoginPersonActivity;
import com.xr.job.activity.MyCollectActivity;
import com.xr.job.activity.MyResumeActivity;
import com.xr.job.activity.PlibraryResumeActivity;
import com.xr.job.activity.SettingMenuActivity;
import com.xr.job.agent.SharedPreferencesAgent;
import com.xr.job.data.json.JsonBinder;
import com.xr.job.data.param.GeneralParam;
import com.xr.job.interfaces.ViewInject;
import com.xr.job.util.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.duohuo.dhroid.net.DhNet;
import net.duohuo.dhroid.net.NetTask;
import net.duohuo.dhroid.net.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PcenterPager extends BaseView implements View.OnClickListener{

	/**
	 * The two-argument constructor calls setOnClickListener on these fields right after the
	 * one-argument constructor returns, so they must be bound by then.
	 */
	@ViewInject(R.id.__personcenter__settingbtn)
	LinearLayout mBtnpersoncenter_setting;
	@ViewInject(R.id.__personcenter__login_btn)
	Button mBtnpersoncenter_login;

	@ViewInject(R.id.__pcenter__collect)
	LinearLayout mLlCollect;

	@ViewInject(R.id.__pcenter__myresume)
	LinearLayout mLlResume;

	@ViewInject(R.id.__pcenter_resume_name)
	TextView mTvResumeName;

	@ViewInject(R.id.__pcenter__blacklist)
	LinearLayout mLlBlacklist;

	@ViewInject(R.id.__pcenter__EPresume)
	LinearLayout mLlEPresume;

	@ViewInject(R.id.__pcenter__userhead_name)
	TextView mTvUserheadName;
	
	@ViewInject(R.id.__pcenter__userhead_image)
	CircleImageView mIvUserheadImage;
	
	@ViewInject(R.id.__pcenter__blacklist_history)
	LinearLayout mHistory;
  
	@ViewInject(R.id.__pcenter__system_title)
	TextView mTvSystemTitle;
  
	@ViewInject(R.id.__pcenter__collect_title)
	TextView mTvCollectTitle;
  
	@ViewInject(R.id.__pcenter__myresume_title)
	TextView mTvResumeTitle;
  
	/**
	 * Passed to startActivityForResult for the login button; no shown line assigns it, so it stays
	 * 0.
	 */
	private int mRequstCode;

	private Context mContext;
	/**
	 * Host activity that starts every screen from onClick and serves as the preferences context in
	 * setUserHeadName; it stays null if only the one-argument constructor ran.
	 */
	private Activity mPActivity;
	// ----网络加载图片
	private ImageLoaderConfiguration imageLoaderConfig;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	private File file;
	/**
	 * These three hold the values from the last successful resume query.
	 */
	private String mName;
	private String mRsName;
	private String mHeadImg;
	public PcenterPager(Context context) {
		super(context, R.layout.view_pcenter_page);//此处是按照此类的格式进行设置，加载不同的布局。
		mContext = context;
	}
	

	public PcenterPager(Context context, Activity mActivity) {
		// Chained first so the layout and injected views exist before listeners are attached.
		this(context);
		mPActivity = mActivity;
		mBtnpersoncenter_setting.setOnClickListener(this);
		mBtnpersoncenter_login.setOnClickListener(this);
		mLlCollect.setOnClickListener(this);
		mLlResume.setOnClickListener(this);
		mLlBlacklist.setOnClickListener(this);
		mLlEPresume.setOnClickListener(this);
		mHistory.setOnClickListener(this);
		mIvUserheadImage.setOnClickListener(this);
		// delegate selects which preference file the following getStringFromPreference calls read,
		// so it must come before them.
		SharedPreferencesAgent.delegate(mContext, "USER_LOGIN_INFO");
		// contentEquals is case-sensitive, so any value other than exactly "TRUE" counts as logged
		// out.
		if (!(SharedPreferencesAgent.getStringFromPreference("IS_LOGIN")
				.contentEquals("TRUE"))) {
			Intent intent = new Intent(mContext.getApplicationContext(),
					LoginPersonActivity.class);
			mContext.startActivity(intent);
		} else if (SharedPreferencesAgent.getStringFromPreference("IS_LOGIN")
				.contentEquals("TRUE")) {
			// The resume query runs only for a logged-in user.
			QueryResumeParam();
			
		}
		
		// Sets the label at once from preferences; a later successful resume reply overwrites it
		// through setHeadView.
		setUserHeadName();
		
	}
	
	private void QueryResumeParam(){
		GeneralParam generalParam = new GeneralParam();
		 Map<String, Object> params = new HashMap<String, Object>();
		params.putAll(JsonBinder.toMap(generalParam));
		final DhNet dhNet = new DhNet("http://api.example:7799/xrjob-web/resume/queryMyResume.htm", params);
		// The callback updates views directly with the parsed reply.
		NetTask netTask = new NetTask(mContext) {
		    @Override
		    public void doInUI(Response response, Integer transfer) {
		        if (response.isSuccess()) {
		        	 JSONObject result = response.jSON();
		           try {
		        	   // Code 0 means success; any other code shows the server's "msg" text as a
		        	   // toast.
		        	   int code = result.getInt("code");
		       			if (code == 0) {
		       				 // All three values come from the nested "resume" object; a missing
		       				 // key throws JSONException, caught below, and the views stay
		       				 // unchanged.
		       				 mName = result.getJSONObject("resume").getString("resumeUserName");
		       				 mRsName = result.getJSONObject("resume").getString("resumeName");
		       				 mHeadImg = result.getJSONObject("resume").getString("resumePic");
		       				 setHeadView(mName,mRsName,mHeadImg);
		       				 Logger.LogI("名字"+mName);
		       				
		       			} else {
		       				Toast.makeText(mContext,
		       						result.getString("msg"),
		       						Toast.LENGTH_SHORT).show();
		       			}
		       			
						 } catch (JSONException e) {
						
							e.printStackTrace();
						}
					}
		       			};
		    };
		    // Posts the params; the reply is handled in doInUI above.
		    dhNet.doPost(netTask);
		   
	}
	
	/**
	 * The image path is appended to the same server base as the query, so "a.png" is loaded from
	 * that base plus "a.png". Universal Image Loader requires its global ImageLoader to be
	 * initialised before displayImage.
	 */
	protected void setHeadView(String name,String resumeName,String headviewpath) {
		mTvUserheadName.setText(name);
		mTvResumeName.setText(resumeName);
		 ImageLoader.getInstance().displayImage("http://api.example:7799/xrjob-web/"+headviewpath, mIvUserheadImage);

	}

	/**
	 * The view id selects the target screen; ids not listed do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.__personcenter__settingbtn:
			//点击设置 打开设置页面
			Intent intent = new Intent(mContext.getApplicationContext(),SettingMenuActivity.class);
			mPActivity.startActivity(intent);
			break;
			
		case R.id.__personcenter__login_btn:
			Intent intent1 = new Intent(mContext.getApplicationContext(),LoginJudgeActivity.class);
			// The result goes back to the host activity's onActivityResult with request code
			// mRequstCode.
			mPActivity.startActivityForResult(intent1, mRequstCode);
			break;
			
		case R.id.__pcenter__collect:
			Intent intent2 = new Intent(mContext.getApplicationContext(),MyCollectActivity.class);
			mPActivity.startActivity(intent2);
			break;
			
		case R.id.__pcenter__myresume:
			Intent intent3 = new Intent(mContext.getApplicationContext(),MyResumeActivity.class);
			mPActivity.startActivity(intent3);
			break;
			
		case R.id.__pcenter__blacklist:
			Intent intent4 = new Intent(mContext.getApplicationContext(),BlacklistActivity.class);
			mPActivity.startActivity(intent4);
			break;
			
		case R.id.__pcenter__EPresume:
			Intent intent5 = new Intent(mContext.getApplicationContext(),EnterpriseResumeActivity.class);
			mPActivity.startActivity(intent5);
			break;
		case R.id.__pcenter__blacklist_history:
			Intent intent6 = new Intent(mContext.getApplicationContext(),JobApplyHistoryActivity.class);
			mPActivity.startActivity(intent6);
			break;
		// Re-reads the login flag on each tap, so the target matches the current state: the login
		// screen when logged out, PlibraryResumeActivity when logged in.
		case R.id.__pcenter__userhead_image:
			Intent intent7 = null;
			SharedPreferencesAgent.delegate(mContext, "USER_LOGIN_INFO");
			if (!(SharedPreferencesAgent.getStringFromPreference("IS_LOGIN")
					.contentEquals("TRUE"))) {
				 intent7 = new Intent(mContext,
						LoginPersonActivity.class);
			} else if (SharedPreferencesAgent.getStringFromPreference(
					"IS_LOGIN").contentEquals("TRUE")) {
				 intent7 = new Intent(mContext,
						PlibraryResumeActivity.class);
			}
			mPActivity.startActivity(intent7);
			break;
			
		}
	}
	
	/**
	 * Enterprise state: hides the login button and every personal entry with its title, and shows
	 * the enterprise resume entry, settings and system title.
	 */
	public void setLogInViewEnterprise(){
		mBtnpersoncenter_login.setVisibility(View.GONE);
		
		mLlCollect.setVisibility(View.GONE);
		mHistory.setVisibility(View.GONE);
		mLlResume.setVisibility(View.GONE);
		mLlBlacklist.setVisibility(View.GONE);
		mTvCollectTitle.setVisibility(View.GONE);
		mTvResumeTitle.setVisibility(View.GONE);
		mLlEPresume.setVisibility(View.VISIBLE);
		mBtnpersoncenter_setting.setVisibility(View.VISIBLE);
		mTvSystemTitle.setVisibility(View.VISIBLE);
		
		setUserHeadName();
	}
	
	//登录后 显示内容
	public void setLogInViewPerson(){
		// Personal state: the mirror of the enterprise layout, showing collect, resume, blacklist
		// and history entries and hiding the enterprise resume entry.
		mBtnpersoncenter_login.setVisibility(View.GONE);
		
		mLlEPresume.setVisibility(View.GONE);
		mLlCollect.setVisibility(View.VISIBLE);
		mLlResume.setVisibility(View.VISIBLE);
		
		mLlBlacklist.setVisibility(View.VISIBLE);
		mTvCollectTitle.setVisibility(View.VISIBLE);
		mTvResumeTitle.setVisibility(View.VISIBLE);
		mHistory.setVisibility(View.VISIBLE);
		mBtnpersoncenter_setting.setVisibility(View.VISIBLE);
		mTvSystemTitle.setVisibility(View.VISIBLE);
		
		setUserHeadName();
	}
	
	/**
	 * Logged-out state: the login button is the only entry left visible.
	 */
	public void setLogOutView(){
		//登录按钮显示
		mBtnpersoncenter_login.setVisibility(View.VISIBLE);
		
		mLlEPresume.setVisibility(View.GONE);
		mLlCollect.setVisibility(View.GONE);
		mLlResume.setVisibility(View.GONE);
		mLlBlacklist.setVisibility(View.GONE);
		mTvCollectTitle.setVisibility(View.GONE);
		mTvResumeTitle.setVisibility(View.GONE);
		mHistory.setVisibility(View.GONE);
		mBtnpersoncenter_setting.setVisibility(View.GONE);
		mTvSystemTitle.setVisibility(View.GONE);
		setUserHeadName();
	}
	
	//设置用户头像名称
	public void setUserHeadName(){
		// Logged out shows the placeholder text. Logged in uses "REAL_NAME" from
		// "USER_RESUME_INFO", and when that is "" falls back to "USER_NAME" from
		// "USER_LOGIN_INFO". When a real name is found, "USER_RESUME_INFO" stays the selected
		// file, so any later read must call delegate again.
		SharedPreferencesAgent.delegate(mPActivity, "USER_LOGIN_INFO");
		if (!(SharedPreferencesAgent.getStringFromPreference("IS_LOGIN")
				.contentEquals("TRUE"))) {
			mTvUserheadName.setText("未登录");
			
		}else{
			String RealName ="";
			
			SharedPreferencesAgent.delegate(mPActivity, "USER_RESUME_INFO");
			RealName = SharedPreferencesAgent.getStringFromPreference("REAL_NAME");
			if(RealName.contentEquals("")){
				SharedPreferencesAgent.delegate(mPActivity, "USER_LOGIN_INFO");
				String UserName = SharedPreferencesAgent.getStringFromPreference("USER_NAME");
				mTvUserheadName.setText(UserName);
			}else{
				mTvUserheadName.setText(RealName);
			}
			
			
		}
	}


	
}
