/*
 * Both equals and hashCode throw a NullPointerException on every call.
 */
package o;

public final class ThrowingValue {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
