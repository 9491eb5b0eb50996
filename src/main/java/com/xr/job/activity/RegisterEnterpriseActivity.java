/*
 * Enterprise registration screen. getLayoutId supplies the layout, each field is tied to one of
 * that layout's views by the id in its @ViewInject annotation, and onClick closes the screen when
 * the back view is tapped.
 */
package com.xr.job.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.xr.job.R;
import com.xr.job.interfaces.ViewInject;

/**
 * 企业注册
 */
public class RegisterEnterpriseActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.__pcenter__EPRegister_add_modify_photo)
    private EditText mEtType;//公司性质
    @ViewInject(R.id.__pcenter__EPRegister_detail_count)
    private EditText mEtDetailCount;//待输入的企业详细介绍
    @ViewInject(R.id.__pcenter__EPRegister_EPdetail)
    private EditText mEtDetail;//显示的企业详细介绍
    @ViewInject(R.id.__pcenter__EPRegister_add_modify_photo)
    private ImageView mIvAddPhoto;//公司照片
    @ViewInject(R.id.__pcenter__EPRegister_EPphoto)
    private ImageView mIvPhoto;//公司照片
    @ViewInject(R.id.__pcenter__EPRegister_EPemail)
    private EditText mEtEmail;//电子邮件
    @ViewInject(R.id.__pcenter__EPRegister_EPaddress)
    private EditText mEtAddress;//地址
    @ViewInject(R.id.__pcenter__EPRegister_EPname)
    private EditText mEtName;//企业名称
    @ViewInject(R.id.__pcenter__EPRegister_EPcontect)
    private EditText mEtContect;//联系人手机
    @ViewInject(R.id.__pcenter__EPRegister_EPtel)
    private EditText mEtTel;//联系人电话
    @ViewInject(R.id.__pcenter__EPRegister_commit)
    private Button mBtnCommit;//提交

    @Override
    public int getLayoutId() {
        // The layout returned here is the one whose view ids the @ViewInject annotations above
        // refer to.
        return R.layout.layout_pcenter_register_enterprise;
    }

    @Override
    public void onInitial() {

    }

    @Override
    public void onClick(View v) {
        // Only the back view id is acted on; clicks from any other view reach the default branch
        // and do nothing.
        switch (v.getId()) {
            case R.id.__pcenter__EPRegister_back://返回
                finish();
                break;
            default:
                break;

        }
    }
}
