/*
 * Starts WeChat login and checks for QQ on the device. The constructor creates and registers the
 * WeChat API object, and login() can only send its request after that registration. isAppInstalled
 * is static and needs no instance.
 */
package app.lib.module.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.veldato.module.common.Model.Constant;

import java.util.List;

/**
 * Third-party login: asks WeChat for an authorization code, and tells whether QQ is installed.
 */
public class ThirdPartyLoginHelper {
    public final Activity activity;
    public IWXAPI wxApi;

    public ThirdPartyLoginHelper(Activity activity) {
        this.activity = activity;
        // The API object is registered with the same app id it was created with before any request
        // is sent; login() relies on this having run.
        wxApi = WXAPIFactory.createWXAPI(activity, Constant.WEICHAT_APPID, true);
        wxApi.registerApp(Constant.WEICHAT_APPID);
    }

    /**
     * 判断是否存在qq
     */
    public static boolean isAppInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Flag 0 asks for basic package info only, which is enough to compare package names.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if ("com.tencent.mobileqq".equals(pinfo.get(i).packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 微信登录
     */
    public void login() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state field is echoed back with the authorization response, so the reply can be
        // matched to this app's package.
        req.state = activity.getPackageName();
        wxApi.sendReq(req);
    }
}
