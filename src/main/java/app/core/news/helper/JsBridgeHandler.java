package app.core.news.helper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.JsShareModel;
import com.veldato.module.common.activity.LoginActivity;

import app.model.CloseShareEvent;
import app.model.SizeHolder;
import app.model.TextContent;
import app.util.CacheHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Native API of the app's web pages (DSBridge, default namespace). The results come back to the
 * page through the screen's EventBus subscribers and callHandler calls.
 */
public class JsBridgeHandler {
    /**
     * Data a page keeps on the native side while the app runs (getSessionData hands it back).
     */
    public static String sessionData = "";

    public final Activity activity;

    public JsBridgeHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * 登录：the screen answers with nativeLoginFinished when it gets request code 100 back.
     */
    @JavascriptInterface
    public void nativeLogin(Object msg) {
        // JavascriptInterface methods run off the UI thread, so the login screen is started on it.
        activity.runOnUiThread(() -> activity.startActivityForResult(new Intent(activity, LoginActivity.class), 100));
    }

    @JavascriptInterface
    public String getUserToken(Object msg) {
        return Constant.usertoken;
    }

    /**
     * 分享：msg is {url, title, description, image}.
     */
    @JavascriptInterface
    public void nativeShare(Object msg) {
        JsShareModel model = new Gson().fromJson(String.valueOf(msg), JsShareModel.class);
        if (model != null) {
            EventBus.getDefault().post(model);
        }
    }

    @JavascriptInterface
    public void closeShare(Object msg) {
        EventBus.getDefault().post(new CloseShareEvent());
    }

    /**
     * 图片选择最多张数
     */
    @JavascriptInterface
    public void setPhotoNumber(Object msg) {
        try {
            // Text that is not an integer, null included, is only logged, and no event is posted.
            EventBus.getDefault().post(new SizeHolder(Integer.parseInt(String.valueOf(msg))));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void saveSessionData(Object msg) {
        // Static, so the value outlives this handler and is shared by every page until the process
        // ends. Null is stored as empty.
        sessionData = msg == null ? "" : String.valueOf(msg);
    }

    /**
     * The data comes back through nativeGetBackSessionData.
     */
    @JavascriptInterface
    public void getSessionData(Object msg) {
        // Posted rather than returned; a subscriber hands it back to the page with callHandler.
        EventBus.getDefault().post(new TextContent(sessionData));
    }

    /**
     * 当前字号 ("1".."4", "1" when none is chosen), as the share panel's text-size bar stores it.
     */
    @JavascriptInterface
    public String getFont(Object msg) {
        // Read as text under the key textfont. A missing or empty value gives the default "1".
        String font = CacheHelper.getString(activity, "textfont", "");
        return TextUtils.isEmpty(font) ? "1" : font;
    }

    @JavascriptInterface
    public void closePage(Object msg) {
        // finish is posted to the UI thread, because bridge calls arrive on another thread.
        activity.runOnUiThread(activity::finish);
    }
}
