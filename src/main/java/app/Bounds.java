/*
 * Pairs a lower and an upper value and gives the pair value semantics, with equals, hashCode and
 * toString all built from both ends; a null end matches only a null end.
 */
package app;

public final class Bounds<T> {
    final T lower;
    public final T upper;

    public Bounds(T lower, T upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Bounds)) {
            return false;
        }
        Bounds bounds = (Bounds) other;
        T t2 = this.lower;
        Object t3 = bounds.lower;
        if (t2 == null) {
            if (t3 != null) {
                return false;
            }
        } else if (!t2.equals(t3)) {
            return false;
        }
        T t4 = this.upper;
        Object t5 = bounds.upper;
        if (t4 == null) {
            return t5 == null;
        }
        return t4.equals(t5);
    }

    public final int hashCode() {
        T t = this.lower;
        // Example: lower hashing to 2 and upper to 5 gives 2 * 31 + 5 = 67; a null end counts as
        // 0.
        int hashCode = (t == null ? 0 : t.hashCode()) * 31;
        T t2 = this.upper;
        return hashCode + (t2 != null ? t2.hashCode() : 0);
    }

    public final String toString() {
        return "ApproximationBounds(lower=" + this.lower + ", upper=" + this.upper + ')';
    }
}
