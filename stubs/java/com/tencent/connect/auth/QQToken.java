// Stand-in for the Tencent QQ open SDK's QQToken (com.tencent.connect.auth; not the real
// library): the signed-in QQ session.
package com.tencent.connect.auth;

public class QQToken {
    private String openId;
    private String accessToken;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /** Whether both an account and an access token are set. */
    public boolean isSessionValid() {
        return openId != null && accessToken != null;
    }
}
