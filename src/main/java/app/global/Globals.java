package app.global;

import app.counter.auth.ServerClock;

/** App-wide references for code outside the DI component; ProviderFactory sets them as it builds. */
public final class Globals {
    public static ServerClock serverClock;
}
