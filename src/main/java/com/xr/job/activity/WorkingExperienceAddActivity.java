/*
 * Form for adding or editing one work-history entry, chosen by the boolean "tag" extra: true adds
 * and hides the delete button, false edits the entry named by the "workId" extra and shows it. The
 * fields are prefilled from the intent extras. Saving goes from onGo to getInfo, which converts
 * both dates with DateTimeUtil, requires start date, end date, company and position to be
 * nonempty, and then lets sendRequest issue an add or a modify. Deletion asks for confirmation
 * first, then sends workId with request code 7. A successful add, modify or delete reply shows a
 * toast and closes the screen.
 */
package com.xr.job.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.xr.job.R;
import com.xr.job.config.Constants;
import com.xr.job.controller.RequestCommand;
import com.xr.job.data.param.AddWorkExParam;
import com.xr.job.interfaces.ViewInject;
import com.xr.job.util.DateTimeUtil;

import java.util.HashMap;

public class WorkingExperienceAddActivity extends BaseActivity {
	
	/**
	 * Entry id from the intent, 0 when the extra is absent; it is sent only on modify and delete.
	 */
	private Integer workId;
	private String mStrBegin_time;
	private String mStrEnd_time;
	private String mStrCompanyName;
	private String mStrPosition;
	private String mStrWorkdescribe;
	/**
	 * Holds the description from the intent for prefilling; the value that gets saved is read into
	 * mStrWorkdescribe instead.
	 */
	private String workDescribe;
	
	/**
	 * Overwritten in getIntenData by the intent's tag, so this initial true holds only until
	 * onInitial runs.
	 */
	private boolean mTag = true;
	
	
	@ViewInject(R.id.work_begin_time)
	private EditText mBegin_time;//入职时间
	
	@ViewInject(R.id.work_end_time)
	private EditText mEnd_time;//离职时间
	
	@ViewInject(R.id.work_company_name)
	private EditText mCompanyName;//公司名称
	
	@ViewInject(R.id.work_company_position)
	private EditText mPosition;//职位
	
	@ViewInject(R.id.work_position_describe)
	private EditText mWorkdescribe;//工作职责
	
	@ViewInject(R.id.bt_delete)
	private TextView mDelete;//删除工作经历
	
	@Override
	public int getLayoutId() {
		return R.layout.layout_working_experience_add;
	}
	
	@Override
	public void onInitial() {
		super.onInitial();
		actionBar.getonTitleTxt().setText("添加工作经历");
		actionBar.getonGoBtn().setText("保存");
		// Must run before the mTag check below, because it is what sets mTag from the intent.
		getIntenData();
		
		if (!mTag) {
			mDelete.setVisibility(View.VISIBLE);
		}else{
			mDelete.setVisibility(View.GONE); 
		}
	}
	

	/**修改时获取传值*/
	private void getIntenData() {
		Intent mIntent = getIntent();
		
		workId = mIntent.getIntExtra("workId", 0);
		// Dates are converted by getEnglistToDate for the text fields; getInfo applies
		// getDateToEnglist to the edited text before sending.
		mStrBegin_time = DateTimeUtil.getEnglistToDate(mIntent.getStringExtra("startDate"));
		mStrEnd_time = DateTimeUtil.getEnglistToDate(mIntent.getStringExtra("endDate"));
		mStrCompanyName = mIntent.getStringExtra("companyName");
		mStrPosition = mIntent.getStringExtra("userJob");
	    workDescribe = mIntent.getStringExtra("workDescribe");
		
		// A missing extra counts as edit mode (false); both intents built by the list screen set
		// it explicitly.
		mTag = mIntent.getBooleanExtra("tag",false);
				
		mBegin_time.setText(mStrBegin_time);
		mEnd_time.setText(mStrEnd_time);
		mCompanyName.setText(mStrCompanyName);
		mPosition.setText(mStrPosition);
		mWorkdescribe.setText(workDescribe);
	}
	
	
		@Override
		protected void initListener() {
			super.initListener();
			// onClick first calls super.onClick, then handles only bt_delete itself.
			mDelete.setOnClickListener(this);
		}

