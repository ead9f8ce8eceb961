/*
 * Zero-argument callback over the background edit screen. Kind 0 toggles the screen's dialogShown
 * state and returns Unit. Any other kind returns the favourite-backgrounds list from the current
 * settings value.
 */
package app.counter.ui;

import com.mimetra.app.counter.data.model.Settings;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function0;

public final class EditStateProvider implements Function0 {
    public final int kind;
    public final BgEdit screen;

    public EditStateProvider(BgEdit bgEdit, int i) {
        this.kind = i;
        this.screen = bgEdit;
    }

    @Override
    public final Object invoke() {
        List favBgs;
        switch (this.kind) {
            case 0:
                BgEdit bgEdit = this.screen;
                // Reads the current value through isDialogShown and writes back its opposite. If
                // the dialog is shown (true), it becomes false, and the reverse.
                bgEdit.dialogShown.setValue(Boolean.valueOf(!bgEdit.isDialogShown()));
                return Unit.INSTANCE;
            default:
                // Favourite backgrounds from the settings, or an empty list when none are loaded.
                Settings settingsValue = (Settings) this.screen.settingsRepo.settingsState.getValue();
                // A null settings value and a null favourites list both fall through to the shared
                // empty list.
                if (settingsValue != null && (favBgs = settingsValue.getFavBgs()) != null) {
                    return favBgs;
                }
                return EmptyList.INSTANCE;
        }
    }
}
