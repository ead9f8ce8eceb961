/*
 * Smooth scroller whose overrides report a zero distance on both axes for any view and give no
 * scroll vector for any position.
 */
package carousel;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class CarouselSmoothScroller extends LinearSmoothScroller {
    public CarouselSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public final int calculateDxToMakeVisible(View view, int snapPreference) {
        return 0;
    }

    @Override
    public final int calculateDyToMakeVisible(View view, int snapPreference) {
        return 0;
    }

    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        // A null result means the scroller gets no direction toward the target position from this
        // class.
        return null;
    }
}
