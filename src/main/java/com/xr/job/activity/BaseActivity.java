/*
 * Base of the screens. onCreate sets the layout from getLayoutId, injects ViewInject fields, then
 * calls onInitial and initListener in that order. Navigation bar clicks go to the onBack,
 * onTitleText and onGo hooks. getRequest adds GeneralParam fields to a GET and reports the JSON
 * result to onResponse(Object, boolean, int) with the caller's request code. showCall and
 * showDelete open confirmation dialogs.
 */
package com.xr.job.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.xr.job.R;
import com.xr.job.config.Command;
import com.xr.job.controller.BaseHandler;
import com.xr.job.data.json.JsonBinder;
import com.xr.job.data.param.GeneralParam;
import com.xr.job.interfaces.ViewInject;
import com.xr.job.view.NavigationBar;

import java.lang.reflect.Field;
import java.util.HashMap;

import net.duohuo.dhroid.adapter.NetJSONAdapter;
import net.duohuo.dhroid.net.DhNet;
import net.duohuo.dhroid.net.NetTask;
import net.duohuo.dhroid.net.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 所有的Activity父类， 包含公共方法、界面刷新和消息传递机制
 * 
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {

	/**
	 * 请求服务器返回处理类，供子类实现
	 * 
	 */
	public class RequestHandler extends BaseHandler {

		public RequestHandler(Activity ac) {
			super(ac);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// msg.obj must be a Command. Both branches call the same onResponse, differing only in
			// the success flag.
			command = (Command) msg.obj;
			if (command.isSuccess) {// 成功处理类
				onResponse(command.resData, msg, true);
			} else {// 失败处理类
				onResponse(command.resData, msg, false);
			}
		}
	}

	public abstract int getLayoutId();

	public void autoInjectAllField() {
		try {

			/** 取得当前类所有字段，注意得到的是类申明的字段，不包括继承到的字段 **/
			Field[] fields = this.getClass().getDeclaredFields();
			for (Field field : fields) {
				/** 判断该字段是否有ViewInject这个注释 **/
				if (field.isAnnotationPresent(ViewInject.class)) {
					ViewInject viewInject = field
							.getAnnotation(ViewInject.class);
					/** 得到该注释内的id的值 **/
					int viewId = viewInject.value();
					// Ids of zero or below are skipped. The field gets null when the view is not
					// in the layout, and this must run after setContentView.
					if (viewId > 0) {
						/** 设置该字段可访问 **/
						field.setAccessible(true);
						field.set(this, findViewById(viewId));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Context mContext;
	private NetJSONAdapter mNetAdapter;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());

		mContext = this;

		// Injection runs before onInitial because subclasses use injected views there, as
		// BaseBaiduMapActivity does with its map view.
		autoInjectAllField();
		onInitial();
		initListener();

	}

	/**
	 * 初始化数据
	 */
	public void onInitial() {
		// This is null when the layout has no navigationBar view, and initListener checks for
		// that. Subclass overrides must call super first to use actionBar.
		actionBar = (NavigationBar) findViewById(R.id.navigationBar);
	};

	public NavigationBar actionBar;

	protected void initListener() {
		if (actionBar != null) {
			// /** 返回 **/
			actionBar.getonBackBtn().setOnClickListener(this);
			/** 标题 **/
			actionBar.getonTitleTxt().setOnClickListener(this);
			actionBar.getonGoBtn().setOnClickListener(this);
		}
	}

	protected void onBack() {
		finish();
	};

	protected void onGo() {

	};

	protected void onTitleText() {

	};

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	protected void onResume() {
		super.onResume();
	}

	protected void onPause() {
		super.onPause();
	}

	public void finish() {
		super.finish();
	}

	/**
	 * 
	 * 消息提示
	 * 
	 * @param mString
	 */
	public void showToast(String mString) {
		// Appending an empty string shows a null message as the text "null".
		Toast.makeText(mContext, mString + "", Toast.LENGTH_SHORT).show();

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.onBackBtn) {
			onBack();
		} else if (v.getId() == R.id.onTitleTxt) {
			onTitleText();
		} else if (v.getId() == R.id.onGoBtn) {
			onGo();
		}
	}

	/**
	 * 
	 * 中转请求方法
	 * 
	 */
	public void sendRequest() {

	}

	/**
	 * 
	 * 获取初始化数据
	 */
	public void getInfo() {
	}

	/**
	 * 
	 * 挂载数据
	 */
	public void onResponse(Object resutl, Message msg, boolean success) {
		// The default only reports a null result, so subclasses override it to use the data.
		if (resutl == null) {
			Toast.makeText(mContext, "数据解析异常", Toast.LENGTH_SHORT).show();
		}
	}

	public void getRequest(String url, HashMap<String, Object> params,
			final int requestcode) {
		GeneralParam generalParam = new GeneralParam();
		// This changes the caller's map, and GeneralParam values overwrite keys with the same
		// name.
		params.putAll(JsonBinder.toMap(generalParam));
		DhNet net = new DhNet(url, params);

		NetTask task = new NetTask(this) {

			@Override
			public void doInUI(Response response, Integer transfer) {

				if (response.isSuccess()) {
					JSONObject jsonObject = response.jSON();
					try {
						// A code of 0 passes the JSONObject with success true. Any other code
						// passes its string form with false and toasts msg. If code or msg is
						// missing, the JSONException is printed, and for a missing code no
						// callback runs. A transport failure only toasts.
						if (jsonObject.getInt("code") == 0) {

							onResponse(jsonObject, true, requestcode);
						} else {

							onResponse(jsonObject.toString(), false, requestcode);
							showToast(jsonObject.getString("msg"));

						}

					} catch (JSONException e) {
						e.printStackTrace();

					}
					Log.i("返回的数据", jsonObject.toString());
				} else {
					showToast("网络加载失败");
				}
			}

		};

		net.doGet(task);
	}

	public void showCall(String id, Context context) {
		new AlertDialog.Builder(context)
				.setTitle("确定拨打此电话吗？")
				.setMessage(id)
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Opens an ACTION_CALL intent with a tel: URI built from the
								// dialog's text.
								telephone(id);
							}

							public void telephone(String id) {
								// 用intent启动拨打电话

								Intent intent = new Intent(Intent.ACTION_CALL,
										Uri.parse("tel:" + id));

								context.startActivity(intent);
							}
						})
				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).create().show();

	}

	public void showDelete(String Id, Context context) {
		new AlertDialog.Builder(context)
				.setTitle("确定要删除此项吗？")
				.setMessage(Id)
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// The positive button calls the onDelete hook with the shown id.
								// Cancel just closes the dialog.
								onDelete(Id);
							}

							public void telephone(String id) {
								// 用intent启动拨打电话

								Intent intent = new Intent(Intent.ACTION_CALL,
										Uri.parse("tel:" + id));

								context.startActivity(intent);
							}
						})
				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).create().show();

	}

	/** The item showDelete asked for is confirmed: the screen that lists it deletes it. */
	public void onDelete(String id) {
	}

	/**
	 * This is the default target of getRequest callbacks. requestcode tells the subclass which
	 * request answered.
	 */
	public void onResponse(Object resutl, boolean success, int requestcode) {
		if (resutl == null) {
			Toast.makeText(mContext, "数据解析异常", Toast.LENGTH_SHORT).show();
		}
	}

}
