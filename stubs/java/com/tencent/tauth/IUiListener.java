// A local stand-in for the QQ Connect (Tencent Open) SDK, which no registry serves: QQ sign-in is always refused.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
