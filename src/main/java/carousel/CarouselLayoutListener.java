/*
 * Reacts to layout changes of a view by posting a CarouselLayoutAction, built with kind 1, for the
 * stored layout manager. It posts only when the view's width or height differs from its previous
 * bounds.
 */
package carousel;

import android.view.View;

import app.button.CarouselLayoutAction;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutListener(CarouselLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only react when the view's size actually changed.
        int width = right - left;
        // For example, bounds that move from 0..100 to 10..110 keep a width of 100, so with an
        // unchanged height nothing is posted.
        if (width == oldRight - oldLeft && oldBottom - oldTop == bottom - top) {
            return;
        }
        // Posting puts the action on the view's message queue, so it runs after this callback
        // returns rather than inside it.
        view.post(new CarouselLayoutAction(this.layoutManager, 1));
    }
}
