package app;

// Comparing or hashing an instance always fails with a NullPointerException.
public final class EqualityStub {
    @Override
    public final int hashCode() {
        // Putting an instance in a HashMap or HashSet therefore throws.
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }
}
