/*
 * Builds a fixed seven-entry table once, at class load, after StaticInitHook.run. Each index from
 * 0 to 6 receives a different label from 1 to 7, and callers read the labels from map by index.
 */
package o;

/**
 * Lookup table from enum ordinals to switch case labels.
 */
final class EnumSwitchMap {
    static final int[] map;

    static {
        StaticInitHook.run();
        map = new int[7];
        try {
            map[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
