// Stand-in for the Weibo SDK's AuthInfo (com.sina.weibo.sdk; not the real library): the app's
// Weibo registration. The stand-in has no Weibo service to register with, so it keeps nothing.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
