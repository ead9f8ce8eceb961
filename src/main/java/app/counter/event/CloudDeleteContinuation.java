/*
 * Keeps the suspended state of WechatLoginClient.fetchWechatUserInfo between resumptions. result
 * holds the last resume value and label holds the resume point.
 */
package app.counter.event;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CloudDeleteContinuation extends ContinuationImpl {
    public Object result;
    public final WechatLoginClient this$0;
    public int label;

    public CloudDeleteContinuation(WechatLoginClient wechatLoginClient, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = wechatLoginClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks the frame as resuming, and fetchWechatUserInfo is re-entered
        // with null arguments and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchWechatUserInfo(null, null, this);
    }
}
