/*
 * Builds a table that maps each SwitchedEnum ordinal to a case number from 1 to 7.
 */
package o;

final class SwitchMapping {
    // Case labels indexed by SwitchedEnum ordinal.
    static final int[] CASES;

    static {
        // Calling values() forces SwitchedEnum to be initialised before the table is filled.
        SwitchedEnum.values();
        // Seven slots, one per ordinal from 0 to 6. Every slot gets a distinct label, for example
        // ordinal 3 maps to 1 and ordinal 0 maps to 6.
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
