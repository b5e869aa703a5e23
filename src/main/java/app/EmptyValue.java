/*
 * Value class whose equals and hashCode both throw NullPointerException.
 */
package app;

public final class EmptyValue {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
