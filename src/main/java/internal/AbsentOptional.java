/*
 * Absent case of OptionalValue: isPresent is false, get throws IllegalStateException, and equality
 * is identity.
 */
package internal;

final class AbsentOptional<T> extends OptionalValue<T> {
    static final AbsentOptional<Object> INSTANCE = new AbsentOptional<>();

    @Override
    public final boolean isPresent() {
        return false;
    }

    @Override
    public final T get() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }

    public final boolean equals(Object obj) {
        // Identity is enough because the private constructor leaves INSTANCE as the only instance
        // created here.
        return obj == this;
    }

    public final int hashCode() {
        return 2040732332;
    }

    public final String toString() {
        return "Optional.absent()";
    }

    private AbsentOptional() {
    }
}
