/*
 * Wraps a non-null object type name as a serializable value. Equality and hash code ignore letter
 * case, while toString keeps the original spelling.
 */
package o;

import java.io.Serializable;

public final class Lists
        implements Serializable {
    public static final Lists INotificationSideChannel$Default;
    private final String value;

    static {
        new Lists("JOSE");
        new Lists("JOSE+JSON");
        INotificationSideChannel$Default = new Lists("");
    }

    public Lists(String value) {
        if (value != null) {
            this.value = value;
            return;
        }
        // A null name fails with IllegalArgumentException, so later methods can rely on value
        // being set.
        throw new IllegalArgumentException("The object type must not be null");
    }

    @Override
    public final int hashCode() {
        // Lowercasing here matches equalsIgnoreCase in equals, so values such as JOSE and jose are
        // equal and hash alike.
        return this.value.toLowerCase().hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        // Only another Lists instance can be equal; a plain String with the same text is not.
        return ((other instanceof Lists)) && (this.value.equalsIgnoreCase(((Lists) other).value));
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
