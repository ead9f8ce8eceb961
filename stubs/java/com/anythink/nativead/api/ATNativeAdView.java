// A local stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: no ad ever loads.
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

/** The container a native ad is drawn into; it stays empty. */
public class ATNativeAdView extends FrameLayout {
    public ATNativeAdView(Context context) {
        super(context);
    }
}
