/*
 * Wraps a non-null name as a serializable value object. Its equality, hash code and text form all
 * come from that string.
 */
package o;

import java.io.Serializable;

public final class LinkedHashMultimap implements Serializable {
    public static final LinkedHashMultimap INotificationSideChannel$Default = new LinkedHashMultimap("");
    private final String value;

    /**
     * A null name fails with IllegalArgumentException, so hashCode and equals can rely on value
     * being set.
     */
    public LinkedHashMultimap(String value) {
        if (value != null) {
            this.value = value;
            return;
        }
        throw new IllegalArgumentException("The compression algorithm name must not be null");
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        // Compares the two toString results, so the comparison is case-sensitive and agrees with
        // hashCode. For example, "a" and "A" are not equal.
        return ((other instanceof LinkedHashMultimap)) && (toString().equals(other.toString()));
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
