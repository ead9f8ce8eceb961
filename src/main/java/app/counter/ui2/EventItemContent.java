/*
 * Captures the inputs of one EventCardKt.EventCard call so it can be run again as a Function2 of
 * Composer and Integer. invoke ignores the incoming mask and passes the stored event, selection,
 * enabled state, bitmap and key, together with recomputed flags.
 */
package app.counter.ui2;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.mimetra.app.counter.data.model.Event;

import kotlin.jvm.functions.Function2;

public final class EventItemContent implements Function2 {

    public final Event event;
    public final boolean selected;
    public final boolean enabled;
    public final Bitmap bitmap;
    public final int changedFlags;
    /**
     * Passed to EventCard as its last argument, after the flags.
     */
    public final int key;

    public EventItemContent(Event event, boolean selected, boolean enabled, Bitmap bitmap, int changedFlags, int key) {
        this.event = event;
        this.selected = selected;
        this.enabled = enabled;
        this.bitmap = bitmap;
        this.changedFlags = changedFlags;
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj, Object third) {
        Composer _composer = (Composer) obj;
        Integer changed = (Integer) third;
        // The value is unboxed only to force the cast, so a null second argument throws here.
        changed.intValue();
        // Sets the lowest bit before updateChangedFlags, so a stored 2 goes in as 3.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        EventCardKt.EventCard(event, selected, enabled, bitmap, _composer, updateChangedFlags, key);
        return kotlin.Unit.INSTANCE;
    }
}
