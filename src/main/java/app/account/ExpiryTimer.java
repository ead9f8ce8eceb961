/*
 * Counts down once per second and writes a remaining-time string into the pay screen's inputText.
 * On finish it clears that text and the selected coupon.
 */
package app.account;

import android.os.CountDownTimer;

public final class ExpiryTimer extends CountDownTimer {
    public final PayScreen viewModel;

    public ExpiryTimer(long millisInFuture, PayScreen payScreen) {
        super(millisInFuture, 1000);
        this.viewModel = payScreen;
    }

    @Override
    public final void onFinish() {
        PayScreen screen = this.viewModel;
        screen.inputText.setValue("");
        screen.selectedCoupon.setValue(null);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Example: 3,725,000 ms gives 3725 s, shown as 1小时2分5秒后过期.
        long seconds = millisUntilFinished / 1000;
        String str = seconds / 3600 + "小时" + (seconds % 3600 / 60) + "分" + (seconds % 60) + "秒" + "后过期";
        this.viewModel.inputText.setValue(str);
    }
}
