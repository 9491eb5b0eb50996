/*
 * An Android screen that loads, edits and saves the signed-in user's resume. onInitial fills the
 * spinners and then queries the server; a successful reply copies the resume into the string
 * fields and setInfo pushes them into the views. The reply also clears mTag so that a later save
 * modifies the resume by resumeId instead of adding a new one. The save button reads the text
 * fields back through getEditifo, validates them and sends the add or modify request, while
 * spinner listeners keep the selection fields current as position strings. A picked photo is
 * cropped through CropHelper, uploaded with DhNet, and the returned picture URL goes into mHeadImg
 * for the next save.
 */
package com.xr.job.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.sdk.android.media.upload.UploadListener;
import com.alibaba.sdk.android.media.upload.UploadOptions;
import com.alibaba.sdk.android.media.upload.UploadTask;
import com.alibaba.sdk.android.media.utils.FailReason;
import com.alibaba.sdk.android.media.utils.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;
import com.xr.job.R;
import com.xr.job.application.XrApplication;
import com.xr.job.config.Constants;
import com.xr.job.controller.RequestCommand;
import com.xr.job.data.model.QueryResumeVO;
import com.xr.job.data.param.AddResumeParam;
import com.xr.job.data.param.GeneralParam;
import com.xr.job.interfaces.ViewInject;
import com.xr.job.util.DateTimeUtil;
import com.xr.job.util.Logger;
import com.xr.job.util.imageUtils.OSUtils;
import com.xr.job.util.imageUtils.cropimage.ChooseDialog;
import com.xr.job.util.imageUtils.cropimage.CropHelper;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.dhroid.net.DhNet;
import net.duohuo.dhroid.net.NetTask;
import net.duohuo.dhroid.net.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyResumeActivity extends BaseActivity {
	@ViewInject(R.id.__layout_resume_title__back)
	private ImageButton mBtnBack;
	@ViewInject(R.id.__layout_pcenter_resume_activity__my_email)
	private EditText mMail;
	@ViewInject(R.id.__layout_pcenter_resume_activity__my_tel)
	private EditText mEtTel;
	@ViewInject(R.id.__layout_pcenter_resume_activity__my_ds)
	private EditText mDes;
	@ViewInject(R.id.__layout_pcenter_resume_activity__my_birthdate_et)
	private EditText mBorn;
	@ViewInject(R.id.__layout_pcenter_resume_activity_permissions)
	private Spinner mPermissions;
	@ViewInject(R.id.__layout_pcenter_resume_activity_work_time)
	private Spinner mWorkTime;
	@ViewInject(R.id.__layout_pcenter_resume_activity_Type_work)
	private Spinner mWorkTpye;
	@ViewInject(R.id.__layout_pcenter_resume_activity__my_birthdate)
	private TextView mTvBirthday;
	@ViewInject(R.id.__layout_pcenter_resume_activity__birthplacetitle)
	private TextView mTvBirthplace;
	@ViewInject(R.id.__layout_pcenter_resume_activity__birthplacetitle_et)
	private EditText mBornPalce;
	@ViewInject(R.id.__layout_pcenter_resume_activity__add_modify_photo)
	private ImageView mIvChangePhoto;
	@ViewInject(R.id.__layout_pcenter_resume_activity__gender)
	private Spinner mSpGender;
	@ViewInject(R.id.__layout_pcenter_resume_activity__wage)
	private Spinner mSpWage;
	@ViewInject(R.id.__layout_pcenter_resume_activity__education)
	private Spinner mSpEdu;
	@ViewInject(R.id.__layout_pcenter_resume_activity__read_limit)
	private Spinner mSpRead;
	@ViewInject(R.id.__layout_pcenter_resume_activity__conn_limit)
	private Spinner mSpConn;
	@ViewInject(R.id.__layout_pcenter_resume_activity__my_work_year)
	private Spinner mSpWorkYear;
	@ViewInject(R.id.__layout_resume_title__save_button)
	private Button mBtnSave;
	@ViewInject(R.id.__layout_pcenter_resume_activity_job_state)
	private Spinner mState;
	@ViewInject(R.id.__layout_pcenter_resume_activity__my_evaluation)
	private EditText mEtEvaluation;
	@ViewInject(R.id.__layout_pcenter_resume_name)
	private EditText mResumeName;
	@ViewInject(R.id.__layout_pcenter_resume_activity__my_experience)
	private EditText mEtExperience;
	@ViewInject(R.id.__layout_pcenter_resume_activity__my_photo)
	private ImageView mIvPhoto;
	@ViewInject(R.id.__layout_pcenter_resume_activity__name)
	private EditText mEtName;
	@ViewInject(R.id.__pcenter_myresume__wantedjob)
	private TextView mWantedjob;
	@ViewInject(R.id.Work_experience)
	private TextView mWorkExperience;
	@ViewInject(R.id.Education_experience)
	private TextView mEducation;
	/**
	 * Built in onInitial around mCropHelper; its camera, album and save steps come back through
	 * onActivityResult.
	 */
	private ChooseDialog mDialog;

	/**
	 * Selection fields hold a spinner position as a decimal string and start at "1", the second
	 * item; setInfo parses them with Integer.parseInt.
	 */
	private String mLimConn = "1";
	/**
	 * Despite its name, this holds the education spinner's position, written by listener code 3
	 * and shown on mSpEdu.
	 */
	private String mEvaluation = "1";
	private String mTel, mEmail, mBirthday, mRsName, mBirthplace, mName,
			mPersonDs, mHeadImg = "", mGender = "1", mWage = "1";
	private String mLimRead, mEdu, mContact, mWorktime = "1";
	private String worktTpye = "1", mStatue = "1";
	private String[] mStrGender, mStrWage, mStrEdu, mStrWorkYear, mStrLimit,
			mStrBirthPace, mStrPos, mStrState, mStrWorkTime, mStrWorkTpye;
	private int mWantedJobonClickItem;
	/**
	 * 表格的布局类
	 */
	private TabHost.TabSpec mTabSpec0, mTabSpec1;

	private TabHost.TabSpec[] mTabSpecs;

	private TextView mTvWantedJob;

	private String[] mTabMenu = { "我的简历", "权限设置" };

	private String mWorkYear = "1";

	private PackageManager packageManager;

	private String mStrWantedjob = "", resumeId;
	/**
	 * True while no resume has been loaded, so sendRequest adds one; a successful query that finds
	 * a resume sets it false, and saves then modify by resumeId.
	 */
	private boolean mTag = true;
	/**
	 * mTaskId receives the id returned by the media service in uploadFile.
	 */
	private String mFilePath, mTaskId;
	private UploadListener mListener;
	private ImageLoader imageLoader;
	private ImageLoaderConfiguration imageLoaderConfig;
	private int itemLayoutID, imageID;
	private DisplayImageOptions options;
	private Bitmap bitmap;
	private CropHelper mCropHelper;
	private File file;
	File headerfilePic;

	private boolean permissionCamera, mFlag;

	/**
	 * Cleared before each wanted-job pick, so it holds at most one post id.
	 */
	private List<String> joblist = new ArrayList<String>();
	DateFormat dateFormat;

	@Override
	public int getLayoutId() {
		return R.layout.layout_my_resume;
	}

	@Override
	public void onInitial() {
		// The crop helper is built before the dialog, which takes it as an argument. getInfo
		// attaches the spinner adapters before the query is sent, so setInfo's setSelection calls
		// have item lists to index.
		super.onInitial();
		actionBar.getonTitleTxt().setText("我的简历");
		actionBar.getonGoBtn().setText("保存");

		mCropHelper = new CropHelper(this, OSUtils.getSdCardDirectory()
				+ "/head.png");
		mDialog = new ChooseDialog(this, mCropHelper);
		getInfo();

		sendQueryResumeRequest();
	}

	/**
	 * The index of each label is the value stored and sent, e.g. picking "女" at position 1 sets
	 * mGender to "1".
	 */
	@Override
	public void getInfo() {
		mStrGender = new String[] { "男", "女" };
		mStrWage = new String[] { "不限", "2000以下", "2000~4000", "4000~6000",
				"6000以上" };
		mStrEdu = new String[] { "高中以下", "高中毕业", "中专/技校", "大专", "本科",
				"硕士及以上" };
		mStrWorkYear = new String[] { "1年以下", "1~2年", "3~5年", "5~10年", "10年以上" };
		mStrLimit = new String[] { "对所有人可见", "对黑名单不可见" };
		mStrBirthPace = new String[] { "浙江" };
		mStrPos = new String[] { "女工" };
		mStrState = new String[] { "离职在找工作", "在职在找工作", "暂时不想找工作",
				"观望有好的机会再考虑" };
		mStrWorkTime = new String[] { "随时到岗", "一周以内", "一个月以内", "1-3个月",
				"三个月后", "待定" };
		mStrWorkTpye = new String[] { "全职", "兼职", "实习", "其他" };
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");

		addToSpinner();
	}

	@Override
	protected void onGo() {
		// Runs when the action bar's save button is pressed; the spinner values are already
		// current, so only the text fields need reading.
		super.onGo();
		getEditifo();
	}

	/**
	 * Each selection field must hold a decimal integer string, or Integer.parseInt throws
	 * NumberFormatException.
	 */
	private void setInfo() {
		mEtTel.setText(mTel);
		mEtName.setText(mName);
		// The stored birthday is converted for display here, and getEditifo converts it back the
		// other way before sending.
		mBorn.setText(DateTimeUtil.getEnglistToDate(mBirthday));
		mResumeName.setText(mRsName);
		mBornPalce.setText(mBirthplace);
		mMail.setText(mEmail);
		mDes.setText(mPersonDs);
		mWantedjob.setText(mStrWantedjob);
		mSpWorkYear.setSelection(Integer.parseInt(mWorkYear));
		mState.setSelection(Integer.parseInt(mStatue));
		mWorkTime.setSelection(Integer.parseInt(mWorktime));
		mWorkTpye.setSelection(Integer.parseInt(worktTpye));
		mSpEdu.setSelection(Integer.parseInt(mEvaluation));
		mSpGender.setSelection(Integer.parseInt(mGender));
		mSpWage.setSelection(Integer.parseInt(mWage));
		mPermissions.setSelection(Integer.parseInt(mLimConn));
		
		// mHeadImg is appended to the web root, so an empty value requests the root path itself.
		ImageLoader.getInstance().displayImage("http://jobsite.example:7799/web/" + mHeadImg, mIvPhoto);
	}

	/**
	 * The checks run in order and the first failure shows its toast and stops, so sendRequest runs
	 * only when all pass. For example, a 10-digit number "1381234567" passes the empty check but
	 * fails the length check. The converted birthday must be at least 8 characters long. Name and
	 * email are not checked.
	 */
	private void getEditifo() {
		mTel = mEtTel.getText().toString();
		mName = mEtName.getText().toString();
		mBirthday = DateTimeUtil.getDateToEnglist(mBorn.getText().toString())
				.toString();

		mRsName = mResumeName.getText().toString();
		mBirthplace = mBornPalce.getText().toString();
		mEmail = mMail.getText().toString();
		mPersonDs = mDes.getText().toString();
		if (mRsName.length() == 0) {
			showToast("简历名称不能为空");
		} else if (mTel.length() == 0) {
			showToast("手机号码不能空");
		} else if (mTel.length() < 11) {
			showToast("手机号码不正确");
		} else if (mBirthday.length() == 0) {
			showToast("出现年月日不能为空");
		} else if (mBirthday.length() < 8) {
			showToast("出生年月格式不正确");
		} else {
			sendRequest();
		}

	}

	/**
	 * The code argument picks which field the listener writes. Any value other than 1 to 8
	 * attaches a listener that stores nothing. Android also calls onItemSelected after layout and
	 * after setSelection, so each field follows whatever its spinner shows, not only user picks.
	 */
	public void addSpinnerItem(int id, String[] items, final int code) {
		Spinner s;
		ArrayAdapter ad;
		// The spinner is looked up by id, so it is the same view as the matching injected field.
		s = (Spinner) findViewById(id);
		ad = new ArrayAdapter(mContext,
				android.R.layout.simple_spinner_dropdown_item, items);
		s.setAdapter(ad);
		s.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				switch (code) {
				case 1:
					mGender = String.valueOf(position);
					break;
				case 2:
					mWage = String.valueOf(position);
					break;
				case 3:
					mEvaluation = String.valueOf(position);
					break;
				case 4:
					mWorkYear = String.valueOf(position);
					break;
				case 5:
					mStatue = String.valueOf(position);
					break;
				case 6:
					mWorktime = String.valueOf(position);
					break;
				case 7:
					worktTpye = String.valueOf(position);
					break;
				case 8:
					mLimConn = String.valueOf(position);
					break;
				default:
					break;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	/**
	 * Codes map as 1 gender, 2 wage, 3 education, 4 work years, 5 job state, 6 start time, 7 work
	 * type, 8 visibility; addSpinnerItem's switch must use the same numbers.
	 */
	public void addToSpinner() {
		addSpinnerItem(R.id.__layout_pcenter_resume_activity__gender,
				mStrGender, 1);
		addSpinnerItem(R.id.__layout_pcenter_resume_activity__wage, mStrWage, 2);
		addSpinnerItem(R.id.__layout_pcenter_resume_activity__education,
				mStrEdu, 3);
		addSpinnerItem(R.id.__layout_pcenter_resume_activity__my_work_year,
				mStrWorkYear, 4);
		addSpinnerItem(R.id.__layout_pcenter_resume_activity_job_state,
				mStrState, 5);
		addSpinnerItem(R.id.__layout_pcenter_resume_activity_work_time,
				mStrWorkTime, 6);
		addSpinnerItem(R.id.__layout_pcenter_resume_activity_Type_work,
				mStrWorkTpye, 7);
		addSpinnerItem(R.id.__layout_pcenter_resume_activity_permissions,
				mStrLimit, 8);
	}

	@Override
	protected void initListener() {
		super.initListener();

		mWantedjob.setOnClickListener(this);
		mWorkExperience.setOnClickListener(this);
		mEducation.setOnClickListener(this);
		mIvChangePhoto.setOnClickListener(this);
		mIvPhoto.setOnClickListener(this);

		// Creates mListener, which uploadFile passes to the media service.
		initUpload();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent mIntent = new Intent();
		switch (v.getId()) {
		// Tapping the photo and the add/modify button both open the same picker dialog.
		case R.id.__layout_pcenter_resume_activity__my_photo:
			startPhotos();
			break;
		// 添加/修改头像
		case R.id.__layout_pcenter_resume_activity__add_modify_photo:
			startPhotos();
			
			break;
		case R.id.__pcenter_myresume__wantedjob:
			mIntent.setClass(mContext, PostListActivity.class);
			// Request code 10 is matched in onActivityResult, which reads the chosen post name and
			// id. The two experience screens below are started without expecting a result.
			startActivityForResult(mIntent, 10);
			break;
		case R.id.Work_experience:
			mIntent.setClass(mContext, WorkingExperienceActivity.class);
			startActivity(mIntent);
			break;
		case R.id.Education_experience:
			mIntent.setClass(mContext, EducationExperienceActivity.class);
			startActivity(mIntent);
			break;
		default:
			break;
		}
	}

	private void startPhotos() {
		// 启动带菜单对话框的图片处理
		mDialog.popSelectDialog();
	}

	@Override
	public void sendRequest() {
		// The add and modify requests take the same fields in the same order; the modify one also
		// takes resumeId. Both replies reach onResponse through a RequestHandler bound to this
		// activity.
		if (mTag == true) {
			AddResumeParam request = new AddResumeParam(mRsName,
					mHeadImg,
					mName,
					mGender,
					mEvaluation,
					mWorkYear,
					mBirthday,
					mBirthplace,
					mTel,
					mEmail,
					mStatue,
					mWorktime,
					worktTpye,
					2,
					mWage,
					mPersonDs,
					mLimConn,
					mStrWantedjob);

			RequestCommand rCommand = new RequestCommand();
			rCommand.requestAddResume(new RequestHandler(this), this, request);
		} else {
			AddResumeParam request = new AddResumeParam(mRsName,
					mHeadImg,
					mName,
					mGender,
					mEvaluation,
					mWorkYear,
					mBirthday,
					mBirthplace,
					mTel,
					mEmail,
					mStatue,
					mWorktime,
					worktTpye,
					2,
					mWage,
					mPersonDs,
					mLimConn,
					mStrWantedjob,
					resumeId);

			RequestCommand rCommand = new RequestCommand();
			rCommand.requestModifyResume(new RequestHandler(this), this,
					request);
		}
	}

	/**
	 * @param imgPath
	 *            imgPath
	 * @param ischeck
	 *            ischeck
	 * @Description:上传文件操作
	 */
	public void uploadFile(String imgPath, boolean ischeck) {
		// An empty or null path uploads nothing. The file gets the alias "image_" plus a UUID and
		// a tag taken from elapsed realtime. It is sent only when ischeck is false, and the
		// returned task id is kept in mTaskId.
		if (!TextUtils.isEmpty(imgPath)) {

			String owerName = "image_" + StringUtils.getUUID();
			File imgFile = new File(imgPath);
			UploadOptions options = new UploadOptions.Builder().tag(
					String.valueOf(SystemClock.elapsedRealtime())).aliases(
					owerName).build();

			if (!ischeck) {
				mTaskId = XrApplication.mediaService.upload(imgFile, "YOUR_MEDIA_NAMESPACE",
						options, mListener);
			}
		}
	}

	/**
	 * 初始化上传图片的监听
	 */
	private void initUpload() {
		// Only completion has an effect: it stores the result URL in mHeadImg so the next save
		// sends it. Progress, failure and cancellation are ignored.
		mListener = new UploadListener() {

			@Override
			public void onUploading(UploadTask uploadTask) {
			}

			@Override
			public void onUploadFailed(UploadTask uploadTask, FailReason failReason) {
			}

			@Override
			public void onUploadComplete(UploadTask uploadTask) {
				// 返回图片的地址
				mHeadImg = uploadTask.getResult().url;
			}

			@Override
			public void onUploadCancelled(UploadTask uploadTask) {
			}

		};
	}

	/**
	 * 
	 * Description 请求数据
	 */
	private void sendQueryResumeRequest() {
		// The reply arrives in onResponse under QUERY_RESUME_POST_IDENTIFIER.
		GeneralParam param = new GeneralParam();

		RequestCommand rCommand = new RequestCommand();
		rCommand.requestQueryResume(new RequestHandler(this), this, param);
	}

	@Override
	public void onResponse(Object resObj, Message msg, boolean isSuccess) {
		// Replies are told apart by msg.what. A failed add, query or modify gets no handling here
		// beyond the superclass call.
		super.onResponse(resObj, msg, isSuccess);
		if (msg.what == Constants.ADD_RESUME_POST_IDENTIFIER) {
			if (isSuccess) {
				showToast("保存成功");
				// Closes the screen only after the server confirms the save; on failure the user
				// stays on the form with the input kept.
				finish();
			}
		} else if (msg.what == Constants.QUERY_RESUME_POST_IDENTIFIER) {

			if (isSuccess) {
				QueryResumeVO vo = (QueryResumeVO) resObj;
				// With no resume, mTag stays true and the fields keep their defaults, so the next
				// save adds a new resume.
				if (vo.resume == null) {
					showToast("你还没简历，请添加简历");
					mTag = true;
				} else {
					if (vo.resume.getUserMobile() != null) {
						mTel = vo.resume.getUserMobile();
					}

					if (vo.resume.getResumeUserName() != null) {
						mName = vo.resume.getResumeUserName();
					}

					if (vo.resume.getBirthDate() != null) {
						mBirthday = vo.resume.getBirthDate();
					}

					if (vo.resume.getResumeName() != null) {
						mRsName = vo.resume.getResumeName();
					}

					if (vo.resume.getLiveAreaId() != null) {
						mBirthplace = vo.resume.getLiveAreaId();
					}

					if (vo.resume.getUserEmail() != null) {
						mEmail = vo.resume.getUserEmail();
					}

					if (vo.resume.getUserDescribe() != null) {
						mPersonDs = vo.resume.getUserDescribe();
					}

					// Copied even when null, since modify requests need whatever id the server
					// returned.
					resumeId = vo.resume.getResumeId();

					// A value the resume lacks keeps its spinner's default.
					if (vo.resume.getSex() != null) {
						mGender = vo.resume.getSex();
					}
					if (vo.resume.getSalaryId() != null) {
						mWage = vo.resume.getSalaryId();
					}
					if (vo.resume.getHighDegree() != null) {
						mEvaluation = vo.resume.getHighDegree();
					}
					if (vo.resume.getWorkYear() != null) {
						mWorkYear = vo.resume.getWorkYear();
					}
					if (vo.resume.getJobStatus() != null) {
						mStatue = vo.resume.getJobStatus();
					}
					// The post ids are kept for the save; the first intent job's name is shown in
					// the wanted-job field once setInfo has run.
					mStrWantedjob = vo.resume.getJobList();
					// Taken as is with no null check, unlike the other fields, and setInfo later
					// appends it to the image URL.
					mHeadImg = vo.resume.getResumePic();
					if (vo.resume.getToJobDate() != null) {
						mWorktime = vo.resume.getToJobDate();
					} else {
						// A missing start date falls back to "1", the second option, and does not
						// keep an earlier value.
						mWorktime = "1";
					}

					if (vo.resume.getJobType() != null) {
						worktTpye = vo.resume.getJobType();
					}
					if (vo.resume.getResumeVisibility() != null) {
						mLimConn = vo.resume.getResumeVisibility();
					}
					// setInfo writes the post id string into the wanted-job view, and the next
					// line replaces it with the intent job name.
					setInfo();
					mWantedjob.setText(vo.resume.getIntentJobName());
					// Set only after the views are filled, so later saves go through
					// requestModifyResume with resumeId.
					mTag = false;
				}
			}
		} else if (msg.what == Constants.MODIFY_RESUME_POST_IDENTIFIER) {
			if (isSuccess) {
				showToast("修改成功");
				finish();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case 10:
			// Null data, such as when the user backs out of the list, leaves the earlier pick
			// unchanged.
			if (data != null) {
				joblist.clear();
				// The visible name and the id sent on save are updated together from the same
				// result.
				mWantedjob.setText(data.getStringExtra("post"));
				mStrWantedjob = data.getStringExtra("postId");
				joblist.add(mStrWantedjob);
				Logger.LogI("----------" + data.getStringExtra("post"));
			}

			break;

		// 获取拍照图片裁剪
		case CropHelper.HEAD_FROM_CAMERA:
			// Each crop step is handed back to CropHelper, which moves the flow on to its next
			// request code.
			mCropHelper.getDataFromCamera(data);
			Log.e("onActivityResult", "接收到拍照图片");
			break;

		// 获取相册图片裁剪
		case CropHelper.HEAD_FROM_ALBUM:
			mCropHelper.getDataFromAlbum(data);
			Log.e("onActivityResult", "接收到图库图片");
			break;
			
		//最后上传
		case CropHelper.HEAD_SAVE_PHOTO:

			// The cropped bitmap is shown, written to myHead.png on the SD card, and recorded in
			// headerfilePic.
			if (data != null
					&& data.getParcelableExtra("data") != null) {

				mIvPhoto.setImageBitmap((Bitmap) data
						.getParcelableExtra("data"));
				mCropHelper.savePhoto(data, OSUtils.getSdCardDirectory()
						+ "/myHead.png");

				headerfilePic = new File(OSUtils.getSdCardDirectory()
						+ "/myHead.png");
				Logger.LogI("图片路径" + OSUtils.getSdCardDirectory()
						+ "/myHead.png");

			}

			// Called outside the check above, so it uploads whatever file the last successful crop
			// recorded; before any crop that is null.
			upHeadFile(headerfilePic);
			break;
		}
	}

	public void upHeadFile(File file) {
		DhNet net = new DhNet(
				"http://jobsite.example:7799/web/index/uploadPic.htm");
		// The file goes up as the "fileName" part, along with a fixed extra parameter.
		net.addParam("key2", "参数1").upload("fileName", file, new NetTask(this) {
			@Override
			public void doInUI(Response response, Integer transfered) {
				// doInUI can run more than once: while "uploading" is true it only logs progress,
				// and the final call parses the JSON reply. Replies that are not successful are
				// ignored.
				if (response.isSuccess()) {
					Boolean uploading = (Boolean) response.getBundle("uploading");
					JSONObject result = response.jSON();
					Logger.LogI("上传中");
					if (uploading) {
						long length = (Long) response.getBundle("length");
						long total = (Long) response.getBundle("total");

						Logger.LogI("已传大小--" + length);
						Logger.LogI("文件总大小--" + total);

					} else {
						Logger.LogI("上传完成");

						try {
							int code = result.getInt("code");
							// Only code 0 updates mHeadImg. A bad reply or a JSONException leaves
							// the previous picture URL, which the next save would send.
							if (code == 0) {
								mHeadImg = result.getString("picUrl");

							}

						} catch (JSONException e) {
							e.printStackTrace();

						}
					}
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The analytics agent's resume and pause calls pair up to time this screen's session.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
