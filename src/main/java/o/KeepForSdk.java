/*
 * Builds a seven-slot int table once, when the class loads, after calling
 * PeriodicTask$Builder.cancelAll(); each index from 0 to 6 maps to a distinct value from 1 to 7.
 */
package o;

final class KeepForSdk {
    static final int[] methodIndexes;

    static {
        PeriodicTask$Builder.cancelAll();
        // For example, slot 3 holds 1, slot 0 holds 6 and slot 1 holds 7.
        methodIndexes = new int[7];
        try {
            methodIndexes[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            methodIndexes[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            methodIndexes[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            methodIndexes[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            methodIndexes[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            methodIndexes[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            methodIndexes[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
