/*
 * Abstract holder of two mutable floats, start and end, that subclasses inherit.
 */
package carousel;

public abstract class KeylineRange {
    public float end;
    public float start;
}
