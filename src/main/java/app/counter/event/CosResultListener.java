/*
 * Bridges a COS SDK request callback to a suspended coroutine by resuming the captured
 * SafeContinuation once per callback. mode chooses the kind of resume value: 0 resumes with a
 * plain Boolean, and any other value resumes with a RepoResult built by SdkInitUtils. In both
 * modes failures arrive as the resume value and are never thrown into the coroutine.
 */
package app.counter.event;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.common.QCloudClientException;

import app.counter.auth.RepoResult;

import app.sdk.SdkInitUtils;

import kotlin.Unit;
import kotlin.coroutines.SafeContinuation;

public final class CosResultListener implements CosXmlResultListener {

    /**
     * Only 0 selects Boolean results; every other value selects RepoResult, so the waiting caller
     * must expect the type that matches its mode.
     */
    public final int mode;
    public final SafeContinuation continuation;

    public CosResultListener(SafeContinuation continuation, int mode) {
        this.mode = mode;
        this.continuation = continuation;
    }

    @Override
    public final void onFail(CosXmlRequest request, CosXmlClientException clientEx, CosXmlServiceException serviceEx) {
        switch (this.mode) {
            case 0:
                if (clientEx != null) {
                    clientEx.printStackTrace();
                } else if (serviceEx != null) {
                    serviceEx.printStackTrace();
                }
                this.continuation.resumeWith(Boolean.FALSE);
                break;
            default:
                // Prefers the client exception, then the service exception, and builds a client
                // exception with a fixed message only when both are null, so the failure always
                // carries a throwable.
                Exception exception = clientEx;
                if (exception == null) {
                    if (serviceEx != null) {
                        exception = serviceEx;
                    } else {
                        exception = new QCloudClientException("未知错误");
                    }
                }
                RepoResult failure = SdkInitUtils.fromThrowable(exception);
                this.continuation.resumeWith(failure);
                break;
        }
    }

    @Override
    public final void onSuccess(CosXmlRequest request, CosXmlResult result) {
        switch (this.mode) {
            case 0:
                this.continuation.resumeWith(Boolean.TRUE);
                break;
            default:
                // Success carries Unit, because the request's result object is not passed on.
                this.continuation.resumeWith(SdkInitUtils.successResult(Unit.INSTANCE));
                break;
        }
    }
}
