/*
 * Lets the user choose which server environment the app talks to. initData reads the saved "type"
 * through CacheHelper and checks the matching radio button, falling back to the real one. Choosing
 * real or test takes the base from the news.server.url system property, defaulting to the current
 * Constant.URL. It clears the cache if the type changed, then stores the base and three page URLs
 * and also assigns them to Constant, so the running process switches at once. Real and test differ
 * only in their page file names.
 */
package com.veldato.module.common.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.CacheHelper;

import com.veldato.module.common.Model.Constant;
import com.veldato.nanming.R;
import com.veldato.module.common.base.BaseActivity;

/**
 * 切换环境activity
 */
public class SetPathActivity extends BaseActivity implements android.view.View.OnClickListener{

    public RadioButton testRadio,localRadio,realRadio;
    public ImageView back;
    public TextView title;
    /**
     * Holds the type saved before this screen opened. It is not updated on clicks, so each pick is
     * compared against this original value.
     */
    public String type;
    /**
     * Holds the type picked most recently on this screen.
     */
    public String selectedType;


    @Override
    public void initData() {
        // The default is null, and the TextUtils.isEmpty check below treats both null and "" as no
        // saved type.
        type = CacheHelper.getString(this,"type",null);

        if(Constant.isConfiguration && Constant.config != null){
            setHeadBg(Constant.frame.getTop_bg_url(),(RelativeLayout)$(R.id.topbglayout));
        }
        if(TextUtils.isEmpty(type)){
            realRadio.setChecked(true);
        }
        else if ("real".equals(type)) {
            realRadio.setChecked(true);
        }
        else if ("test".equals(type)){
            testRadio.setChecked(true);
        }
        else if (localRadio.equals(type)){
            localRadio.setChecked(true);
        }else {
            realRadio.setChecked(true);
        }
    }

    @Override
    public void initListener() {
        testRadio.setOnClickListener(this);
        realRadio.setOnClickListener(this);
        localRadio.setOnClickListener(this);
        back.setOnClickListener(this);

    }

    @Override
    public void initView() {
        realRadio = (RadioButton) $(R.id.real_enviro);
        testRadio = (RadioButton) $(R.id.test_enviro);
        localRadio = (RadioButton) $(R.id.local_enviro);
        title = (TextView) $(R.id.title);
        title.setText("环境切换");
        back = (ImageView) $(R.id.back);
    }

    @Override
    public void onClick(View v) {
        // Both choices lead to the news server that the news.server.url setting names.
        String server = System.getProperty("news.server.url", Constant.URL);
        if(v == realRadio){
            selectedType = "real";
            // The cache is cleared before the puts so the new values survive. For example, with
            // saved type "real", tapping test clears the cache and tapping test again clears it
            // again, because type stays "real".
            if (!selectedType.equals(type)){
                CacheHelper.clear(this);
            }
            CacheHelper.put(SetPathActivity.this,"url",server);
            CacheHelper.put(SetPathActivity.this,"type","real");
            // With base B the stored value is B + "politics.html#/?"; the other two pages follow
            // the same pattern.
            CacheHelper.put(SetPathActivity.this,"wenzhengUrl",server + "politics.html#/?");
            CacheHelper.put(SetPathActivity.this,"gangchangUrl",server + "square.html#/?");
            CacheHelper.put(SetPathActivity.this,"huatiUrl",server + "topic.html#/?");
            // Assigning Constant as well as the cache makes later requests in this process, such
            // as PhoneLoginActivity.login, use the new base without a restart.
            Constant.URL = server;
            Constant.wenzhengUrl = server + "politics.html#/?";
            Constant.gangchangUrl = server + "square.html#/?";
            Constant.huatiUrl = server + "topic.html#/?";
        }
        else if(v == testRadio){
            selectedType = "test";
            if (!selectedType.equals(type)){
                CacheHelper.clear(this);
            }
            CacheHelper.put(SetPathActivity.this,"url",server);
            CacheHelper.put(SetPathActivity.this,"type","test");
            // The test pages differ from the real ones only by the ".test" inserted before
            // ".html".
            CacheHelper.put(SetPathActivity.this,"wenzhengUrl",server + "politics.test.html#/?");
            CacheHelper.put(SetPathActivity.this,"gangchangUrl",server + "square.test.html#/?");
            CacheHelper.put(SetPathActivity.this,"huatiUrl",server + "topic.test.html#/?");
            Constant.URL = server;
            Constant.wenzhengUrl = server + "politics.test.html#/?";
            Constant.gangchangUrl = server + "square.test.html#/?";
            Constant.huatiUrl = server + "topic.test.html#/?";
        }
        else if(v == localRadio){

        }
        else if(v == back){
            finish();
        }


    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setpath);
    }

}
