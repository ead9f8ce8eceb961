// A local stand-in for the QQ Connect (Tencent Open) SDK, which no registry serves: QQ sign-in is always refused.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/** The QQ user-info request: nothing is fetched, the listener gets onError. */
public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(Tencent.ERROR_NOT_AVAILABLE, "QQ登录不可用", "QQ Connect is not available in this build"));
        }
    }
}
