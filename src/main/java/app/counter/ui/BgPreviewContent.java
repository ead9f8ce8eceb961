/*
 * Top-bar content for the background preview screen. It draws a fixed-title bar and puts a
 * remembered BgPreviewContentLambda in its action slot. That lambda receives the flag, the preview
 * screen and the background being previewed, so the actions act on that background.
 */
package app.counter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.mimetra.app.counter.data.model.Background;

import app.counter.widgets.AppBarsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class BgPreviewContent implements Function2 {
    public final BgPreview preview;
    public final boolean flag;
    public final Background background;

    public BgPreviewContent(boolean z, BgPreview bgPreview, Background background) {
        this.flag = z;
        this.preview = bgPreview;
        this.background = background;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        // Runs the body unless the low two bits of changed equal 2 with bit 1 clear. In that case
        // it skips and keeps the earlier output.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(316137198, changed, -1, "com.mimetra.app.counter.ui.bg.BgPreview.Content.<anonymous> (BgPreview.kt:118)");
            }
            // The action lambda is remembered with the composer, so the same instance is reused
            // across recompositions instead of being rebuilt every time.
            AppBarsKt.TitleBar("背景预览", false, 0L, null, ComposableLambdaKt.rememberComposableLambda(1829139098, true, new BgPreviewContentLambda(this.flag, this.preview, this.background), composer, 54), composer, 24582, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
