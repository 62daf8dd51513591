// Stand-in for the WeChat open SDK's WXAPIFactory (com.tencent.mm.opensdk; not the real library).
// WeChat itself, which signs in and shares, is not rebuilt here: whether it is installed comes
// from the system property "wechat.installed" ("true"; default false). Without it, registering
// and sending fail (false); with it they succeed, but there is no WeChat to carry the request
// out and the app declares no answer screen, so nothing comes back.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return Boolean.parseBoolean(System.getProperty("wechat.installed"));
            }

            @Override
            public boolean registerApp(String appId) {
                return isWXAppInstalled();
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return isWXAppInstalled();
            }
        };
    }
}
