/*
 * Shows a read-only preview of the current user's resume. onInitial builds the label arrays in
 * getInfo, sets the title and sends a resume query, and the reply reaches onResponse. onResponse
 * copies the resume fields into string members, keeping each member's current value when the
 * server field is null. It then calls setInfoView, which writes the values to the injected views.
 * Several server values are numeric codes that setInfoView parses and uses as indexes into the
 * getInfo arrays, so getInfo must run before a reply is handled.
 */
package com.xr.job.activity;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.xr.job.R;
import com.xr.job.config.Constants;
import com.xr.job.controller.RequestCommand;
import com.xr.job.data.model.QueryResumeVO;
import com.xr.job.data.param.GeneralParam;
import com.xr.job.interfaces.ViewInject;
import com.xr.job.view.CircleImageView;

import java.io.File;

public class PlibraryResumeActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.__homepage__plibrary_resume_userhead_image)
	private CircleImageView mIvPhoto;
	@ViewInject(R.id.__homepage__plibrary_resume_position)
	private TextView mTvPosition;
	@ViewInject(R.id.__homepage__plibrary_resume_wage)
	private TextView mTvWage;
	@ViewInject(R.id.__homepage__plibrary_resume_experience)
	private TextView mTvExperience;
	@ViewInject(R.id.__homepage__plibrary_resume_name)
	private TextView mTvName;
	@ViewInject(R.id.__homepage__plibrary_resume_gender)
	private TextView mTvGender;
	@ViewInject(R.id.__homepage__plibrary_resume_birth)
	private TextView mTvBirth;
	@ViewInject(R.id.__homepage__plibrary_resume_birthplace)
	private TextView mTvBirthplace;
	@ViewInject(R.id.__homepage__plibrary_resume_tel)
	private TextView mTvTel;
	@ViewInject(R.id.__homepage__plibrary_resume_userhead_name)
	private TextView mTvHeadName;
	@ViewInject(R.id.__homepage__plibrary_resume_education)
	private TextView mTvEducation;
	@ViewInject(R.id.__homepage__plibrary_resume_workyear)
	private TextView mTvWorkyear;
	@ViewInject(R.id.__homepage__plibrary_resume_evaluate)
	private TextView mTvEvaluate;

	private File file;

	private String mName;
	/**
	 * These codes default to "1" until a non-null server value replaces them; setInfoView parses
	 * them as array indexes, so the default selects the second label.
	 */
	private String mGender = "1";
	private String mBirthday;
	private String mBirthplace;
	private String mTel;
	private String mEmail;
	private String mLimConn = "1";
	private String mEvaluation="1";
	/**
	 * Holds the relative picture path that setInfoView appends to the fixed server base when
	 * loading the head image.
	 */
	private String mHeadImg="";
	private String resumeId;
	private String mRsName;
	private String mPos;
	private String mPersonDs;
	private String mLimRead;
	private String mWage="1";
	private String mWorktime="1",mWorktTpye="1",mStatue="1",mWorkYear="1";
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	private String[] mStrGender;
	private String[] mStrWage;
	private String[] mStrEdu;
	private String[] mStrWorkYear;
	private String[] mStrLimit;
	private String[] mStrBirthPace;
	private String[] mStrPos;
	private String[] mStrState;
	private String[] mStrWorkTime;
	private String[] mStrWorkTpye;


	@Override
	public int getLayoutId() {
		return R.layout.layout_homepg_plibrary_resume_detail;
	}

	@Override
	public void onClick(View v) {
		// After the base handling, only the back control is acted on, by finishing the activity;
		// other ids fall through to the empty default.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.__homepage__plibrary_resume_back:
			finish();
			break;


		default:
			break;
		}
	}


	@Override
	public void onInitial() {
		super.onInitial();
    // getInfo runs before the request is sent, so the label arrays already exist when the reply
    // later reaches setInfoView.
    getInfo();
		actionBar.getonTitleTxt().setText("简历预览");
		sendQueryResumeRequest();
		this.initListener();
	
	}

	@Override
	protected void initListener() {
		
		super.initListener();
	}


	@Override
	public void getInfo(){
		// Each array maps a numeric code to its label by position; for example mStrWorkYear has
		// five entries, so only the codes 0 to 4 can be shown.
		mStrGender = new String[] { "男", "女" };
		
		mStrWage = new String[] { "不限", "2000以下", "2000~4000", "4000~6000",
				"6000以上" };
		
		mStrEdu = new String[] { "高中以下", "高中毕业", "中专/技校", "大专", "本科", "硕士及以上" };
		
		mStrWorkYear = new String[] { "1年以下", "1~2年", "3~5年", "5~10年", "10年以上" };
	
		mStrLimit = new String[] { "对所有人可见", "对黑名单不可见" };
		
		mStrBirthPace = new String[] { "浙江"};
	
		mStrPos = new String[] { "女工"};
	
		mStrState = new String[] { "离职在找工作", "在职在找工作", "暂时不想找工作",
				"观望有好的机会再考虑" };
	
		mStrWorkTime = new String[] { "随时到岗", "一周以内", "一个月以内", "1-3个月", "三个月后","待定" };
	
		mStrWorkTpye = new String[] { "全职", "兼职", "实习", "其他" };
		
	}

	private void sendQueryResumeRequest() {
		// The query is sent with an empty GeneralParam. The reply is handled in onResponse under
		// QUERY_RESUME_POST_IDENTIFIER, the only identifier this class checks.
		GeneralParam request = new GeneralParam();

		RequestCommand requsetCommand = new RequestCommand();
		requsetCommand.requestQueryResume(new RequestHandler(this), this,
				request);
	}

	@Override
	public void onResponse(Object object, Message msg, boolean isSuccess) {
		super.onResponse(object, msg, isSuccess);

		// Other identifiers and failed replies leave both the members and the views unchanged.
		if (msg.what == Constants.QUERY_RESUME_POST_IDENTIFIER) {
			if (isSuccess) {
				// Each member is overwritten only when the server value is non-null, so a missing
				// field keeps the earlier or default value.
				QueryResumeVO vo = (QueryResumeVO) object;
				if (vo.resume.getUserMobile() != null) {
					mTel = vo.resume.getUserMobile();
				}
				if (vo.resume.getResumeUserName() != null) {
					mName = vo.resume.getResumeUserName();
				}
				if (vo.resume.getBirthDate() != null) {
					mBirthday = vo.resume.getBirthDate();
				}
                 if(vo.resume.getResumeName()!=null){
                	 mRsName=vo.resume.getResumeName();
                 }
                if(vo.resume.getLiveAreaId()!=null){
                	mBirthplace=vo.resume.getLiveAreaId();
                }
                
                if (vo.resume.getUserEmail() != null) {
					mEmail = vo.resume.getUserEmail();
				}
                
                if (vo.resume.getUserDescribe() != null) {
					mPersonDs = vo.resume.getUserDescribe();
				}
               
                if(vo.resume.getResumePic()!=null){
                	mHeadImg=vo.resume.getResumePic();
                }
                // mPos, mStatue, mWorktTpye and mLimConn are assigned without a null check, so a
                // null from the server replaces their default.
                mPos=vo.resume.getIntentJobName();
               
               if(vo.resume.getSex()!=null){
               	mGender=vo.resume.getSex();
               }
               if(vo.resume.getSalaryId()!=null){
               	mWage=vo.resume.getSalaryId();
               }
           
			     if(vo.resume.getHighDegree()!=null){
			     	mEvaluation=vo.resume.getHighDegree();
			     }
			  
			     if(vo.resume.getWorkYear()!=null){
			     	mWorkYear=vo.resume.getWorkYear();
			     }
			    
			     mStatue=vo.resume.getJobStatus();
			   
			     // On null, mWorktime is explicitly reset to "1" rather than keeping a value from
			     // an earlier reply.
			     if(vo.resume.getToJobDate()!=null){
			    	 mWorktime=vo.resume.getToJobDate();
			     }else{
			    	 mWorktime="1";
			     }
			     mWorktTpye=vo.resume.getJobType();
			     
			     mLimConn=vo.resume.getResumeVisibility(); 
			
                setInfoView();
			}
		}
	}
	

	/**
	 * Turns codes into labels by parsing and indexing. For example, a wage code of "3" parses to 3
	 * and shows mStrWage[3], and a gender code of "0" shows mStrGender[0]. A non-numeric code
	 * throws NumberFormatException, and a code past the end of its array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private void setInfoView() {

		mTvBirth.setText(mBirthday);
		mTvBirthplace.setText(mBirthplace);
		mTvEducation.setText(mStrEdu[Integer.parseInt(mEvaluation)]);
		// The experience view is hidden instead of being filled.
		mTvExperience.setVisibility(View.GONE);
		mTvGender.setText(mStrGender[Integer.parseInt(mGender)]);
		// The same name fills both the header and the detail field.
		mTvHeadName.setText(mName);
		mTvName.setText(mName);
		mTvPosition.setText(mPos);
		mTvTel.setText(mTel);
		mTvWage.setText(mStrWage[Integer.parseInt(mWage)]);
		mTvWorkyear.setText(mStrWorkYear[Integer.parseInt(mWorkYear)]);
		mTvEvaluate.setText(mPersonDs);
		
		// The image URL is the fixed server base followed by mHeadImg, and it is loaded through
		// the shared ImageLoader instance.
		ImageLoader.getInstance().displayImage("http://jobs.example:7799/job-web/"+mHeadImg, mIvPhoto);
		 
	}	
}
