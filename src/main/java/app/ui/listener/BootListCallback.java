/*
 * Decides where the splash screen goes after the boot-image list request. The parsed list is
 * stored in Constant.boots, then a delayed task on the splash handler opens the guide screen when
 * the list has entries, or the main screen otherwise. A failed request logs the reason and shows
 * the offline view.
 */
package app.ui.listener;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.net.listener.DisposeDataListener;
import com.veldato.nanming.activity.GuideActivity;
import com.veldato.nanming.activity.MainActivity;
import com.veldato.nanming.activity.SplashActivity;

public class BootListCallback implements DisposeDataListener {
    public final SplashActivity activity;

    public BootListCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseObj) {
        Gson parser = new Gson();
        // BootListType supplies the generic List<BootModel> type that Gson needs, since a plain
        // class literal would lose the element type.
        Constant.boots = parser.fromJson(responseObj, new BootListType(this).getType());
        if (Constant.boots != null && Constant.boots.size() != 0) {
            //显示启动图
            SplashActivity.getHandler(activity).postDelayed(() -> {
                activity.startActivity(new Intent(activity, GuideActivity.class));
                activity.overridePendingTransition(0, 0);
                activity.finish();
            }, 1500);
        } else {
            //显示主页面
            SplashActivity.getHandler(activity).postDelayed(() -> {
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }, 2000);
        }
    }

    @Override
    public void onFailure(String reasonObj) {
        Log.d("DEV", reasonObj);
        activity.showOffLine();
    }
}
