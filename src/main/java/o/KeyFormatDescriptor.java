/*
 * Abstract descriptor built from a variance, a key data type and a wildcard flag; equality,
 * hashing and text form are all derived from those three accessors, so equal descriptors always
 * agree on all three.
 */
package o;

public abstract class KeyFormatDescriptor implements Identifiable {
    public abstract boolean isWildcard();

    public abstract KeyDataType keyData();

    public abstract KeyFormatDescriptor toTypeUrl(KeysetContext context);

    public abstract Variance variant();

    @Override
    public int hashCode() {
        int hashCode = variant().hashCode();
        // When the asInterface check on keyData holds, the constant 19 replaces the key-data hash;
        // otherwise a wildcard adds 17 and a plain descriptor adds its keyData hash.
        if (KeysetHandle.asInterface(keyData())) {
            return (hashCode * 31) + 19;
        }
        return (hashCode * 31) + (isWildcard() ? 17 : keyData().hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyFormatDescriptor)) {
            return false;
        }
        KeyFormatDescriptor keyFormatDescriptor = (KeyFormatDescriptor) obj;
        if (isWildcard() != keyFormatDescriptor.isWildcard() || variant() != keyFormatDescriptor.variant() || !keyData().equals(keyFormatDescriptor.keyData())) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        if (isWildcard()) {
            return "*";
        }
        // Non-wildcard text is the bare keyData for INVARIANT, and otherwise the variance and
        // keyData joined by one space.
        if (variant() == Variance.INVARIANT) {
            return keyData().toString();
        }
        return variant() + " " + keyData();
    }
}
