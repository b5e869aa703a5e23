/*
 * Comparison contract for KeyItem pairs with separate equality and equivalence checks, a nested
 * KeyValue equality, and a DEFAULT implementation.
 */
package o;

public interface KeyComparator {

    public static final KeyComparator DEFAULT = KeyComparators.Companion.defaultComparator();

    public interface KeyEquality {
        boolean isEqual(KeyValue first, KeyValue second);
    }

    boolean isEqual(KeyItem first, KeyItem second);

    boolean isEquivalent(KeyItem first, KeyItem second);
}
