/*
 * Keeps the suspended state of WechatLoginClient.getWechatAccessToken between resumptions. result
 * holds the last resume value and label holds the resume point.
 */
package app.counter.event;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CloudUploadContinuation extends ContinuationImpl {
    public Object result;
    public final WechatLoginClient this$0;
    public int label;

    public CloudUploadContinuation(WechatLoginClient wechatLoginClient, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = wechatLoginClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks the frame as resuming, and getWechatAccessToken is
        // re-entered with a null argument and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getWechatAccessToken(null, this);
    }
}
