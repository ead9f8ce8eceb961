/*
 * Composable slot content with two variants, chosen by kind. Kind 0 draws an icon whose drawable
 * depends on the flag, used in a background item. Any other kind draws a title bar whose fixed
 * title depends on the flag, used on the event screenshot screen. Both variants skip their body
 * when the composer allows it.
 */
package app.counter.ui;

import com.mimetra.app.counter.R;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import app.counter.widgets.AppBarsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ShareIconContent implements Function2 {
    /**
     * 0 selects the icon variant. Any other value selects the title-bar variant.
     */
    public final int kind;
    /**
     * In the icon variant it picks re1 when true and re2 when false. In the title variant it picks
     * one of two fixed titles.
     */
    public final boolean flag;

    public ShareIconContent(boolean z, int i) {
        this.kind = i;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // Skips only when the low two bits of changed equal 2 and bit 1 is clear. With
                // changed = 0 the body runs.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1355113841, changed, -1, "com.mimetra.app.counter.ui.bg.BgMarket.BgItem.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BgMarket.kt:255)");
                    }
                    // The painter resource is looked up on each composition, so flipping flag
                    // between recompositions switches the drawable shown.
                    JvmNames.Icon_ww6aTOc(PainterResources_androidKt.painterResource(this.flag ? R.drawable.re1 : R.drawable.re2, composer, 0), null, null, 0L, composer, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1160307939, changed2, -1, "com.mimetra.app.counter.ui.event.EventScreenShot.Content.<anonymous> (EventScreenShot.kt:145)");
                    }
                    // No action slot is passed here (null), unlike the background screens' title
                    // bars.
                    AppBarsKt.TitleBar(this.flag ? "下载" : "分享", false, 0L, null, null, composer2, 0, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
