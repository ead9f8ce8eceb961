/*
 * Holds a mutable list of pending Background items and a millisecond offset starting at zero.
 */
package app.counter.auth;

import java.util.ArrayList;
import java.util.List;

public final class SyncState {
    public final List<com.mimetra.app.counter.data.model.Background> pending = new ArrayList<>();
    public long offsetMillis = 0;
}
