/*
 * Add/edit form for one education entry. onInitial fills the grade spinner with six labels, then
 * getIntenData copies the intent extras into fields and views and reads tag. A tag of true means a
 * new entry and hides the delete view, while false means editing educationId and shows it. The
 * action-bar go button calls getInfo, which converts the date texts, checks the required fields
 * and calls sendRequest; that posts an add or a modify request through RequestCommand, chosen by
 * tag. Delete asks for confirmation and sends a code-7 request; a successful add, modify or delete
 * shows a toast and closes the screen.
 */
package com.xr.job.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.xr.job.R;
import com.xr.job.config.Constants;
import com.xr.job.controller.RequestCommand;
import com.xr.job.data.param.AddEduExParam;
import com.xr.job.interfaces.ViewInject;
import com.xr.job.util.DateTimeUtil;

import java.util.HashMap;

public class EducationExperienceAddActivity extends BaseActivity {
	Spinner spinner;
	/**
	 * Grade labels. A label's index, 0 to 5, is the grade number placed in the request.
	 */
	private String[] mStrEdu;
	private String mStrEnd_time;
	private String mStrBegin_time;
	private String mStrCompanyName;
	private String mStrPosition;
	private String mStrWorkdescribe;
	private String mStrEducationGrade = "";
	/**
	 * Selected grade index. It is set from the educationGrade extra and updated on every spinner
	 * selection, and it is the value put into the request.
	 */
	private Integer mStrEducationGradeInt = 0;

	@ViewInject(R.id.__layout_pcenter_resume_activity__education)
	private Spinner mSpEdu;
	@ViewInject(R.id.work_begin_time)
	private EditText mBegin_time;
	@ViewInject(R.id.work_end_time)
	private EditText mEnd_time;
	@ViewInject(R.id.work_company_name)
	private EditText mCompanyName;
	@ViewInject(R.id.work_company_position)
	private EditText mPosition;
	@ViewInject(R.id.work_position_describe)
	private EditText mWorkdescribe;
	@ViewInject(R.id.bt_delete)
	private TextView mDelete;
	/**
	 * Stays 0 when the intent has no educationId extra, as with a new entry.
	 */
	private Integer educationId = 0 ;
	/**
	 * getIntenData overwrites this from the tag extra, which defaults to false, so a launch
	 * without that extra opens in edit mode.
	 */
	private boolean mTag = true;
	@Override
	public int getLayoutId() {
		return R.layout.layout_edu_experience_add;
	}

	@Override
	public void onInitial() {
		super.onInitial();
		actionBar.getonTitleTxt().setText("添加教育经历");
		actionBar.getonGoBtn().setText("保存");
		mStrEdu = new String[] { "高中以下", "高中毕业", "中专/技校", "大专", "本科", "硕士及以上" };
		mDelete.setOnClickListener(this);
		// The spinner adapter must exist before getIntenData calls setSelection, and mTag must be
		// read before the delete view's visibility is chosen below.
		addToSpinner();
		getIntenData();
		if(mTag){
			mDelete.setVisibility(View.GONE);
		} else{
			mDelete.setVisibility(View.VISIBLE);
		}
	}

	private void addToSpinner() {
		addSpinnerItem(R.id.__layout_pcenter_resume_activity__education,
				mStrEdu);
	}

	public void addSpinnerItem(int resId, String[] items) {
		// Also keeps the spinner in the spinner field; for this screen it is the same view as mSpEdu.
		this.spinner = ((Spinner) findViewById(resId));
		ArrayAdapter adapter = new ArrayAdapter(this.mContext,
				android.R.layout.simple_spinner_dropdown_item, items);
		this.spinner.setAdapter(adapter);
		this.spinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// The spinner position is the grade index itself, so picking 本科 stores 4.
						mStrEducationGradeInt = position;
					}

