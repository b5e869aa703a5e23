/*
 * Holds a seven-slot table that translates an index into a case label from 1 to 7, filled once
 * when the class loads.
 */
package o;

final class SupportErrorDialogFragment {
    // Lookup table from enum ordinals to switch case labels.
    static final int[] switchMap;

    static {
        // Called before the table is filled, so loading this class always triggers that
        // initialization too.
        PeriodicTask$Builder.initialize();
        switchMap = new int[7];
        try {
            // For example, index 3 reads back case 1; each of the seven slots gets a distinct
            // label.
            switchMap[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
