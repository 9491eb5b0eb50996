/*
 * Lets the user enter a new password twice for a phone number passed under a fixed extra key.
 * Submitting calls updatePwd only when both entries match exactly, and the back button delegates
 * to onBackPressed.
 */
package com.xr.job.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.xr.job.R;
import com.xr.job.interfaces.ViewInject;

public class SetPassActivity extends BaseActivity{
	@ViewInject(R.id.__layout_pcenter_setpassword__submit_button) private Button               mBtSubmit;
	@ViewInject(R.id.__layout_pcenter_setpassword__new_pass)     private  EditText          mEtNewPass;
	@ViewInject(R.id.__layout_pcenter_setpassword__new_pass_2)   private  EditText          mEtNewPass2;
	@ViewInject(R.id.__layout_other_title__back) private ImageButton mBtnBack;
	@Override
	public int getLayoutId() {
		    return R.layout.layout_pcenter_setpassword;		
	}

	public void onInitial() {
		// Read once here and captured by the submit listener.
		final String phone = this.getIntent().getStringExtra("cn.edu.zju.gis.bluecollar.findphone");
		mBtSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(checkNewPwd()){ //设置新密码
					updatePwd(phone);
				}
			}
		});
		
		mBtnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}
	
	public boolean checkNewPwd(){
		String strNew1 = mEtNewPass.getText().toString();
		String strNew2 = mEtNewPass2.getText().toString();
		// Compares exact text, so two empty fields also count as a match.
		return strNew1.equals(strNew2);
	}
	public void updatePwd(String phone){

		
	}	
}
