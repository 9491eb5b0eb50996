/*
 * Shows one job posting built from extras in the launching Intent and lets the user act on it from
 * a bottom bar. onInitial sets the titles, reads stored login data, wires the click listeners and
 * calls setDetailView, which fills the text views, keeps the address for the map screen and starts
 * a company-information request. onClick and onResponse share request codes: 0 for delivering a
 * resume, 1 for collecting the job, 2 for the company description. The intent field is assigned
 * only in setDetailView, so onClick depends on onInitial having run first.
 */
package com.xr.job.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xr.job.R;
import com.xr.job.agent.SharedPreferencesAgent;
import com.xr.job.data.json.JsonVoParser;
import com.xr.job.data.model.CompanyInfoDetailVO;
import com.xr.job.interfaces.ViewInject;

import java.util.HashMap;

public class SearchWorkDetailActivity extends BaseActivity implements View.OnClickListener{

	@ViewInject(R.id.__search_work_detail__bottomBar_home_button)  private    LinearLayout         mLlBottomHome;
	@ViewInject(R.id.__search_work_detail__bottomBar_share_button) private    LinearLayout         mLlBottomShare;
	@ViewInject(R.id.__search_work_detail__bottomBar_phonecall_button) private    LinearLayout         mLlBottomPhone;
	@ViewInject(R.id.__search_work_detail__bottomBar_deliver_button) private    LinearLayout         mLlBottomDeliver;
	@ViewInject(R.id.__search_work_detail__bottomBar_collection_button)private   LinearLayout     mLlBottomCollection;
	@ViewInject(R.id.__search_work_detail__addblackList)   private TextView mIvaddBlackList;
	@ViewInject(R.id.__search_work_detail__address_content)   private TextView mTvAddressContent;
	@ViewInject(R.id.__search_work_detail__brief_company)   private TextView mTvBriefCompany;
	@ViewInject(R.id.__search_work_detail__brief_contact)   private TextView mTvBriefContact;
	@ViewInject(R.id.__search_work_detail__brief_job)   private TextView mTvBriefJob;
	@ViewInject(R.id.__search_work_detail__brief_salary)   private TextView mTvBriefSalary;
	@ViewInject(R.id.__search_work_detail__companyIntro_content)   private TextView mTvCompanyIntro;
	@ViewInject(R.id.__search_work_detail__requirement_content)   private TextView mTvRequirementContent;
	@ViewInject(R.id.__search_work_detail__requirement_jobDegree) private  TextView mTvRequiremenjobDegree;
	@ViewInject(R.id.__search_work_detail__requirement_title) private    TextView mTvRequirementtitle;
	/**
	 * Launching Intent, stored by setDetailView; onClick later reads jobId, companyId and
	 * ContractMobile from it.
	 */
	Intent intent;
	/**
	 * Copied from the companyAddress extra in setDetailView and passed to the map screen as adr;
	 * stays empty until then.
	 */
	private String address = "";
	@Override

	public int getLayoutId() {
		return R.layout.layout_homepg_search_work_detail;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Built before the switch so every branch shares it, though only the deliver and collect
		// requests send it; jobId is whatever the launching Intent carried, possibly null.
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("jobId", intent.getStringExtra("jobId"));
		switch(v.getId()){
		case R.id.__search_work_detail__address:
			Intent mapIntent = new Intent(this, BaseBaiduMapActivity.class);
			mapIntent.putExtra("adr", address);
			startActivity(mapIntent);
			break;
		// Despite the field name, a click here opens CompanyDetailActivity for the companyId
		// extra.
		case R.id.__search_work_detail__addblackList:
			Intent companyIntent = new Intent(this, CompanyDetailActivity.class);
			companyIntent.putExtra("companyId", intent.getStringExtra("companyId"));
			startActivity(companyIntent);
			break;
		// FLAG_ACTIVITY_CLEAR_TOP drops activities stacked above an existing MainActivity, and
		// finish also closes this screen.
		case R.id.__search_work_detail__bottomBar_home_button:
			Intent mIntent = new Intent(this,MainActivity.class);    
			mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(mIntent);
			finish();
			break;
		case R.id.__search_work_detail__bottomBar_deliver_button:
			// Login state comes from the USER_LOGIN_INFO preferences; only the exact text TRUE
			// under IS_LOGIN counts as logged in, and anything else opens LoginPersonActivity
			// instead of sending the request.
			SharedPreferencesAgent.delegate(mContext, "USER_LOGIN_INFO");
			if(!SharedPreferencesAgent.getStringFromPreference("IS_LOGIN").contentEquals("TRUE")){
				Intent basicIntent=new Intent(mContext.getApplicationContext(),LoginPersonActivity.class);
				mContext.startActivity(basicIntent);
			}
			else if(SharedPreferencesAgent.getStringFromPreference("IS_LOGIN").contentEquals("TRUE")){
				// Request code 0 is matched in onResponse to show the delivery success toast.
				getRequest("http://service.example:7799/xrjob-web/resume/delivery.htm", params, 0);
			}
			break;
		case R.id.__search_work_detail__bottomBar_share_button:
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			// message holds a fixed default text, so this sends the same text as onGo.
			shareIntent.putExtra(Intent.EXTRA_TEXT, message);
			shareIntent.setType("text/plain");
			startActivity(Intent.createChooser(shareIntent, "Share to"));
			break;
		case R.id.__search_work_detail__bottomBar_phonecall_button:
			// Dials the number from the ContractMobile extra, the same value shown in the contact
			// text.
			showCall(intent.getStringExtra("ContractMobile"), this);
			break;
		case R.id.__search_work_detail__bottomBar_collection_button:
			// Same login check as delivery; request code 1 maps to the collection toast in
			// onResponse.
			SharedPreferencesAgent.delegate(mContext, "USER_LOGIN_INFO");
			if(!SharedPreferencesAgent.getStringFromPreference("IS_LOGIN").contentEquals("TRUE")){
				Intent basicIntent=new Intent(mContext.getApplicationContext(),LoginPersonActivity.class);
				mContext.startActivity(basicIntent);
			}
			else if(SharedPreferencesAgent.getStringFromPreference("IS_LOGIN").contentEquals("TRUE")){
				getRequest("http://service.example:7799/xrjob-web/job/collect.htm", params, 1);
			}
			break;
		}

	}

