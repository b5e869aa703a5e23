/*
 * Wraps a ClassModel so it serves as both a key holder and a wrapper, exposing the model's key
 * narrowed to ClassKey and delegating equality, hashing and printing to the wrapped model.
 */
package o;

public final class ClassWrapper implements KeyHolder, Wrapper {
    private final ClassModel delegate;

    public ClassWrapper(ClassModel wrapped) {
        this.delegate = wrapped;
    }

    @Override // o.KeyHolder
    public final ClassKey getKey() {
        // Casts the model's key to ClassKey, so a key of any other type throws ClassCastException.
        return (ClassKey) this.delegate.getKey();
    }

    @Override // o.Wrapper
    public final ClassModel getWrapped() {
        return this.delegate;
    }

    @Override
    public final boolean equals(Object other) {
        ClassModel own = this.delegate;
        Object obj = null;
        ClassWrapper that = other instanceof ClassWrapper ? (ClassWrapper) other : null;
        if (that != null) {
            obj = that.delegate;
        }
        if (own == null) {
            return obj == null;
        }
        return own.equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public final String toString() {
        return "Class{" + this.delegate.getKey() + '}';
    }
}
