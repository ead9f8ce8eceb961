// A local stand-in for the QQ Connect (Tencent Open) SDK, which no registry serves: QQ sign-in is always refused.
package com.tencent.connect.auth;

/** The token and openid a QQ request would be made with. */
public class QQToken {
    private String accessToken;
    private String expiresIn;
    private String openId;

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
