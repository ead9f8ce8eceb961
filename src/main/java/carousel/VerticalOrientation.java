/*
 * Orientation helper built with argument 0 over a CarouselLayoutManager. It reports a start of 0,
 * the full width as end, the height minus bottom padding as size, and the top padding as end
 * padding. Its start padding depends on the manager's c() result.
 */
package carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class VerticalOrientation extends OrientationHelper {
    public final CarouselLayoutManager layoutManager;

    public VerticalOrientation(CarouselLayoutManager carouselLayoutManager) {
        super(0);
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final int getEnd() {
        return this.layoutManager.getWidth();
    }

    @Override
    public final int getEndPadding() {
        return this.layoutManager.getPaddingTop();
    }

    @Override
    public final int getSize() {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        // Example: a height of 2000 with bottom padding 48 gives a size of 1952; when this is the
        // helper CarouselDecoration reads on its vertical branch, the line runs from the top
        // padding to that value.
        return carouselLayoutManager.getHeight() - carouselLayoutManager.getPaddingBottom();
    }

    @Override
    public final int getStart() {
        return 0;
    }

    @Override
    public final int getStartPadding() {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        // Gives the full width when c() is true and 0 otherwise, so no padding value is ever
        // returned here.
        return carouselLayoutManager.c() ? carouselLayoutManager.getWidth() : 0;
    }
}
