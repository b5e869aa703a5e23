/*
 * Holds a lookup table from index to case number, filled once when the class loads, after a call
 * to PeriodicTask$Builder.cancelAll.
 */
package o;

final class SwitchMapping {
    // case number for each index
    static final int[] MAPPING;

    static {
        PeriodicTask$Builder.cancelAll();
        // Seven slots, each given a distinct case from 1 to 7; for example, index 3 gives case 1
        // and index 0 gives case 6.
        MAPPING = new int[7];
        try {
            MAPPING[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            MAPPING[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            MAPPING[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            MAPPING[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            MAPPING[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            MAPPING[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            MAPPING[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
