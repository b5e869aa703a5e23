/*
 * A key type whose equals and hashCode throw NullPointerException on every call.
 */
package o;

public final class FitToContentsKey {
    @Override
    public final boolean equals(Object other) {
        throw new NullPointerException();
    }

    @Override
    public final int hashCode() {
        throw new NullPointerException();
    }
}
