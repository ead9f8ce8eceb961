/*
 * Starts an avatar upload task through the view model's dialog repository, in the view model's
 * coroutine scope and with a progress message. It then sets the captured uploading state to false
 * once launchTask returns. The two branches differ only in the boolean given to
 * AvatarChangeAction: true for index 0 and false for any other index.
 */
package app.account;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AvatarUploadAction implements Function0 {
    public AvatarUploadAction(UserEditContent userEditContent, MutableState mutableState, int index) {
        this.index = index;
        this.viewModel = userEditContent;
        this.uploading = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                UserEditContent content = this.viewModel;
                content.dialogRepo.launchTask(ViewModelKt.getViewModelScope(content), "上传头像中...", new AvatarChangeAction(content, true));
                this.uploading.setValue(false);
                break;
            default:
                UserEditContent otherContent = this.viewModel;
                otherContent.dialogRepo.launchTask(ViewModelKt.getViewModelScope(otherContent), "上传头像中...", new AvatarChangeAction(otherContent, false));
                this.uploading.setValue(false);
                break;
        }
        return Unit.INSTANCE;
    }

    public final int index;
    public final MutableState uploading;
    public final UserEditContent viewModel;
}
