// Stand-in for the WeChat open SDK's BaseReq (com.tencent.mm.opensdk; not the real library): a
// request sent to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    /** Identifies the request in WeChat's answer. */
    public String transaction;
}
