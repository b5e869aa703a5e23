/*
 * Abstract strategy that clears or sets a value in an object at a place named by a long. Static
 * getters hand out the two shared implementations, safe and default.
 */
package app;

abstract class FieldAccessor {
    private static final FieldAccessor FIELD_ACCESSOR_SAFE = new SafeFieldAccessor();
    private static final FieldAccessor FIELD_ACCESSOR_DEFAULT = new DefaultFieldAccessor();

    abstract void clear(Object obj, long j);

    abstract <L> void set(Object obj, L l, long j);

    FieldAccessor() {
    }

    final static FieldAccessor getDefault() {
        return FIELD_ACCESSOR_DEFAULT;
    }

    final static FieldAccessor getSafe() {
        return FIELD_ACCESSOR_SAFE;
    }
}
