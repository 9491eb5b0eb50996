/*
 * Shows the detail screen for one blacklist entry. onInitial reads the "ID" extra from the
 * launching intent and calls SharedPreferencesAgent.delegate with this activity and the
 * "USER_LOGIN_INFO" key. onclick switches on the clicked view's id: back closes the screen, and
 * clear opens a two-button confirmation dialog whose positive choice shows a toast and then closes
 * the screen. handleSetBlackListDetailResult shows a success toast and fills the name and
 * introduction views with fixed text.
 */
package com.xr.job.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.xr.job.R;
import com.xr.job.agent.SharedPreferencesAgent;
import com.xr.job.interfaces.ViewInject;

/*
 * 公司 简介 
 */
public class Blacklist_detailActivity extends BaseActivity  {
    @ViewInject(R.id.__pcenter_blacklist_detail__back)
    private ImageButton mIBtBack;
    @ViewInject(R.id.__pcenter_blacklist_detail__clear)
    private ImageButton mIBtClear;
    @ViewInject(R.id.__pcenter_blacklist_detail__company_introduction)
    private TextView mTvCompanyIntro;
    @ViewInject(R.id.__pcenter_blacklist_detail__company_introduction_content)
    private TextView mTvCompanyIntroContent;
    @ViewInject(R.id.__pcenter_blacklist_detail__companyname)
    private TextView mTvCompanyName;
    
    /**
     * Company id from the "ID" intent extra, read in onInitial; it is null when the launching
     * intent carried no such extra.
     */
    private String mCompanyID;

    @Override
    public int getLayoutId() {
        return R.layout.layout_pcenter_blacklist_detail;
    }

    @Override
    public void onInitial() {
        mCompanyID = getIntent().getStringExtra("ID"); // 取出ID
        SharedPreferencesAgent.delegate(this, "USER_LOGIN_INFO");
        
    }

    /**
     * Acts only on the two ids listed in the cases; a click from any other view falls to default
     * and does nothing.
     */
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.__pcenter_blacklist_detail__back:
                // 返回
                finish();
                break;
            case R.id.__pcenter_blacklist_detail__clear:
            	// The screen closes only through the positive button, after its toast; the
            	// negative listener is empty, so cancelling just dismisses the dialog and leaves
            	// the screen open.
            	new AlertDialog.Builder(this)   
            	       .setTitle("\u0237\ufffd\ufffd\u027e\ufffd\ufffd\ufffd\ufffd") 
            	       .setPositiveButton("\ufffd\ufffd", new DialogInterface.OnClickListener()  
            	        {  
            	            
            	            public void onClick(DialogInterface dialog, int which)  
            	            {  
            	            	Toast.makeText(Blacklist_detailActivity.this,"\u027e\ufffd\ufffd\ufffd\u0279\ufffd!", Toast.LENGTH_LONG).show();  
            	            	finish();
            	            }  
            	        })  
            	       .setNegativeButton("\ufffd\ufffd", new DialogInterface.OnClickListener()  
            	        {  
            	           
            	            public void onClick(DialogInterface dialog, int which)  
            	            {  
            	            } 
            	 
            	        }).show();
            	break;
            default:
                break;
        }
    }
    
    /**
     * Shows the toast first, then writes the company name, the introduction title and the
     * introduction body views.
     */
    private void handleSetBlackListDetailResult(String jsonResult) {
        // 获取成功
        Toast.makeText(this, "获取黑名单详细信息成功！", Toast.LENGTH_SHORT).show();
        
    		
    	     
    		mTvCompanyName.setText("测试名字");
  	 
    		mTvCompanyIntro.setText("公司介绍");
    		mTvCompanyIntroContent.setText("测试名字");
    }
}
