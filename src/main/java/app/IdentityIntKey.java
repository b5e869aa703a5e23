package app;

// Key that compares the wrapped object by identity together with an int.
final class IdentityIntKey {
    private final int number;
    private final Object object;

    IdentityIntKey(Object obj, int i) {
        this.object = obj;
        this.number = i;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof IdentityIntKey)) {
            return false;
        }
        IdentityIntKey other = (IdentityIntKey) obj;
        return this.object == other.object && this.number == other.number;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Uses the identity hash so that equal keys, which share the same object, hash alike;
        // overflow just wraps.
        return (System.identityHashCode(this.object) * 65535) + this.number;
    }
}
