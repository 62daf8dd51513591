// Stand-in for the Tencent QQ open SDK's IUiListener (com.tencent.tauth; not the real library):
// the outcome of a sign-in, a profile request or a share.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
