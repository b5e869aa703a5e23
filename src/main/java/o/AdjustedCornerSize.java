/*
 * Declares a class whose equals and hashCode both throw a NullPointerException instead of
 * returning.
 */
package o;

public final class AdjustedCornerSize {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
