// A local stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: no ad ever loads.
package com.anythink.nativead.api;

/** A loaded native ad. The stand-in never makes one. */
public class NativeAd {
    public void destory() {
    }
}
