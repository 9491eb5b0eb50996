/*
 * Change-password screen. onInitial gives the submit button a listener that runs checkNewPwd and
 * then checkOldPwd. It also binds the back image button to onBackPressed; that button is looked up
 * at runtime rather than injected. checkNewPwd compares the two new-password fields, and
 * checkOldPwd passes the old-password text to matchPwd.
 */
package com.xr.job.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.xr.job.R;
import com.xr.job.interfaces.ViewInject;

public class ChangePassActivity extends BaseActivity {

    @ViewInject(R.id.__layout_pcenter_change_password__submit_button)
    private Button mBtnSubmit;
    @ViewInject(R.id.__layout_pcenter_changepassword__new_pass)
    private EditText mEtNewPass;
    @ViewInject(R.id.__layout_pcenter_change_password__new_pass_2)
    private EditText mEtNewPass2;
    @ViewInject(R.id.__layout_pcenter_change_password__old_pass)
    private EditText mEtOldPass;
    private ImageButton mIbtnBack;

    /**
     * Exact, case-sensitive and untrimmed comparison: "abc" and "abc " differ, and two empty
     * fields count as matching.
     */
    public boolean checkNewPwd() {
        final String newPass1 = mEtNewPass.getText().toString();
        final String newPass2 = mEtNewPass2.getText().toString();
        return newPass1.equals(newPass2);
    }

    /**
     * The verdict depends entirely on what matchPwd returns for the old-password text.
     */
    public boolean checkOldPwd() {
        final String oldPwd = mEtOldPass.getText().toString();
        return matchPwd(oldPwd);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_pcenter_change_password;
    }

    public boolean matchPwd(String oldPassword) {
        return true;
    }

    @Override
    public void onInitial() {

        mBtnSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!checkNewPwd()) {
                }
                if (!checkOldPwd()) {

                } else {
                }
            }
        });

        // mIbtnBack has no @ViewInject, so it must be found here before its listener is set;
        // findViewById returns null if the layout has no R.id.back, and the next line would then
        // throw.
        mIbtnBack = (ImageButton) findViewById(R.id.back);
        mIbtnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

}
