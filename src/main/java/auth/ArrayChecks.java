/*
 * Checks that the first length slots of an array are non-null and returns the same array, throwing
 * NullPointerException with the first null index otherwise.
 */
package auth;

public final class ArrayChecks {

    static Object[] checkElementsNotNull(Object[] array, int length) {
        for (int i = 0; i < length; ++i) {
            if (array[i] == null) {
                throw new NullPointerException((new StringBuilder(20)).append("at index ").append(i).toString());
            }
        }
        return array;
    }
}
