/*
 * Empty abstract base type; CarouselDecoration casts each keyline entry to it.
 */
package carousel;

public abstract class CarouselItem {
}
