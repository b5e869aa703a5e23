/*
 * Abstract holder that records the Class of its key type. StringHolder fixes that type to String.
 */
package app;

public abstract class TypedHolder<K> {
    private final Class<K> keyType;

    public TypedHolder(Class<K> keyType) {
        this.keyType = keyType;
    }

    public static final class StringHolder extends TypedHolder<String> {
        public StringHolder() {
            super(String.class);
        }
    }
}
