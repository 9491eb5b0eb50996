/*
 * Collects a complaint about a job or company and submits it. The submit button calls
 * submitReport, which requires non-empty free text, prefixes the labels of the checked reason
 * boxes, picks an object type from the radio buttons and sends the companyId extra as the target
 * under request code 8. A resolved response shows a confirmation and closes the screen.
 */
package com.xr.job.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.xr.job.R;
import com.xr.job.interfaces.ViewInject;

import java.util.HashMap;

public class SearchWorkReportActivity extends BaseActivity{
	@ViewInject(R.id.__search_work_detail_report_submitBtn) private Button mSubmitBtn;
	@ViewInject(R.id.__search_work_detail_report__select_false) private CheckBox mCbFalse;
	@ViewInject(R.id.__search_work_detail_report__select_full) private CheckBox mCbFull;
	@ViewInject(R.id.__search_work_detail_report__select_others) private CheckBox mCbOthers;
	@ViewInject(R.id.__search_work_detail_report__edittext) private EditText mCbEditReport;   
	@ViewInject(R.id.__search_work_detail_report__postion) private RadioButton mCbPostion;
	@ViewInject(R.id.__search_work_detail_report_company) private RadioButton mCbCompany;
	@ViewInject(R.id.__layout_pcenter_resume_activity__my_tel) private EditText mCbEditTextTel;
	/**
	 * Values of the last submission; being fields, the type survives between submits.
	 */
	private String   mContent = "";
	private String   mContentTpye = "";
	private String   mReportMobile = "";

	@Override
	public int getLayoutId() {
		return R.layout.layout_homepg_search_work_detail_report;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.__search_work_detail_report_submitBtn:
			submitReport();
			break;
		case  R.id.__search_work_detail_report__backBtn:
			finish();
			break;
		}
	}

	@Override
	public void onInitial() {
		super.onInitial();
		mSubmitBtn.setOnClickListener(this);
	}
	public void submitReport(){
		String mStrCbFalse = "";
		String mStrCbFull = "";
		String mStrCbOthers = "";
		if(mCbFalse.isChecked()){
		 mStrCbFalse = "虚假信息";
		}
		if(mCbFull.isChecked()){
			 mStrCbFull = "岗位已招慢";
		}
		if(mCbOthers.isChecked()){
			 mStrCbOthers = "其他情况";
		}
		// Only the free text is required; checked boxes alone do not allow submission.
		if(mCbEditReport.getText().toString().length()==0){
			showToast("内容不能为空");
		}
		else{
			String mStrEdit = mCbEditReport.getText().toString();
			// Reason labels are joined without separators in fixed order (false, full, others),
			// followed by the typed text.
			mContent = mStrCbFalse+mStrCbFull+mStrCbOthers + mStrEdit;
			mReportMobile = mCbEditTextTel.getText().toString();
			
			// Company wins if both are checked, giving type 1; position gives 2; if neither, the
			// type keeps its previous value, empty on the first submit.
			if (mCbCompany.isChecked()){
				mContentTpye = "1";
			}else if(mCbPostion.isChecked()){
				mContentTpye = "2";
			}
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("request.complainContent", mContent);
			params.put("request.userContract", mReportMobile);
			params.put("request.objType", mContentTpye);
			params.put("request.objId", getIntent().getStringExtra("companyId"));
			getRequest("http://service.example:7799/xrjob-web/job/userComplain.htm", params, 8);
		}
	}
	/**
	 * Any resolved response counts as success, whatever the requestCode.
	 */
	public void onResponse(Object in_object, boolean in_isResolved,
			int requestCode) {
		super.onResponse(in_object, in_isResolved, requestCode);
		if(in_isResolved){
			showToast("您的举报信息已提交");
			this.finish();
		}
	}
}
