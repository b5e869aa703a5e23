/*
 * Table indexed by MappedEnum ordinal, holding dense labels 1 to 7. For example, ordinal 3 gives
 * label 1 and ordinal 0 gives 6; each store is guarded separately.
 */
package o;

// Maps enum ordinals to switch case labels.
final class EnumSwitchMap {
    static final int[] switchMap;

    static {
        // Calling values() forces MappedEnum to be initialized before the table is built.
        MappedEnum.values();
        switchMap = new int[7];
        try {
            switchMap[3] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            switchMap[4] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            switchMap[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            switchMap[5] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            switchMap[6] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            switchMap[0] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            switchMap[1] = 7;
        } catch (NoSuchFieldError unused7) {
        }
    }
}
