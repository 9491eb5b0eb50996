/*
 * Shows the settings menu as a list of seven entries and reacts to taps on them by position.
 * setListView fills the list through initData, binds it with SetAdapter and installs a click
 * listener whose switch cases 0–6 must match the order initData adds entries. onInitial hides the
 * logout button unless the stored IS_LOGIN value is "TRUE". The logout button asks for
 * confirmation, then resets the login preferences and the login token and brings MainActivity to
 * the front.
 */
package com.xr.job.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;

import com.umeng.update.UmengUpdateAgent;
import com.xr.job.R;
import com.xr.job.adapter.SetAdapter;
import com.xr.job.agent.SharedPreferencesAgent;
import com.xr.job.data.model.SetInfoVO;
import com.xr.job.interfaces.ViewInject;
import com.xr.job.util.SPUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SettingMenuActivity extends BaseActivity {
	/**
	 * Rebuilt by each setListView call; its order sets which position each tap handler in
	 * setListView answers to.
	 */
	public List<SetInfoVO> list;
	private List<Map<String, Object>> mDataList;
	private SimpleAdapter mAdapter;
	@ViewInject(R.id.__setting_menu__list)
	private ListView mLvSetting;
	@ViewInject(R.id.__setting_menu__pbDownload)
	private ProgressBar pbDownload;
	@ViewInject(R.id.__setting_menu__logout)
	private Button mbtnLogout;
	private String message = " ";
	private static String url;
	private static float version;
	private static final int SET_PROGRESSBAR_MAX = 0x03E9;
	private static final int SET_PROGRESSBAR_PROGRESS = 0x03EA;
	private static final int SET_PROGRESSBAR_GONE = 0x03EB;
	public static final int DOWNLOAD_APK_FINISH = 100;

	/**
	 * Opens the login screen and finishes this activity, so pressing back from login does not come
	 * back to the settings menu.
	 */
	public void LoginMain() {
		Intent intent = new Intent(this, LoginPersonActivity.class);
		startActivity(intent);
		finish();
	}

	public int getLayoutId() {
		return R.layout.layout_pcenter_setting_menu;
	}

	/**
	 * Passes the file to the system package installer via ACTION_VIEW with the APK MIME type;
	 * FLAG_ACTIVITY_NEW_TASK runs the installer in its own task.
	 */
	public void installApk(File file) {
		Log.e("SettingMenuActivity", "installApk execute ~");
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/**
	 * The back button and the title view both just close the screen; the logout button opens a
	 * yes/no dialog asking whether to log out.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.__setting_menu__backBtn:
			finish();
			break;
		case R.id.__setting_menu__tv:
			finish();
			break;
		case R.id.__setting_menu__logout:
			new AlertDialog.Builder(this)
					.setTitle("")
					.setMessage("是否登出？")
					.setPositiveButton("是",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// 清除登录状态后回到首页
									SharedPreferencesAgent.delegate(
											SettingMenuActivity.this,
											"USER_LOGIN_INFO");
									// IS_LOGIN becomes "FALSE", which onInitial compares with
									// "TRUE" to hide the logout button; LOGIN_PROCESSED and TYPE
									// are reset in the same step.
									SharedPreferencesAgent
											.putStringToPreference(
													"IS_LOGIN", "FALSE");
									SharedPreferencesAgent
											.putStringToPreference(
													"LOGIN_PROCESSED",
													"FALSE");
									SharedPreferencesAgent
											.putStringToPreference("TYPE",
													"NONE");
									// The login token is kept through SPUtil rather than
									// SharedPreferencesAgent, so it has to be removed with a
									// separate call.
									SPUtil.RemoveUserInfo(mContext,
											"loginToken");
									Intent intent = new Intent(
											SettingMenuActivity.this,
											MainActivity.class);
									// With CLEAR_TOP, if MainActivity is already on the back
									// stack, every activity above it, this one included, is
									// removed rather than a new copy being stacked.
									intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(intent);
								}
							})
					.setNegativeButton("否",
							new DialogInterface.OnClickListener() {
								// "否" leaves all preferences as they are; AlertDialog buttons
								// dismiss the dialog by themselves.
								public void onClick(DialogInterface dialog,
										int which) {
								}
							}).show();
			break;
		// Tapping the progress bar view also closes the screen.
		case R.id.__setting_menu__pbDownload:
			finish();
			break;
		default:
			break;
		}
	}

	// listView加按钮
	public void onInitial() {
		// The list is built first and the logout check runs after it, so the entries show for a
		// logged-out user while the logout button is hidden.
		setListView();
		if (!SharedPreferencesAgent.getStringFromPreference("IS_LOGIN")
				.contentEquals("TRUE")) {
			mbtnLogout.setVisibility(View.GONE);
		}
	}

	/**
	 * Creates a fresh list on each call, so calling it again does not duplicate entries.
	 */
	public void setListView() {
		list = new ArrayList<SetInfoVO>();
		SetAdapter adapter = new SetAdapter(initData(list), this);
		mLvSetting.setAdapter(adapter);

		mLvSetting.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				switch (position) {
				// Position 0 offers a plain-text share through the system chooser.
				case 0:
					Intent shareIntent = new Intent();
					shareIntent.setAction(Intent.ACTION_SEND);
					shareIntent.putExtra(Intent.EXTRA_TEXT, "示例APP");
					shareIntent.setType("text/plain");
					startActivity(Intent.createChooser(shareIntent,
							"Share to"));
					break;
				case 1:
					showToast("缓存清除成功");
					break;
				// Position 2 asks the Umeng update SDK to check for a new version, then shows a
				// toast saying this is already the latest version.
				case 2:
					// 版本更新
					UmengUpdateAgent.update(mContext);
					showToast("您已是最新版本");
					break;
				// Positions 3 to 6 each open a separate settings screen: feedback, help, password
				// and about, the same order as entries four to seven in initData.
				case 3:
					intent.setClass(mContext, SettingFeedbackActivity.class);
					startActivity(intent);
					break;
				case 4:
					intent.setClass(mContext, SettingHelpActivity.class);
					startActivity(intent);
					break;
				case 5:
					intent.setClass(mContext, SettingPasswordActivity.class);
					startActivity(intent);
					break;
				case 6:
					intent.setClass(mContext, SettingAboutActivity.class);
					startActivity(intent);
					break;
				default:
					break;
				}
			}
		});
	}

	/**
	 * Appends seven entries, each a label and an icon, to the list passed in and returns that same
	 * list; for example, the third entry, "版本更新", sits at position 2 and is handled by case 2 in
	 * setListView.
	 */
	private List<SetInfoVO> initData(List<SetInfoVO> list) {
		SetInfoVO sio = new SetInfoVO();
		sio.textTv = "推荐给朋友";
		sio.img = R.drawable.setting_share;
		SetInfoVO sio2 = new SetInfoVO();
		sio2.textTv = "清除缓存";
		sio2.img = R.drawable.setting_clearcache;
		SetInfoVO sio3 = new SetInfoVO();
		sio3.textTv = "版本更新";
		sio3.img = R.drawable.setting_verupdate;
		SetInfoVO sio4 = new SetInfoVO();
		sio4.textTv = "意见反馈";
		sio4.img = R.drawable.setting_feedback;
		SetInfoVO sio5 = new SetInfoVO();
		sio5.textTv = "使用帮助";
		sio5.img = R.drawable.setting_help;
		SetInfoVO sio6 = new SetInfoVO();
		sio6.textTv = "修改密码";
		sio6.img = R.drawable.setting_modifypassword;
		SetInfoVO sio7 = new SetInfoVO();
		sio7.textTv = "关于我们";
		sio7.img = R.drawable.setting_about;
		list.add(sio);
		list.add(sio2);
		list.add(sio3);
		list.add(sio4);
		list.add(sio5);
		list.add(sio6);
		list.add(sio7);
		return list;
	}
}
