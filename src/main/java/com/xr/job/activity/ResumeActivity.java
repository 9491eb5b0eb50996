/*
 * Resume editing screen. addToSpinner fills the gender, wage, education, work-year and both
 * permission spinners from the fixed string arrays, calling addSpinnerItem once for each spinner.
 * getInfo copies the current edit and text view contents and each spinner's selected item into the
 * String fields declared below. getSpIndex maps a stored string back to a position in one of those
 * arrays. addToSpinner has to run before getInfo, because getInfo reads each spinner's selected
 * item.
 */
package com.xr.job.activity;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.xr.job.R;
import com.xr.job.interfaces.ViewInject;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class ResumeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 判断是否有相机权限
     */
    private boolean permissionCamera;

    /**
     * 获取包管理者
     */
    private PackageManager packageManager;

    /**
     * 返回码
     */
    public static final int CALLBACK_FLAG_GET_RESUME_RESULT = 9;
    public static final int CALLBACK_FLAG_SET_RESUME_RESULT = 10;

    /**
     * 从相册中选择图片
     */
    public final static int SELECT_PICTURE = 1000;

    /**
     * 开启相机
     */
    public final static int OPEN_CAMERA = 2000;

    /**
     * 裁切图片返回码
     */
    public static final int CLIP_RESULT = 3000;

    /**
     * 返回码
     */
    public static final int PHOTO_REQUEST_CROP = 4000;

    /**
     * 包名
     */
    public static final String PACKAGE_NAME = "cn.edu.zju.gis.xrjob";

    /**
     * 开启相机权限
     */
    public static final String PERMISSION_CAMERA = "android.permission.CAMERA";

    @ViewInject(R.id.__layout_pcenter_resume_activity__tabhost_resume)
    private TabHost mTabHost;
    private TabHost.TabSpec mTabSpec0;
    private TabHost.TabSpec mTabSpec1;
    /**
     * Tab titles, in the same order as the two slots of mTabSpecs.
     */
    private String[] mTabMenu = {"我的简历", "权限设置"};
    /**
     * This initializer runs when the object is constructed, while mTabSpec0 and mTabSpec1 are
     * still null, so the array starts with two null elements. Assigning those fields later does
     * not change the array.
     */
    private TabHost.TabSpec[] mTabSpecs = {mTabSpec0, mTabSpec1};

    @ViewInject(R.id.__layout_pcenter_resume_activity__my_photo)
    private ImageView mIvPhoto;
    @ViewInject(R.id.__layout_pcenter_resume_activity__add_modify_photo)
    private ImageView mIvChangePhoto;

    /**
     * 返回
     */
    @ViewInject(R.id.__layout_resume_title__back)
    private ImageButton mBtnBack;

    /**
     * 保存
     */
    @ViewInject(R.id.__layout_resume_title__save_button)
    private Button mBtnSave;

    @ViewInject(R.id.__layout_pcenter_resume_activity__name)
    private EditText mEtName;//姓名
    @ViewInject(R.id.__layout_pcenter_resume_activity__wage)
    private Spinner mSpWage;
    @ViewInject(R.id.__layout_pcenter_resume_activity__gender)
    private Spinner mSpGender;//性别
    private String[] mStrGender = {"男", "女"};
    /**
     * Labels shown in the spinners. getSpIndex matches stored values against these exact strings,
     * so renaming a label stops older values from being found.
     */
    private String[] mStrWage = {"不限", "2000以下", "2000~4000", "4000~6000", "6000以上"};
    private String[] mStrEdu = {"高中以下", "高中毕业", "中专/技校", "大专", "本科", "硕士及以上"};
    private String[] mStrWorkYear = {"1年以下", "1~2年", "3~5年", "5~10年", "10年以上"};
    /**
     * Shared by the read-permission and contact-permission spinners, which therefore offer the
     * same two choices.
     */
    private String[] mStrLimit = {"对所有人可见", "对黑名单不可见"};
    private String[] mStrBirthPace = {"浙江"};
    private String[] mStrPos = {"女工"};
    @ViewInject(R.id.__layout_pcenter_resume_activity__my_birthdate)
    private TextView mTvBirthday;//出生日期
    @ViewInject(R.id.__layout_pcenter_resume_activity__education)
    private Spinner mSpEdu;//学历
    @ViewInject(R.id.__layout_pcenter_resume_activity__birthplacetitle)
    private TextView mTvBirthplace;
    @ViewInject(R.id.__pcenter_myresume__wantedjob)
    private TextView mTvWantedJob;
    @ViewInject(R.id.__layout_pcenter_resume_activity__my_work_year)
    private Spinner mSpWorkYear;//工作年限
    @ViewInject(R.id.__layout_pcenter_resume_activity__my_tel)
    private EditText mEtTel;//手机
    @ViewInject(R.id.__layout_pcenter_resume_activity__my_experience)
    private EditText mEtExperience;//工作经历
    @ViewInject(R.id.__layout_pcenter_resume_activity__my_evaluation)
    private EditText mEtEvaluation;//自我评价
    @ViewInject(R.id.__layout_pcenter_resume_activity__read_limit)
    private Spinner mSpRead;//简历阅读权限
    @ViewInject(R.id.__layout_pcenter_resume_activity__conn_limit)
    private Spinner mSpConn;//联系方式权限

    //以下声明待提交的String
    private String mName;//姓名
    private String mGender;//性别
    private String mBirthday;//出生日期
    private String mEdu;//学历
    private int mWantedJobonClickItem;
    private String mWage;
    private String mTel;
    private String mWorkYear;//工作年限
    private String mExperience;//工作经历
    private String mEvaluation;//自我评价
    private String mBirthplace;//籍贯
    private String mPos;//岗位
    private String mLimRead;//查看权限
    private String mLimConn;//联系权限
    private String mContact;

    private boolean mFlag;

    //图片按键对应的记录
    private int imageID;
    //item对应的记录
    private int itemLayoutID;
    private String filePath;
    private File file;
    private Bitmap bitmap;
    private ImageLoader imageLoader;
    private ImageLoaderConfiguration imageLoaderConfig;
    private DisplayImageOptions options;
    private ImageLoadingListener animateFirstListener;
    public static final String CLIP_PIC_NAME = "PicForClip.jpg";
    //城市
    private String cityTxt;
    //显示日期
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public int getLayoutId() {
        return R.layout.layout_pcenter_resume_activity;
    }

    @Override
    public void onInitial() {
    }

    /**
     * 为指定的Spinner设置选项
     */
    public void addSpinnerItem(int spinnerId, String[] items) {
        // spinnerId must name a Spinner in the current layout. Otherwise the cast fails, or
        // setAdapter is called on null.
        Spinner spinner = (Spinner) findViewById(spinnerId);
        // The same row layout is used for the closed spinner and, on the next line, for its
        // dropdown rows.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, items);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Both callbacks are empty. Choices are not tracked as they change; getInfo reads them
        // later through getSelectedItem.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void addToSpinner() {
        // Each call replaces any adapter already set, so calling this again resets the lists but
        // keeps them in sync with the arrays.
        addSpinnerItem(R.id.__layout_pcenter_resume_activity__gender, mStrGender);
        addSpinnerItem(R.id.__layout_pcenter_resume_activity__wage, mStrWage);
        addSpinnerItem(R.id.__layout_pcenter_resume_activity__education, mStrEdu);
        addSpinnerItem(R.id.__layout_pcenter_resume_activity__my_work_year, mStrWorkYear);
        addSpinnerItem(R.id.__layout_pcenter_resume_activity__read_limit, mStrLimit);
        addSpinnerItem(R.id.__layout_pcenter_resume_activity__conn_limit, mStrLimit);
    }

    public void handleGetResumeResult(String getResultStr) {

    }

    /**
     * 组件的事件监听
     **/
    @Override
    public void onClick(View v) {
    }

    @Override
    public void getInfo() {
        // The phone field is stored in mContact; mTel is not assigned anywhere in this method.
        mContact = mEtTel.getText().toString();//设置修改的手机号码
        mName = mEtName.getText().toString();
        // getSelectedItem returns null when a spinner has no adapter or no items, so calling this
        // before addToSpinner throws NullPointerException here.
        mGender = (mSpGender.getSelectedItem().toString());
        mBirthday = (mTvBirthday.getText().toString());
        mBirthplace = (mTvBirthplace.getText().toString());
        mEdu = (mSpEdu.getSelectedItem().toString());
        // mPos takes whatever text the wanted-job view currently shows, not a spinner selection.
        mPos = (mTvWantedJob.getText().toString()) ;
        mWage = (mSpWage.getSelectedItem().toString());
        mWorkYear = (mSpWorkYear.getSelectedItem().toString()) ;
        mExperience = mEtExperience.getText().toString();
        mEvaluation = mEtEvaluation.getText().toString();
        mLimRead = (mSpRead.getSelectedItem().toString());
        mLimConn = (mSpConn.getSelectedItem().toString());
    }

    /**
     * 查找字符串在数组中的下标，未找到时返回0
     */
    protected int getSpIndex(String[] arr, String str) {
        // A linear scan. If a string appears more than once, the first index wins.
        for (int i = 0; i < arr.length; i++) {
            // str must not be null, because equals is called on it. Null elements in arr are
            // allowed and simply never match.
            if (str.equals(arr[i]))
                return i;
        }
        // For example, getSpIndex(mStrWage, "4000~6000") returns 3, while an unknown value such as
        // "8000" returns 0. That is also the index of "不限", so a missing value cannot be told
        // apart from the first item.
        return 0;
    }

}
