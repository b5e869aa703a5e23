/*
 * Builds a fixed seven-entry int lookup table when the class loads, after first calling
 * PeriodicTask$Builder.cancelAll().
 */
package o;

final class ApiException {
    // Fixed index-to-case table.
    static final int[] notify;

    static {
        PeriodicTask$Builder.cancelAll();
        // Each index from 0 to 6 gets a distinct value from 1 to 7, so no slot in range is left at
        // 0. For example, index 3 maps to 1 and index 0 maps to 6. An index outside 0 to 6 throws
        // ArrayIndexOutOfBoundsException.
        notify = new int[7];
        try {
            notify[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            notify[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            notify[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            notify[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            notify[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            notify[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            notify[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
