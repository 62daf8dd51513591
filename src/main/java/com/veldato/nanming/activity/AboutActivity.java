/*
 * Shows the about screen with the app's version name and two rows, user agreement and privacy
 * policy. Both rows open the same agreement page in a web view activity, and the back icon closes
 * the screen.
 */
package com.veldato.nanming.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.SecretUtils;
import app.core.news.helper.StatusBarHelper;

import com.veldato.module.common.activity.UserProtocolWebViewActivity;
import com.veldato.module.common.base.BaseActivity;
import com.veldato.nanming.R;

public class AboutActivity extends BaseActivity implements View.OnClickListener{

    public ConstraintLayout userAgreementLayout,privacyPolicyLayout;
    public ImageView back;
    public TextView versionName;

    @Override
    public void initData() {
        // Depends on initView having already bound versionName.
        versionName.setText("版本: " +SecretUtils.getVersionName(this));
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initView() {
        userAgreementLayout = (ConstraintLayout) $(R.id.layout_user_protocol);
        userAgreementLayout.setOnClickListener(this);
        privacyPolicyLayout = (ConstraintLayout) $(R.id.layout_privacy_policy);
        privacyPolicyLayout.setOnClickListener(this);
        versionName = (TextView) $(R.id.txt_user_version);
        back = (ImageView) $(R.id.img_back);
        // Hides the base title bar; the back icon bound here closes the screen instead.
        setTitlelayoutVisible(false);
        back.setOnClickListener(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {
        // Both rows open one page. Its address carries the department and app name string
        // resources as query parameters, and the address and title go to the web view activity as
        // extras.
        if (v == userAgreementLayout || v==privacyPolicyLayout){

            String department = getString(R.string.APPDEPARTMENT);
            String APPNAME = getString(R.string.APPNAME);
            String url = "https://portal.example/static/app_agreement.html?department="+department+"&APPNAME="+APPNAME;
            Intent t = new Intent(this, UserProtocolWebViewActivity.class);
            t.putExtra("url",url);
            t.putExtra("title",getString(R.string.userProtocal));
            startActivity(t);
        }else if(v==back){
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Status bar styling is applied once the layout has been set.
        StatusBarHelper.apply(this);

    }
}
