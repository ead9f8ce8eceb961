/*
 * Runs one of two actions for the ad-free screen, chosen by index. Index 0 shows a toast saying an
 * invite code cannot be entered twice when the user already has a fromUser. Otherwise, including
 * when the user is null, it starts RedeemAdFreeCoroutine in the view model's scope. Any other
 * index runs RefreshActionKt.RefreshAction through the dialog repository with a refreshing
 * message.
 */
package app.account;

import androidx.lifecycle.ViewModelKt;

import com.mimetra.app.counter.data.model.User;

import app.counter.ui3.PageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InviteClickHandler implements Function0<Unit> {
    public InviteClickHandler(AdFreeScreen adFreeScreen, int index) {
        this.index = index;
        this.viewModel = adFreeScreen;
    }

    @Override
    public final Unit invoke() {
        switch (this.index) {
            case 0:
                AdFreeScreen screen = this.viewModel;
                User user = screen.getUser();
                if ((user != null ? user.getFromUser() : null) != null) {
                    PageViewModel.showToast(screen, "您已成功被邀请过，不能重复填写邀请码");
                } else {
                    // The coroutine is launched with CoroutineStart.DEFAULT and no extra context.
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(screen), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RedeemAdFreeCoroutine(screen));
                }
                return Unit.INSTANCE;
            default:
                AdFreeScreen refreshScreen = this.viewModel;
                refreshScreen.dialogRepo.launchTask(ViewModelKt.getViewModelScope(refreshScreen), "刷新中...", c -> RefreshActionKt.RefreshAction(refreshScreen, c));
                return Unit.INSTANCE;
        }
    }

    public final int index;
    public final AdFreeScreen viewModel;
}
