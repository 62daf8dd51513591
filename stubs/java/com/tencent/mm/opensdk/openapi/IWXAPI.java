// Stand-in for the WeChat open SDK's IWXAPI (com.tencent.mm.opensdk; not the real library).
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean isWXAppInstalled();

    boolean registerApp(String appId);

    /** Hands the request to WeChat; false when it cannot be sent. */
    boolean sendReq(BaseReq req);
}