		@Override
		protected void onGo() {
				getInfo();
		}

	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.bt_delete:
			showDelete(workId,mContext);
			break;
		}
			
	}
	
	
	/*删除弹出提示框*/
	public void showDelete(final Integer id,Context context) {
		// The negative button only closes the dialog; only the positive one sends the delete for
		// this id.
		AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle("确定要删除此项吗？").setMessage("删除工作经历");
		//绑定按键事件
		b.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				detelWorkLlist(id);
			}
		});
		b.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		AlertDialog alert = b.create();
		alert.show();		
		
	}
	
	protected void detelWorkLlist(Integer ID) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("workId", ID);
		// Code 7 lets onResponse(Object, boolean, int) recognize the delete reply and close the
		// screen.
		getRequest("http://jobs.example:7799/xrjob-web/resume/deleteWork.htm", params, 7);
	}
	
		@Override
		public void getInfo() {
			super.getInfo();
			
			// The checks below test the converted dates, so input that converts to an empty string
			// is reported as missing.
			mStrBegin_time = DateTimeUtil.getDateToEnglist(mBegin_time.getText().toString());
			mStrEnd_time = DateTimeUtil.getDateToEnglist(mEnd_time.getText().toString());
			mStrCompanyName = mCompanyName.getText().toString();
			mStrPosition = mPosition.getText().toString();//职位名称
			mStrWorkdescribe = mWorkdescribe.getText().toString();
			
			// Fields are checked in this order and only the first empty one is reported; the work
			// description may stay empty.
			if (mStrBegin_time.length() == 0) {
				showToast("入职时间不能为空");
			} else if (mStrEnd_time.length() == 0) {
				showToast("离职时间不能为空");
			} else if (mStrCompanyName.length() == 0) {
				showToast("公司名称不能为空");
			} else if (mStrPosition.length() == 0) {
				showToast("职位不能为空");
			} else {
				sendRequest();
			}

			}
		
		@Override
		public void sendRequest() {
			
			if (mTag) {
				// Add mode builds the parameters without workId.
				AddWorkExParam request = new AddWorkExParam(mStrBegin_time, mStrEnd_time, mStrCompanyName, mStrPosition, mStrWorkdescribe);
				new RequestCommand().requestAddWorkEx(new RequestHandler(this), this, request);
			}else{
				// Edit mode adds the workId from the intent so that the existing entry is
				// modified.
				AddWorkExParam request = new AddWorkExParam(mStrBegin_time, mStrEnd_time, mStrCompanyName, mStrPosition, mStrWorkdescribe,workId);
				new RequestCommand().requestModifyWorkEx(new RequestHandler(this), this, request);
			}
		}

		
		
		@Override
		public void onResponse(Object response, Message msg, boolean isSuccess) {	
			super.onResponse(response, msg, isSuccess);
			// msg.what tells the add reply from the modify reply; either one closes the form only
			// on success, so a failed save leaves the entered values in place.
			if (msg.what == Constants.ADD_WORK_POST_IDENTIFIER) {
				if (isSuccess) {
					showToast("保存成功");
					this.finish();
				}
			}else if(msg.what == Constants.MODIFY_WORK_POST_IDENTIFIER){
				if (isSuccess) {
					showToast("修改成功");
					this.finish();
				}
			}
		}



		@Override
		public void onResponse(Object reponse, boolean isSuccess, int method) {
			super.onResponse(reponse, isSuccess, method);
			if (isSuccess) {
				switch (method) {
				// A successful delete closes the form, and the list screen reloads its entries in
				// onResume.
				case 7:
					showToast("删除成功");
					this.finish();
					break;	
				default:
					break;
				}
			}
		}
		
}
