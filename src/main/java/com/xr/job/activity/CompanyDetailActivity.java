/*
 * Company detail screen. onInitial sets the title, puts the companyId intent extra into the shared
 * params map, and requests the company information with request code 2. It also makes this
 * activity the click listener for the report icon, the share button and the phone button. A
 * successful code-2 reply is parsed into CompanyInfoDetailVO and shown through setCompanyView,
 * which also stores the number used by the phone button. The share button sends the same params to
 * the blacklist endpoint with code 5, and the report icon opens SearchWorkReportActivity for this
 * company.
 */
package com.xr.job.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xr.job.R;
import com.xr.job.data.json.JsonVoParser;
import com.xr.job.data.model.CompanyInfoDetailVO;
import com.xr.job.interfaces.ViewInject;

import java.util.HashMap;

public class CompanyDetailActivity extends BaseActivity {
	/**
	 * Launching intent, saved in onInitial and read again by startreport for the companyId extra.
	 */
	Intent intent ;
    @ViewInject(R.id.__search_work_detail__addblackList)
    private ImageView mIvaddBlackList;
    @ViewInject(R.id.__search_work_detail__bottomBar_collection_button)
    private LinearLayout mLlBottomCollection;
    @ViewInject(R.id.__search_work_detail__bottomBar_deliver_button)
    private LinearLayout mLlBottomDeliver;
    @ViewInject(R.id.__search_work_detail__bottomBar_home_button)
    private LinearLayout mLlBottomHome;
    @ViewInject(R.id.__search_work_detail__bottomBar_phonecall_button)
    private LinearLayout mLlBottomPhone;
    @ViewInject(R.id.__search_work_detail__bottomBar_share_button)
    private LinearLayout mLlBottomShare;
    @ViewInject(R.id.__search_work_detail__brief_company)
    private TextView mTvBriefCompany;
    @ViewInject(R.id.__search_work_detail__brief_contact)
    private TextView mTvBriefContact;
    @ViewInject(R.id.__search_work_detail__brief_job)
    private TextView mTvBriefJob;
    @ViewInject(R.id.__search_work_detail__brief_salary)
    private TextView mTvBriefSalary;
    @ViewInject(R.id.__search_work_detail__requirement_title)
    private TextView mTvRequirementtitle;
    @ViewInject(R.id.__search_work_detail__requirement_content)
    private TextView mTvRequirementContent;
    @ViewInject(R.id.__search_work_detail__requirement_jobDegree)
    private TextView mTvRequiremenjobDegree;
                                                        
    @ViewInject(R.id.__search_work_detail__address_content)
    private TextView mTvAddressContent;
    @ViewInject(R.id.__search_work_detail__companyIntro_content)
    private TextView mTvCompanyIntro;
    
    private String mCompanyID;
    private String mID;
	private String mPhoneNumber;
	private String mPass;
	/**
	 * Number handed to showCall; it stays an empty string until a code-2 reply reaches
	 * setCompanyView.
	 */
	private String phoneNume = "" ;
	private String mTel;

	/**
	 * Parameters shared by the detail query and the blacklist request; they are filled once in
	 * onInitial, so both requests carry the same companyId.
	 */
	HashMap<String, Object> params = new HashMap<String, Object>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_company_detail;
    }

    @Override
    public void onInitial() {
    	super.onInitial();
    	intent = this.getIntent();
    	actionBar.getonTitleTxt().setText("企业详情");
    	params.put("companyId", intent.getStringExtra("companyId"));
    	getRequest("http://api.example:7799/xrjob-web/job/queryCompanyImformation.htm", params, 2);
    	// Only these three views get this activity as their listener; the home, collection and
    	// deliver bottom-bar views are not wired here.
    	mIvaddBlackList.setOnClickListener(this);
    	mLlBottomShare.setOnClickListener(this);
    	mLlBottomPhone.setOnClickListener(this);
    }
    private void startreport() {
	    Intent reportIntent = new Intent(this, SearchWorkReportActivity.class);
	    reportIntent.putExtra("companyId", intent.getStringExtra("companyId"));
	    startActivity(reportIntent);
    }

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Report opens the report screen, share adds the company to the blacklist, and phone calls
		// phoneNume; a phone tap before the details load passes an empty string.
		switch (v.getId()) {
		case R.id.__search_work_detail__addblackList:
			startreport();
			break;
		case R.id.__search_work_detail__bottomBar_share_button:
			AddShielder();
			break;
		case R.id.__search_work_detail__bottomBar_phonecall_button:
			showCall(phoneNume,mContext);
		default:
			break;
		}
	}
		/**
		 * Reuses params from onInitial, so the blacklist request names the company shown on this
		 * screen; its code-5 reply is handled in onResponse.
		 */
		private void AddShielder() {
				String url = "http://api.example:7799/xrjob-web/resume/addBlacklist.htm";
	    	getRequest(url, params , 5);
	}
		
		/**
		 * Writes each field with a Chinese label. companyScale gets "人" appended, so a scale of
		 * "50" shows as "企业规模:50人". Contact person and Tel share one view, on two lines.
		 */
		private void setCompanyView(String addr, String companyName, String des,
				String companyScale, String companyNature,
				String ContractPerson, String Tel){
			phoneNume = Tel;
			mTvAddressContent.setText("公司地址:"+addr);
			mTvBriefCompany.setText("企业规模:"+companyScale+"人");
			mTvBriefContact.setText("联系人:"+ContractPerson+"\n联系方式:"+Tel);
			mTvBriefJob.setText("公司名称:"+companyName);
			mTvBriefSalary.setText("企业性质:"+companyNature);
			mTvCompanyIntro.setText(des);
		}
    @Override
    public void onResponse(Object response, boolean isSuccess, int requestcode) {
		super.onResponse(response, isSuccess, requestcode);
		// After the base class has handled a failed reply, nothing more happens here; request
		// codes other than 2 and 5 are ignored.
		if(isSuccess == true) {
			
			switch (requestcode) {
			case 2:{
				// All seven values passed to setCompanyView come from the company object of the
				// parsed VO.
				CompanyInfoDetailVO info =  JsonVoParser.getInstance().getCompanyInfoVO(response.toString());
				setCompanyView(info.getCompany().getCompanyAddress(),info.getCompany().getCompanyName(),
						info.getCompany().getCompanyDescribe(),info.getCompany().getCompanyScale(),
						info.getCompany().getCompanyNature(),
						info.getCompany().getCompanyContractPerson(),
						info.getCompany().getCompanyContractMobile());
			}
				break;
			case 5:
				showToast("已加入黑名单");
				break;
				
			}
		}
    }
}
