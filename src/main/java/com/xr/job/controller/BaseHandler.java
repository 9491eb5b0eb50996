/*
 * Handles network results delivered as messages whose obj is a Command and whose what is a request
 * id. A cancel id finishes the owning activity or pops one fragment back-stack entry. Any other
 * failed command is first checked for session expiry, and then, unless its stateCode is the
 * timeout code, its resData text is shown as a long toast. Whichever constructor is used sets only
 * one of the two weak references, and the branches test which one is non-null.
 */
package com.xr.job.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import com.xr.job.activity.LoginPersonActivity;
import com.xr.job.application.XrApplication;
import com.xr.job.config.Command;
import com.xr.job.config.Constants;
import com.xr.job.config.ConstsNet;
import com.xr.job.data.SysResVo;

import java.lang.ref.WeakReference;

public class BaseHandler extends Handler {

    // Activity弱引用
    protected WeakReference<Activity> mActivity;
    // Fragment弱引用
    protected WeakReference<Fragment> mFragment;
    // 会话超时
    protected static final String SESSION_TIMEOUT_CODE = "999999";
    // 会话超时 用于返回的resultcode
    public static final int SESSION_TIMEOUT_RESULT_CODE = 999999;

    protected Context context;

    protected Command command;

    private SysResVo vo;

    public BaseHandler(Activity activity) {
        mActivity = new WeakReference<Activity>(activity);
        this.context = activity;
    }

    public BaseHandler(Fragment fragment) {
        mFragment = new WeakReference<Fragment>(fragment);
        this.context = fragment.getActivity();
    }

    @Override
    public void handleMessage(Message msg) {
        // Stored in the protected field, where subclass code can still read it after this call.
        command = (Command) msg.obj;

        if (Constants.CANCEL_POST_IDENTIFIER == msg.what) {
            if (mActivity != null) {
                mActivity.get().finish();
            } else if (mFragment != null) {
                FragmentManager fragmentManager = mFragment.get().getFragmentManager();
                int count = fragmentManager.getBackStackEntryCount();
                // Pops only when more than one entry exists, so with a count of 1 the last entry
                // stays.
                if (count > 1) {
                    fragmentManager.popBackStack();
                }
            }
        } else if (command != null) {
            if (!command.isSuccess) {
                // 判断会话是否过期
                whenSessionTimeout(command);
                // A failed command must carry non-null stateCode and resData here, since both are
                // dereferenced; an expired session still reaches this toast after the activity is
                // finished.
                if (!command.stateCode.equals(ConstsNet.TIMEOUTCODE)){
                Toast.makeText(context, command.resData.toString(),
                        Toast.LENGTH_LONG).show();
                }

            }


        }
    }

    /**
     * 处理session时间失效
     */
    protected void whenSessionTimeout(Command cmd) {
        // Expiry is signalled by stateCode 999999; the activity is given result code 999999 and
        // finished, so the activity that started it can react in onActivityResult, while a
        // fragment-based handler does nothing here.
        if (!cmd.isSuccess && cmd.stateCode.equals(SESSION_TIMEOUT_CODE)) {

            if (!cmd.isSuccess) {
                if (mActivity != null) {
                    final XrApplication application = (XrApplication) mActivity
                            .get().getApplication();
                    mActivity.get().setResult(SESSION_TIMEOUT_RESULT_CODE);
                    mActivity.get().finish();
                }
            }

            if (mActivity != null) {
                boolean isLoginActivity = (mActivity.get() instanceof LoginPersonActivity);
            }

        }
    }


}
