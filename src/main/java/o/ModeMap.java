package o;

final class ModeMap {
    /**
     * Case numbers looked up by index.
     */
    static final int[] caseIndex;

    static {
        Mode.allModes();
        caseIndex = new int[7];
        // Entries that cannot be resolved at run time are skipped.
        try {
            caseIndex[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
