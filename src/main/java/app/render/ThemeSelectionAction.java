/*
 * Click handler that first sets the captured state to false and then writes one user preference
 * chosen by kind. Kinds 0, 1 and 2 set the theme to Light, Dark or System. Kind 3 sets sort type
 * 1, and any other kind sets sort type 0. The state is always reset before the preference is
 * written.
 */
package app.render;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThemeSelectionAction implements Function0<Unit> {
    public final int kind;
    public final MineScreen settings;
    public final MutableState state;

    public ThemeSelectionAction(MineScreen settings, MutableState state, int kind) {
        this.kind = kind;
        this.settings = settings;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(false);
                this.settings.userPreferences.setThemeType(ThemeMode.Light);
                break;
            case 1:
                this.state.setValue(false);
                this.settings.userPreferences.setThemeType(ThemeMode.Dark);
                break;
            case 2:
                this.state.setValue(false);
                this.settings.userPreferences.setThemeType(ThemeMode.System);
                break;
            case 3:
                this.state.setValue(false);
                this.settings.userPreferences.setSortType(1);
                break;
            default:
                this.state.setValue(false);
                this.settings.userPreferences.setSortType(0);
                break;
        }
        return Unit.INSTANCE;
    }
}
