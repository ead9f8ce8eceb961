/*
 * Turns login SDK callbacks into RepoResult values and hands them to one of two function slots in
 * GalleryUtil. _loginType picks the slot: 0 sends results to GalleryUtil.userStore, and any other
 * value sends them to GalleryUtil.cacheStore. Each of the four callbacks builds either a success
 * wrapping the JSON response or a failure with a code and message. If the chosen slot is null the
 * result is dropped, so it must be set before the SDK calls back.
 */
package app.counter.event;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import app.sdk.SdkInitUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QqLoginListener implements IUiListener {

    /**
     * Only compared against 0, so every nonzero value takes the cacheStore branch.
     */
    public final int _loginType;

    public QqLoginListener(int loginType) {
        this._loginType = loginType;
    }

    @Override
    public final void onError(UiError errorInfo) {
        switch (this._loginType) {
            case 0: {
                // The slot is read at callback time, so replacing it in GalleryUtil while a login
                // is in progress sends the result to the new function.
                Function1<Object, Unit> userStore = GalleryUtil.userStore;
                if (userStore != null) {
                    int errorCode;
                    // A null error object gives code -1 and a fixed message, while an error with a
                    // null message keeps its code but gets the same fixed message.
                    if (errorInfo != null) {
                        errorCode = errorInfo.errorCode;
                    } else {
                        errorCode = -1;
                    }
                    String errorMessage;
                    if (errorInfo == null || (errorMessage = errorInfo.errorMessage) == null) {
                        errorMessage = "未知错误";
                    }
                    userStore.invoke(SdkInitUtils.newFailure(errorCode, errorMessage));
                }
                break;
            }
            default: {
                Function1<Object, Unit> cacheStore = GalleryUtil.cacheStore;
                if (cacheStore != null) {
                    int errorCode;
                    // Same fallback rules as the userStore branch: code -1 for a null error
                    // object, and the fixed message whenever no message is available.
                    if (errorInfo != null) {
                        errorCode = errorInfo.errorCode;
                    } else {
                        errorCode = -1;
                    }
                    String errorMessage;
                    if (errorInfo == null || (errorMessage = errorInfo.errorMessage) == null) {
                        errorMessage = "未知错误";
                    }
                    cacheStore.invoke(SdkInitUtils.newFailure(errorCode, errorMessage));
                }
                break;
            }
        }
    }

    @Override
    public final void onWarning(int code) {
        switch (this._loginType) {
            case 0: {
                Function1<Object, Unit> userStore = GalleryUtil.userStore;
                if (userStore != null) {
                    // Warnings are reported as failures carrying the SDK's warning code; the
                    // message text differs between the two modes.
                    userStore.invoke(SdkInitUtils.newFailure(code, "获取qq信息警告"));
                }
                break;
            }
            default: {
                Function1<Object, Unit> cacheStore = GalleryUtil.cacheStore;
                if (cacheStore != null) {
                    cacheStore.invoke(SdkInitUtils.newFailure(code, "qq登录警告"));
                }
                break;
            }
        }
    }

    @Override
    public final void onCancel() {
        switch (this._loginType) {
            case 0: {
                Function1<Object, Unit> userStore = GalleryUtil.userStore;
                if (userStore != null) {
                    // Cancellation is a failure with code -1 and the same message in both modes.
                    userStore.invoke(SdkInitUtils.newFailure(-1, "取消登录"));
                }
                break;
            }
            default: {
                Function1<Object, Unit> cacheStore = GalleryUtil.cacheStore;
                if (cacheStore != null) {
                    cacheStore.invoke(SdkInitUtils.newFailure(-1, "取消登录"));
                }
                break;
            }
        }
    }

    @Override
    public final void onComplete(Object response) {
        switch (this._loginType) {
            case 0:
                // A null response is reported as a failure with code -1 rather than as an empty
                // success.
                if (response == null) {
                    Function1<Object, Unit> userStore = GalleryUtil.userStore;
                    if (userStore != null) {
                        userStore.invoke(SdkInitUtils.newFailure(-1, "登录回调信息为空"));
                    }
                } else {
                    // The cast requires the SDK to deliver a JSONObject; any other type throws
                    // ClassCastException here.
                    JSONObject jsonObject = (JSONObject) response;
                    Function1<Object, Unit> userStore = GalleryUtil.userStore;
                    if (userStore != null) {
                        userStore.invoke(SdkInitUtils.successResult(jsonObject));
                    }
                }
                break;
            default:
                if (response == null) {
                    Function1<Object, Unit> cacheStore = GalleryUtil.cacheStore;
                    if (cacheStore != null) {
                        cacheStore.invoke(SdkInitUtils.newFailure(-1, "登录回调信息为空"));
                    }
                } else {
                    JSONObject jsonObject = (JSONObject) response;
                    Function1<Object, Unit> cacheStore = GalleryUtil.cacheStore;
                    if (cacheStore != null) {
                        cacheStore.invoke(SdkInitUtils.successResult(jsonObject));
                    }
                }
                break;
        }
    }
}
