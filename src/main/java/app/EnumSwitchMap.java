/*
 * Fills a seven-entry table once, at class load, with a case number for each index. Each store
 * sits in its own try, so a NoSuchFieldError skips only that entry.
 */
package app;

// Maps enum ordinals to the case numbers of a switch statement.
final class EnumSwitchMap {
    static final int[] switchMap;

    static {
        // Called first, so TaskKind is initialized before any entry is stored.
        TaskKind.all();
        switchMap = new int[7];
        try {
            // For example, index 3 yields case 1 and index 0 yields case 6.
            switchMap[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
