/*
 * Fills a seven-slot table once, when the class loads and after TaskType.all() is called; slot i
 * holds the case number for ordinal i. For example ordinal 3 maps to case 1, ordinal 0 to case 6
 * and ordinal 1 to case 7.
 */
package o;

// Ordinal-to-case lookup used by switches over TaskType.
final class TaskTypeSwitchMap {
    static final int[] ordinalMap;

    static {
        TaskType.all();
        ordinalMap = new int[7];
        try {
            ordinalMap[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
