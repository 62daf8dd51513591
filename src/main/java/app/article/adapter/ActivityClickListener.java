/*
 * Opens a service activity when its grid cell is tapped. For the app's own services it always
 * opens WebViewActivity, adding the app key and, when signed in, the user token to the URL query.
 * For other services it passes the plain URL. When login is required and no token is set, it opens
 * LoginActivity instead of the page.
 */
package app.article.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.veldato.module.common.Model.AppActivityVoListBean;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.activity.LoginActivity;
import com.veldato.nanming.activity.WebViewActivity;

public class ActivityClickListener implements View.OnClickListener {
    public final ServiceItemAdapter adapter;
    public final AppActivityVoListBean activity;
    public final boolean isOwnApp;
    public final boolean needLogin;

    /**
     * The flags are captured at bind time, but the token is read from Constant.usertoken at tap
     * time, so signing in between bind and tap takes effect.
     */
    public ActivityClickListener(ServiceItemAdapter adapter, AppActivityVoListBean activity, boolean isOwnApp, boolean needLogin) {
        this.adapter = adapter;
        this.activity = activity;
        this.isOwnApp = isOwnApp;
        this.needLogin = needLogin;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(ServiceItemAdapter.getContext(adapter), WebViewActivity.class);
        intent.putExtra("title", activity.getActivity_name());
        // An app_url of "/svc" with key k becomes "/svc?appkey=k", or "/svc?appkey=k&token=t" once
        // a token t is set.
        if (isOwnApp) {
            if (TextUtils.isEmpty(Constant.usertoken)) {
                intent.putExtra("url", activity.getApp_url() + "?appkey=" + Constant.appKey);
            } else {
                intent.putExtra("url", activity.getApp_url() + "?appkey=" + Constant.appKey + "&token=" + Constant.usertoken);
            }
            ServiceItemAdapter.getContext(adapter).startActivity(intent);
        } else {
            // External pages get the URL unchanged; when a token is sent, it goes in a separate
            // "token" extra rather than in the query.
            intent.putExtra("url", activity.getApp_url());
            if (needLogin) {
                if (TextUtils.isEmpty(Constant.usertoken)) {
                    // The web intent built above is dropped on this path; only the login screen
                    // opens.
                    Intent intent1 = new Intent(ServiceItemAdapter.getContext(adapter), LoginActivity.class);
                    ServiceItemAdapter.getContext(adapter).startActivity(intent1);
                } else {
                    intent.putExtra("token", Constant.usertoken);
                    ServiceItemAdapter.getContext(adapter).startActivity(intent);
                }
            } else {
                ServiceItemAdapter.getContext(adapter).startActivity(intent);
            }
        }
    }
}