					public void onNothingSelected(AdapterView<?> view) {
					}
				});
	}

	@Override
	protected void onGo() {
		super.onGo();
		getInfo();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.bt_delete:
			showDelete(educationId, mContext);
			break;

		default:
			break;
		}
	}

	/**
	 * Id is captured for the confirm listener; only the positive button sends the delete request.
	 */
	private void showDelete(final Integer Id, Context context) {
		new AlertDialog.Builder(context)
				.setTitle("确定要删除此项吗？")
				.setMessage("删除工作经历")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						detelWorkLlist(Id);
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				}).create().show();
	}

	protected void detelWorkLlist(Integer ID) {
		HashMap<String, Object> params = new HashMap<String, Object>();

		// Code 7 is matched in onResponse(Object, boolean, int), which then shows a toast and
		// closes the screen.
		params.put("educationId", ID);
		getRequest(
				"http://api.example:7799/xrjob-web/resume/deleteEducation.htm",
				params, 7);
	}
	private void getIntenData() {
		Intent mIntent = getIntent();
		// Missing extras give 0, null or false, so for a new entry getEnglistToDate receives null
		// dates.
		educationId = mIntent.getIntExtra("educationId", 0);
		mStrBegin_time = DateTimeUtil.getEnglistToDate(mIntent.getStringExtra("startDate"));
		mStrEnd_time = DateTimeUtil.getEnglistToDate(mIntent.getStringExtra("endDate"));
		mStrCompanyName = mIntent.getStringExtra("schoolName");
		mStrPosition = mIntent.getStringExtra("professionalName");
		mStrWorkdescribe = mIntent.getStringExtra("professionalDescribe");
		mStrEducationGradeInt = mIntent.getIntExtra("educationGrade", 0);
		mTag = mIntent.getBooleanExtra("tag", false);
		
		mSpEdu.setSelection(mStrEducationGradeInt);
		// educationGrade must lie in 0–5 to index mStrEdu; the default 0 selects 高中以下.
		mStrEducationGrade = mStrEdu[mStrEducationGradeInt];
		mBegin_time.setText(mStrBegin_time);
		mEnd_time.setText(mStrEnd_time);
		mCompanyName.setText(mStrCompanyName);
		mPosition.setText(mStrPosition);
		mWorkdescribe.setText(mStrWorkdescribe);
	};

	@Override
	public void getInfo() {
		super.getInfo();
		// The texts are converted to the date form used in the request, and the empty checks below
		// test these converted strings, not the raw input.
		mStrBegin_time = DateTimeUtil.getDateToEnglist(mBegin_time.getText().toString()).toString();
		mStrEnd_time = DateTimeUtil.getDateToEnglist(mEnd_time.getText().toString()).toString();
		mStrCompanyName = mCompanyName.getText().toString();
		mStrPosition = mPosition.getText().toString();
		mStrWorkdescribe = mWorkdescribe.getText().toString();
		
		// Checks run in order and stop at the first empty field, so only one toast shows; the
		// description may be empty.
		if(mStrBegin_time.length() == 0){
			showToast("入学时间不能为空");
		} else if (mStrEnd_time.length() == 0){
			showToast("毕业时间不能为空");
		} else if (mStrCompanyName.length() == 0){
			showToast("学校名称不能为空");
		} else if (mStrPosition.length() == 0){
			showToast("专业名称不能为空");
		} else {
			sendRequest();
		}
		
	}

	@Override
	public void sendRequest() {
		// The modify request differs from the add request only by the extra educationId.
		if(mTag){
			AddEduExParam request = new AddEduExParam(mStrBegin_time, mStrEnd_time,
					mStrCompanyName, mStrPosition, mStrWorkdescribe, mStrEducationGradeInt);
			new RequestCommand().requestAddEduEx(new RequestHandler(this), this, request);
			
		} else {
			AddEduExParam request = new AddEduExParam(mStrBegin_time, mStrEnd_time,
				mStrCompanyName, mStrPosition, mStrWorkdescribe, mStrEducationGradeInt , educationId);
			new RequestCommand().requestModifyEduEx(new RequestHandler(this), this, request);
		}
	}

	/**
	 * Handles replies delivered through RequestHandler, told apart by msg.what; failed replies get
	 * no handling here beyond the base class.
	 */
	public void onResponse(Object response, Message msg, boolean isSuccess) {
		super.onResponse(response, msg, isSuccess);
		if(msg.what == Constants.ADD_EDU_POST_IDENTIFIER){
			if (isSuccess) {
				showToast("保存成功");
				finish();
			}
		} else if (msg.what == Constants.MODIFY_EDU_POST_IDENTIFIER){
			if (isSuccess) {
				showToast("修改成功");
				finish();
			}
		}
	}
	

	/**
	 * Handles getRequest replies by request code; only code 7, the delete, is acted on.
	 */
	@Override
	public void onResponse(Object response, boolean isSuccess,int requestcode) {
		super.onResponse(response, isSuccess, requestcode);
		if (isSuccess) {
			switch (requestcode) {
			case 7:
				showToast("删除成功");
				finish();
				break;
			}
		}
	}
}
