/*
 * Re-runs BgEdit.backgroundContent with the selection flag, edit flag and background captured at
 * construction, for use as a (Composer, Int) lambda; the incoming Int is unboxed but not used, and
 * the stored flags go out with bit 0 set after updateChangedFlags.
 */
package app.counter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.mimetra.app.counter.data.model.Background;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRecomposer implements Function2 {
    public final BgEdit $bgEdit;
    public final boolean $isSelected;
    public final boolean $isEditable;
    public final Background $background;
    public final int $$changed;

    public ContentRecomposer(BgEdit bgEdit, boolean isSelected, boolean isEditable, Background background, int changed) {
        this.$bgEdit = bgEdit;
        this.$isSelected = isSelected;
        this.$isEditable = isEditable;
        this.$background = background;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // For example, a stored value of 0 becomes updateChangedFlags(1), and a stored 4 becomes
        // updateChangedFlags(5).
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        BgEdit bgEdit = this.$bgEdit;
        boolean isSelected = this.$isSelected;
        boolean isEditable = this.$isEditable;
        Background background = this.$background;
        bgEdit.backgroundContent(isSelected, isEditable, background, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
