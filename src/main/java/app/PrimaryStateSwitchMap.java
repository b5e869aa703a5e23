/*
 * Fills a seven-slot table once at class load with the labels 1 to 7 in a fixed permuted order.
 * For example, index 3 maps to 1 and index 0 maps to 6.
 */
package app;

// Maps TaskState ordinals to switch case labels.
final class PrimaryStateSwitchMap {
    static final int[] CASES;

    static {
        // Calling values() forces TaskState to initialize before the table is filled.
        TaskState.values();
        CASES = new int[7];
        try {
            CASES[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
