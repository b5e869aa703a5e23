package app;

/**
 * Instances cannot serve as map keys or in equality checks.
 */
public final class UncomparableValue {

    // Both methods always throw a NullPointerException.
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
