/*
 * Lookup table from enum ordinal to switch case label, filled once when the class loads.
 */
package o;

// Maps enum ordinals to the case indices used by switch statements.
final class EnumSwitchMap {
    static final int[] mapping;

    static {
        SwitchedEnum.allValues();
        // One slot per ordinal 0 to 6; each is given a distinct label from 1 to 7, and a slot left
        // at 0 would match no case.
        mapping = new int[7];
        try {
            mapping[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
