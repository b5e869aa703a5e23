/*
 * Writes a BaseActivity's appLinkMode and autoDimiss flags into an Android Bundle and reads them
 * back through the Android-State InjectionHelper. The untyped save and restore cast the target and
 * hand it to the typed overloads. Between steps, the static counters cursor and cursorNext are
 * advanced by small constants modulo 128. The parity of those sums picks between branches that do
 * the same Bundle work, some of which then throw. The counters are shared by every instance and
 * call, so which branch runs depends on earlier calls.
 */
package sg.zentanix.activity;

public class BaseActivity$$StateSaver<T extends activity.BaseActivity> extends com.evernote.android.state.Injector.Object {
    private static final com.evernote.android.state.InjectionHelper HELPER;
    private static final java.util.HashMap<java.lang.String, com.evernote.android.state.Bundler<?>> BUNDLERS;
    // Counters whose parity picks the branch taken in save and restore.
    private static int cursor;
    private static int cursorNext;

    static {
        cursor = 1;

        BUNDLERS = new java.util.HashMap<java.lang.String, com.evernote.android.state.Bundler<?>>();
        // Nothing in this class adds entries to BUNDLERS, so it stays empty.
        HELPER = new com.evernote.android.state.InjectionHelper("sg.zentanix.activity.BaseActivity$$StateSaver", BUNDLERS);

        // With cursorNext still 0 this gives 67, so cursor becomes 67 and the 1 above is
        // overwritten; the next line sums 67 + 63 = 130, leaving cursorNext at 2.
        int intNext = cursorNext + 68 - 1;
        cursor = intNext % 128;
        int intCurrent = intNext % 2;

        intNext = (cursor ^ 0x3f) + ((cursor & 0x3f) << 1);
        cursorNext = intNext % 128;
        intCurrent = intNext % 2;
    }

    @java.lang.Override
    public void save(java.lang.Object target, android.os.Bundle state) {
        int intCurrent = cursor;
        int intArg = 0x4d;
        // The bit expression equals cursor + 77; save only writes cursorNext, so cursor keeps its
        // value across a save.
        int intNext = (((intCurrent & ~intArg) | (~intCurrent & intArg)) + ((intCurrent & intArg) << 1));
        cursorNext = (intNext % 128);
        int ruleIntNext = intNext;
        intNext = ruleIntNext % 2;

        save((T) target, state);

        intCurrent = cursor;
        intArg = 0x75;
        intNext = ((intCurrent & intArg) + (intCurrent | intArg));
        cursorNext = (intNext % 128);
        intCurrent = intNext % 2;
    }

    public void save(T target, android.os.Bundle state) {
        int intCurrent = cursor;
        int intArg = 0x3;
        int i = ((((intCurrent & ~intArg) | (~intCurrent & intArg)) + ((intCurrent & intArg) << 1)));
        cursorNext = (i % 128);
        int intNext = i % 2;

        // These keys must match the ones read back in restore, or the flags come back as whatever
        // the helper returns for a missing key.
        HELPER.putBoolean(state, "AppLinkMode", target.appLinkMode);

        intCurrent = cursor;
        intArg = 0x50;
        // Equals cursor + 79; with cursor at 67 after class setup that is 146, even, so the else
        // branch stores AutoDimiss without throwing.
        int shift_1 = (((intCurrent | intArg) + (intCurrent & intArg))) - 1;
        int ruleIntNext = shift_1 % 128;
        cursorNext = ruleIntNext;
        if (shift_1 % 2 != 0) {
            HELPER.putBoolean(state, "AutoDimiss", target.autoDimiss);
            // Always throws an ArithmeticException.
            intNext = intCurrent / 0;
        } else {
            HELPER.putBoolean(state, "AutoDimiss", target.autoDimiss);
        }
    }

    @java.lang.Override
    public void restore(java.lang.Object target, android.os.Bundle state) {
        int intNext = cursor;
        int ruleIntNext = 0x1d;
        int i = intNext & ruleIntNext;
        // Equals cursor + 29; from 67 that is 96, even, so intNext becomes 1 and the plain else
        // branch runs, leaving cursorNext at 96.
        int ruleIntCurrent = (((intNext ^ ruleIntNext) | i) << 1) - ((intNext | ruleIntNext) & ~i);
        i = (ruleIntCurrent % 128);
        cursorNext = i;
        intNext = ruleIntCurrent % 2;

        intNext = (ruleIntCurrent % 2 != 0) ? 0 : 1;
        if (intNext != 1) {
            restore((T) target, state);
            // Always throws a NullPointerException.
            ((BaseActivity$$StateSaver<?>) null).hashCode();
        } else {
            restore((T) target, state);
        }

        intNext = cursorNext;
        // Sets cursor to cursorNext + 1 modulo 128, using the cursorNext left by the typed
        // restore.
        ruleIntNext = (((intNext & ~1) | (~intNext & 1)) + ((intNext & 1) << 1));
        ruleIntCurrent = (ruleIntNext % 128);
        cursor = ruleIntCurrent;
        i = ruleIntNext % 2;
    }

    public void restore(T target, android.os.Bundle state) {
        int ruleIntNext = cursorNext;
        int ruleIntCurrent = 0x4e;
        // Equals cursorNext + 77; from 96 that is 173, so cursor becomes 45.
        int intNext = (((ruleIntNext | ruleIntCurrent) << 1) - (ruleIntNext ^ ruleIntCurrent)) - 1;
        cursor = intNext % 128;
        intNext = intNext % 2;

        boolean appLinkMode =
                HELPER.getBoolean(state, "AppLinkMode");

        int intCurrent = cursorNext;
        intNext = 0x2e;
        ruleIntNext = ((intCurrent & intNext) + (intCurrent | intNext));
        ruleIntNext = ((ruleIntNext | 0xffffffff) << 1) - ~ruleIntNext;
        cursor = (ruleIntNext % 128);

        boolean autoDimiss;
        int negation = (ruleIntNext % 2 == 0) ? 1 : 0;
        if (negation != 1) {
            ((T) target).appLinkMode = appLinkMode;
            // Both branches assign appLinkMode before reading AutoDimiss, so that flag is restored
            // even when the division below throws.
            autoDimiss = HELPER.getBoolean(state, "AutoDimiss");
        } else {
            ((T) target).appLinkMode = appLinkMode;
            autoDimiss = HELPER.getBoolean(state, "AutoDimiss");
            // Always throws an ArithmeticException.
            intNext = intCurrent / 0;
        }

        ruleIntCurrent = cursor;
        ruleIntNext = 0x13;
        // Equals cursor + 19.
        ruleIntNext = ((ruleIntCurrent & ~ruleIntNext) | (~ruleIntCurrent & ruleIntNext)) + ((ruleIntCurrent & ruleIntNext) << 1);
        cursorNext = (ruleIntNext % 128);
        intNext = ruleIntNext % 2;

        ((T) target).autoDimiss = autoDimiss;

        intNext = cursorNext;
        ruleIntCurrent = 0x23;
        ruleIntNext = ((intNext ^ ruleIntCurrent) | (intNext & ruleIntCurrent)) << 1;
        int i = ~intNext;
        intNext = (ruleIntNext - (i & ruleIntCurrent | intNext & ~ruleIntCurrent));
        ruleIntCurrent = (intNext % 128);
        cursor = ruleIntCurrent;
        int ruleIntArg = intNext % 2;
    }
}
