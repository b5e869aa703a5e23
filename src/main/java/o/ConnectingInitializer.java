/*
 * Builds, once at class load, a fixed table that maps each of seven state ordinals to a switch
 * case number from 1 to 7. It calls ConnectingState.allValues() first and discards the result,
 * then fills the slots one by one.
 */
package o;

final class ConnectingInitializer {
    // Lookup table from state ordinals to switch case labels.
    static final int[] ordinalCases;

    static {
        ConnectingState.allValues();
        // There is one slot per ordinal 0 to 6. For example, ordinal 3 maps to case 1 and ordinal
        // 0 maps to case 6.
        ordinalCases = new int[7];
        try {
            ordinalCases[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalCases[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalCases[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalCases[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalCases[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalCases[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalCases[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
