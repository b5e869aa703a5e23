/*
 * Builds the same seven-entry table as TaskSwitchMap at class load, calling
 * PeriodicTask$Builder.cancelAll() first, so both arrays give the same case number for any index.
 */
package o;

// Switch case numbers indexed by constant ordinal.
final class TaskSwitchTable {
    static final int[] CASES;

    static {
        PeriodicTask$Builder.cancelAll();
        // For example, index 2 maps to 3 and index 6 to 5. Every write is wrapped on its own, and
        // a slot whose write is skipped keeps the default 0.
        CASES = new int[7];
        try {
            CASES[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASES[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASES[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASES[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASES[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASES[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASES[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
