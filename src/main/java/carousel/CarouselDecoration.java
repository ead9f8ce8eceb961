/*
 * Draws one line for each entry in keylines over a RecyclerView that uses a CarouselLayoutManager,
 * after the items themselves are drawn. The line's endpoints come from the layout manager's
 * orientation helper, field b, and which axis it runs along depends on the manager's b() result.
 */
package carousel;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDecoration extends RecyclerView.ItemDecoration {
    public final Paint paint = new Paint();
    /**
     * An unmodifiable view around an empty list created right here, so entries cannot be added
     * through this reference.
     */
    public final List keylines = Collections.unmodifiableList(new ArrayList());

    public CarouselDecoration() {
        // These are only defaults: onDrawOver sets the stroke width on every draw and the color
        // for every line.
        paint.setStrokeWidth(5.0f);
        paint.setColor(-65281);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDrawOver(canvas, recyclerView, state);
        // The width is read from a dimension resource on each draw, so it follows the current
        // resources rather than the constructor's value.
        float dimension = recyclerView.getResources().getDimension(2131100163);
        Paint paint = this.paint;
        paint.setStrokeWidth(dimension);
        for (Object item : this.keylines) {
            ((CarouselItem) item).getClass();
            // A ratio of 0 makes blendARGB return its first color, so every line gets the same
            // color.
            paint.setColor(ColorUtils.blendARGB(-65281, -16776961, 0.0f));
            // If true, the line runs at x 0 from the helper's end padding down to its size;
            // otherwise it runs at y 0 from the helper's start to its end.
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).b()) {
                OrientationHelper helper = ((CarouselLayoutManager) recyclerView.getLayoutManager()).b;
                canvas.drawLine(0.0f, helper.getEndPadding(), 0.0f, helper.getSize(), paint);
            } else {
                OrientationHelper helper = ((CarouselLayoutManager) recyclerView.getLayoutManager()).b;
                canvas.drawLine(helper.getStart(), 0.0f, helper.getEnd(), 0.0f, paint);
            }
        }
    }
}
