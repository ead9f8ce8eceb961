// A local stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: no ad ever loads.
package com.anythink.core.api;

/** Load state of a placement: the stand-in is never ready and never loading. */
public class ATAdStatusInfo {
    public boolean isReady() {
        return false;
    }

    public boolean isLoading() {
        return false;
    }
}
