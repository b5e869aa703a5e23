/*
 * Returns the value stored under KeyedValues.KEY, unboxed to a primitive int.
 */
package o;

public final class KeyedIntReader {
    public static int readInt(KeyedValues s) {
        return s.get(KeyedValues.KEY).intValue();
    }
}
