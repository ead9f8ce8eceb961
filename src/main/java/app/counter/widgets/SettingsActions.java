/*
 * Runs a BgPicker action chosen by kind: start a CategoryIcon coroutine, read the favourite
 * backgrounds, hide the dialog, or hand the selected background to a waiting request.
 */
package app.counter.widgets;

import androidx.lifecycle.ViewModelKt;

import com.mimetra.app.counter.data.model.Background;
import com.mimetra.app.counter.data.model.Settings;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SettingsActions implements Function0 {
    public final int kind;
    public final BgPicker viewModel;

    public SettingsActions(BgPicker viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        List favBgs;
        switch (this.kind) {
            case 0:
                // Launches on the viewModelScope of viewModel.host, so the job is bound to that
                // scope; this returns at once without waiting for it.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel.host), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CategoryIcon(this.viewModel, null));
                return kotlin.Unit.INSTANCE;
            case 1:
                Settings settings = (Settings) this.viewModel.repository.settings.getValue();
                // A missing settings object and a null favourite list both fall back to EmptyList, so
                // this never returns null.
                if (!(settings == null || (favBgs = settings.getFavBgs()) == null)) {
                    return favBgs;
                }
                return kotlin.collections.EmptyList.INSTANCE;
            case 2:
                // Kinds 2 and 3 do the same thing and only hide the dialog.
                this.viewModel.setShowDialog(false);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.viewModel.setShowDialog(false);
                return kotlin.Unit.INSTANCE;
            default:
                // Completes pendingJob with a CategoryPicker carrying the selected background's
                // file name, or null when nothing is selected; without a pending job nothing
                // happens.
                BgPicker bgPicker = this.viewModel;
                Background value = (Background) bgPicker.selectedBackground.getValue();
                kotlinx.coroutines.CompletableDeferred channelSender = bgPicker.pendingJob;
                if (channelSender != null) {
                    channelSender.complete(new CategoryPicker(value != null ? value.getFileName() : null, null));
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