	@Override
	public void onInitial() {
		super.onInitial();
		actionBar.getonTitleTxt().setText("岗位详情");
		actionBar.getonGoBtn().setText("分享");
		// Stored user name and password are read from USER_LOGIN_INFO, and the ID extra from the
		// Intent, into fields.
		SharedPreferencesAgent.delegate(this,
				"USER_LOGIN_INFO");
		mTel = SharedPreferencesAgent
				.getStringFromPreference("USER_NAME");
		mPass = SharedPreferencesAgent
				.getStringFromPreference("USER_PASS");
		mID = getIntent().getStringExtra("ID");
		mLlBottomCollection.setOnClickListener(this);
		mLlBottomHome.setOnClickListener(this);
		mLlBottomDeliver.setOnClickListener(this);
		mLlBottomPhone.setOnClickListener(this);
		mLlBottomShare.setOnClickListener(this);
		mIvaddBlackList.setOnClickListener(this);
		// setDetailView also starts the company request, so the intro text fills in only once
		// onResponse handles code 2.
		setDetailView();
		initListener();
	}


	private String mCompanyID;

	/**
	 * Opens the same text/plain share chooser as the bottom share button.
	 */
	protected void onGo() {
		super.onGo();
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		shareIntent.putExtra(Intent.EXTRA_TEXT, message);
		shareIntent.setType("text/plain");
		startActivity(Intent.createChooser(shareIntent, "Share to"));
	}

	private String message = "求职APP";
	private String mTel;
	private String mPass;
	private String mID;
	private String mPhoneNumber;
	/**
	 * Each label is a fixed prefix plus an extra; a missing extra is joined as the text null, so a
	 * missing jobName shows the job prefix followed by null.
	 */
	private void setDetailView() {
		intent = getIntent();
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("companyId", intent.getStringExtra("companyId"));
		mTvAddressContent.setText("公司地址:" + intent.getStringExtra("companyAddress"));

		mTvBriefCompany.setText("公司名称:" + intent.getStringExtra("CompanyName"));
		mTvBriefContact.setText("联系人:" + intent.getStringExtra("ContractPerson")
					+ "\n联系方式:" + intent.getStringExtra("ContractMobile"));
		mTvBriefJob.setText("招聘岗位:" + intent.getStringExtra("jobName"));
		address = intent.getStringExtra("companyAddress");
		// The salary view shows the jobSalaryId extra as given, with no lookup.
		mTvBriefSalary.setText("月薪:" + intent.getStringExtra("jobSalaryId"));
		mTvRequirementContent.setText("岗位描述:" + intent.getStringExtra("jobDescribe"));
		mTvRequiremenjobDegree.setText("学历要求：" + intent.getStringExtra("jobDegree"));
		mTvRequirementtitle.setText("岗位要求：" + intent.getStringExtra("jobRequire"));
		// Only companyId is sent; the reply is handled in onResponse under code 2.
		getRequest("http://service.example:7799/xrjob-web/job/queryCompanyImformation.htm", params, 2);

	}

	/**
	 * Acts only on resolved responses, after the base class has seen them; unresolved ones show
	 * nothing here.
	 */
	public void onResponse(Object response, boolean isResolved,
			int requestCode) {
		super.onResponse(response, isResolved, requestCode);
		if (isResolved) {
			switch (requestCode) {
			case 0:
				showToast("简历投递成功");
				break;
			case 1:
				showToast("简历收藏成功");
				break;
			case 2:
				// Parses the raw response text into CompanyInfoDetailVO and shows its company
				// description in the intro view.
				CompanyInfoDetailVO info = JsonVoParser.getInstance().getCompanyInfoVO(response.toString());
				mTvCompanyIntro.setText(info.getCompany().getCompanyDescribe());
				break;
			default:
				break;
			}
		}
	}




}
