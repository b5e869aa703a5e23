/*
 * Immutable key pairing a name with an index; two keys are equal only when both index and name
 * match, and the hash mixes both.
 */
package o;

public final class NameIndexKey {

    public final String name;
    public final int index;

    public NameIndexKey(String name, int index) {
        this.name = name;
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Runs at most once: null or any other type returns false.
        while (true) {
            if (obj instanceof NameIndexKey) {
                break;
            }
            return false;
        }
        NameIndexKey nameIndexKey = (NameIndexKey) obj;
        if (index != nameIndexKey.index) {
            return false;
        }
        return name.equals(nameIndexKey.name);
    }

    @Override
    public final int hashCode() {
        // Example: index 2 gives name.hashCode() * 31 + 2; a null name makes this and equals
        // throw.
        return name.hashCode() * 31 + index;
    }
}
