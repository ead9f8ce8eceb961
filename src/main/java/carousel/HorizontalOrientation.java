/*
 * Orientation helper built with argument 1 over a CarouselLayoutManager. Start and end are the
 * left and right edges inside the padding, size is the full height, and both padding getters
 * report 0.
 */
package carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class HorizontalOrientation extends OrientationHelper {
    public final CarouselLayoutManager layoutManager;

    public HorizontalOrientation(CarouselLayoutManager carouselLayoutManager) {
        super(1);
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final int getEnd() {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        // Example: a width of 1080 with right padding 24 gives an end of 1056.
        return carouselLayoutManager.getWidth() - carouselLayoutManager.getPaddingRight();
    }

    @Override
    public final int getEndPadding() {
        return 0;
    }

    @Override
    public final int getSize() {
        // Unlike getEnd, the full height is used with no padding removed.
        return this.layoutManager.getHeight();
    }

    @Override
    public final int getStart() {
        return this.layoutManager.getPaddingLeft();
    }

    @Override
    public final int getStartPadding() {
        return 0;
    }
}
