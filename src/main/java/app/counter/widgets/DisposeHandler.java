/*
 * Runs cleanup when a composable effect leaves composition, with kind choosing what target is and
 * what gets released: a BgPicker's pending choice, a NativeAdListener's ad, or an Activity's
 * window flag together with the shared reward result in AdsUtil.
 */
package app.counter.widgets;

import android.app.Activity;

import androidx.compose.runtime.DisposableEffectResult;

import com.anythink.nativead.api.NativeAd;

import ads.AdsUtil;
import ads.NativeAdListener;

public final class DisposeHandler implements DisposableEffectResult {
    public final int kind;
    public final Object target;

    public DisposeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        int kind = this.kind;
        Object target = this.target;
        kotlinx.coroutines.CompletableDeferred channelSender;
        switch (kind) {
            case 0:
                channelSender = ((BgPicker) target).getPendingJob();
                if (channelSender != null) {
                    // Ends a pending request with no choice. Nothing happens when pendingJob is null.
                    channelSender.complete(null);
                    return;
                }
                return;
            case 1:
                NativeAdListener adManager = (NativeAdListener) target;
                NativeAd nativeAd = adManager.getNativeAd();
                if (nativeAd != null) {
                    // The ad is destroyed first and the listener's reference cleared after, so a
                    // second dispose finds null and does nothing.
                    nativeAd.destory();
                    adManager.setNativeAd(null);
                    return;
                }
                return;
            default:
                ((Activity) target).getWindow().clearFlags(1024);
                channelSender = AdsUtil.rewardResult;
                // The result is sent only when rewardResult exists and isCompleted() is false.
                if (channelSender != null && !channelSender.isCompleted()) {
                    channelSender.complete(kotlin.Unit.INSTANCE);
                    return;
                }
                return;
        }
    }
}
