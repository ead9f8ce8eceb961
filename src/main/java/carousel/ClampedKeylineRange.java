/*
 * KeylineRange with no members of its own, so it holds only the inherited start and end floats.
 */
package carousel;

public final class ClampedKeylineRange extends KeylineRange {
}
