/*
 * Static argument checks that either return the checked index or throw. An index outside its range
 * gives IndexOutOfBoundsException, a negative size gives IllegalArgumentException, and a false
 * state flag gives IllegalStateException.
 */
package o;

public final class IndexChecks {
    /**
     * Accepts 0 <= i < i2 and returns i. Failures are tested in order, so a negative index wins
     * over a negative size: checkIndex(-1, -3, s) throws IndexOutOfBoundsException, while
     * checkIndex(4, -3, s) throws IllegalArgumentException with "negative size: -3".
     */
    public static int checkIndex(int i, int i2, String str) {
        if (i >= 0 && i < i2) {
            return i;
        }
        if (i < 0) {
            str = LenientFormatter.format("%s (%s) must not be negative", "index", Integer.valueOf(i));
        } else if (i2 >= 0) {
            str = LenientFormatter.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2));
        } else {
            StringBuilder sb = new StringBuilder(26);
            sb.append("negative size: ");
            sb.append(i2);
            throw new IllegalArgumentException(sb.toString());
        }
        throw new IndexOutOfBoundsException(str);
    }

    /**
     * Accepts 0 <= i <= i2 <= i3, where i is the start, i2 the end and i3 the size. For (2, 1, 5)
     * both ends lie within the size, so the message reports end index 1 as less than start index
     * 2.
     */
    public static void checkPositionIndexes(int i, int i2, int i3) {
        String message;
        if (i < 0 || i2 < i || i2 > i3) {
            if (i < 0 || i > i3) {
                message = badMessage(i, i3, "start index");
            } else {
                message = (i2 < 0 || i2 > i3) ? badMessage(i2, i3, "end index") : LenientFormatter.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * The message object is cast to String, so a non-String message throws ClassCastException
     * instead of IllegalStateException.
     */
    public static void checkState(boolean z, Object obj) {
        if (!z) {
            throw new IllegalStateException((String) obj);
        }
    }

    private static String badMessage(int i, int i2, String str) {
        if (i < 0) {
            return LenientFormatter.format("%s (%s) must not be negative", str, Integer.valueOf(i));
        }
        if (i2 >= 0) {
            return LenientFormatter.format("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2));
        }
        StringBuilder sb = new StringBuilder(26);
        sb.append("negative size: ");
        sb.append(i2);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Unlike checkIndex, an index equal to the size is valid here: checkPositionIndex(5, 5, s)
     * returns 5.
     */
    public static int checkPositionIndex(int i, int i2, String str) {
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException(badMessage(i, i2, "index"));
        }
        return i;
    }
}
