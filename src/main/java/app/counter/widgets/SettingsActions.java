package app.counter.widgets;

import androidx.lifecycle.ViewModelKt;

import com.mimetra.app.counter.data.model.Background;
import com.mimetra.app.counter.data.model.Settings;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Action bodies for BgPicker, picked by kind. Kinds 2 and 3 both just hide the dialog.
 */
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
                z3.F_2.v(ViewModelKt.getViewModelScope(this.viewModel.host), null, null, new CategoryIcon(this.viewModel, null), 3);
                return a3.z.a;
            case 1:
                Settings settings = (Settings) this.viewModel.repository.settings.getValue();
                // A missing settings object and a null favourite list both fall back to b3.x.q, so
                // this never returns null.
                if (!(settings == null || (favBgs = settings.getFavBgs()) == null)) {
                    return favBgs;
                }
                return b3.x.q;
            case 2:
                this.viewModel.setShowDialog(false);
                return a3.z.a;
            case 3:
                this.viewModel.setShowDialog(false);
                return a3.z.a;
            default:
                BgPicker bgPicker = this.viewModel;
                Background value = (Background) bgPicker.selectedBackground.getValue();
                // Does nothing when pendingJob is null. Otherwise it sends the selected file name,
                // or null when nothing is selected.
                z3.t0_2 channelSender = bgPicker.pendingJob;
                if (channelSender != null) {
                    channelSender.O(new CategoryPicker(value != null ? value.getFileName() : null, null));
                }
                return a3.z.a;
        }
    }
}
