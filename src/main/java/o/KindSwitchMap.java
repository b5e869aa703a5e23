/*
 * Builds a seven-entry table once, when the class loads, that turns a Kind ordinal into a case
 * number from 1 to 7.
 */
package o;

// Maps enum ordinals to switch case labels.
final class KindSwitchMap {
    static final int[] caseByOrdinal;

    static {
        Kind.allValues();
        caseByOrdinal = new int[7];
        try {
            // The entries form a permutation: for example ordinal 3 maps to 1 and ordinal 0 maps
            // to 6.
            caseByOrdinal[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
