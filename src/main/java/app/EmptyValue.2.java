package app;

// Equality and hashing are not supported: both always throw a NullPointerException.
public final class EmptyValue
{
    /**
     * Putting an instance in a hash-based collection, or comparing it, therefore fails.
     */
    @Override
    public final boolean equals(final Object o) {
        throw null;
    }
    
    @Override
    public final int hashCode() {
        throw null;
    }
}
