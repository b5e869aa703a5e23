/*
 * Fills a fixed seven-entry table once, at class initialization, after calling
 * PeriodicTask$Builder.cancelAll.
 */
package o;

// Lookup table from enum ordinal to case index.
final class EnumSwitchMap {
    static final int[] ORDINALS;

    static {
        PeriodicTask$Builder.cancelAll();
        // Every slot gets a distinct value from 1 to 7, not in ordinal order: slot 3 holds 1, slot
        // 0 holds 6 and slot 1 holds 7.
        ORDINALS = new int[7];
        try {
            ORDINALS[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINALS[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINALS[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINALS[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINALS[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINALS[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINALS[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
