/*
 * Static helpers for sorted primitive arrays: binary searches over a used prefix, sizing rules
 * that round capacities up to set lengths, and a null-tolerant equality test.
 */
package app;

public final class CollectionHelpers {
    static final int[] EMPTY_INTS = new int[0];
    static final Object[] EMPTY_OBJECTS = new Object[0];
    
    /**
     * Searches only the first size entries, which must be sorted ascending; a miss returns
     * ~insertionPoint, e.g. for [2,5,8] and 6 the loop ends with min 2 and returns -3.
     */
    static int binarySearchInts(int[] array, int size, int value) {
        int min = 0;
        int max = size - 1;
        while (min <= max) {
            int median = (min + max) >>> 1;
            int midVal = array[median];
            if (midVal < value) {
                min = median + 1;
            } else {
                if (midVal > value) {
                    max = median - 1;
                    continue;
                }
                return median;
            }
        }
        return ~min;
    }
    
    public static int binarySearchLongs(long[] array, int size, long value) {
        int min = 0;
        int max = size - 1;
        while (min <= max) {
            int median = (min + max) >>> 1;
            long midVal = array[median];
            if (midVal < value) {
                min = median + 1;
            } else {
                if (midVal > value) {
                    max = median - 1;
                    continue;
                }
                return median;
            }
        }
        return ~min;
    }
    
    /**
     * Rounds need*4 bytes up to the first 2^i-12 with i from 4, then converts back to entries;
     * need 6 gives 24 bytes, rounds to 52 and returns 13.
     */
    public static int idealIntSize(int need) {
        need <<= 2;
        for (int i = 4; i < 32; i++) {
            int val = (1 << i) - 12;
            if (need <= val) {
                need = val;
                break;
            }
        }
        return need / 4;
    }
    
    /**
     * Same rule with 8-byte entries: need 3 gives 24 bytes, rounds to 52 and returns 6.
     */
    public static int idealLongSize(int need) {
        need <<= 3;
        for (int i = 4; i < 32; i++) {
            int val = (1 << i) - 12;
            if (need <= val) {
                need = val;
                break;
            }
        }
        return need / 8;
    }
    
    /**
     * True for the same reference, including two nulls; otherwise defers to a.equals(b).
     */
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
