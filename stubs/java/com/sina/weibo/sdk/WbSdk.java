// Stand-in for the Weibo SDK's WbSdk (com.sina.weibo.sdk; not the real library). There is no
// Weibo service to set up, so installing does nothing.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {

    public static void install(Context context, AuthInfo authInfo) {
    }
}
