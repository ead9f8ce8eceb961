// A local stand-in for AnyThink's Kuaishou adapter, which no registry serves: no ad network runs.
package com.anythink.network.ks;

import com.kwad.sdk.api.KsCustomController;

public class KSATInitManager {
    private static final KSATInitManager INSTANCE = new KSATInitManager();

    public static KSATInitManager getInstance() {
        return INSTANCE;
    }

    public void setKSATCustomController(KsCustomController controller) {
    }
}
