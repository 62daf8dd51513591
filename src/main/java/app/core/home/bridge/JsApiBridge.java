package app.core.home.bridge;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.JsShareModel;
import com.veldato.module.common.activity.LoginActivity;

import app.model.CloseShareEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Native API of the web pages shown inside fragments (DSBridge, default namespace), the same
 * method names as the activities' JsBridgeHandler. Results go back through the fragment's
 * onActivityResult and EventBus subscribers, which answer the page with callHandler.
 */
public class JsApiBridge {

    public final Fragment fragment;

    public JsApiBridge(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 登录：the fragment answers with nativeLoginFinished when it gets request code 100 back.
     */
    @JavascriptInterface
    public void nativeLogin(Object msg) {
        // JavascriptInterface methods run off the UI thread, so the activity start is moved onto
        // it.
        fragment.getActivity().runOnUiThread(() ->
                fragment.startActivityForResult(new Intent(fragment.getActivity(), LoginActivity.class), 100));
    }

    @JavascriptInterface
    public String getUserToken(Object msg) {
        // Returned to the page directly, as the call's result.
        return Constant.usertoken;
    }

    /**
     * 分享：msg is {url, title, description, image}.
     */
    @JavascriptInterface
    public void nativeShare(Object msg) {
        // A null msg becomes the text "null", which Gson reads as a null model; the check skips
        // posting in that case.
        JsShareModel model = new Gson().fromJson(String.valueOf(msg), JsShareModel.class);
        if (model != null) {
            EventBus.getDefault().post(model);
        }
    }

    @JavascriptInterface
    public void closeShare(Object msg) {
        // The event carries no data; subscribers react to its type alone.
        EventBus.getDefault().post(new CloseShareEvent());
    }
}
