/*
 * Saves and restores the appResetReason int of a PermanentResetScreen in an Android Bundle, after
 * the BaseActivity state saver has handled inherited state. The Object and BaseScreen overrides
 * cast the target to T and forward to the typed save or restore. Those call super first, then read
 * or write the int through the shared InjectionHelper under the key "AppResetReason". Every method
 * also rewrites the static counters index and defaultIndex with bit arithmetic.
 */
package sg.zentanix.activity;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;

import java.util.HashMap;

import screen.BaseScreen;
import screen.PermanentResetScreen;

/**
 * Bounding T by PermanentResetScreen lets the typed overloads read and write appResetReason
 * directly.
 */
public class AppPermanentResetActivity$$StateSaver<T extends PermanentResetScreen>
        extends BaseActivity$$StateSaver {
    // Scrambled counters updated on every call; some of their values deliberately raise an exception.
    private static int index;
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static int defaultIndex = 1;
    /**
     * Built once in the static block from this class's name and the BUNDLERS map, then shared by
     * every save and restore call.
     */
    private static InjectionHelper HELPER;

    static {
        HELPER = new InjectionHelper("sg.zentanix.activity.AppPermanentResetActivity$$StateSaver", BUNDLERS);
        int i = index + 33;
        defaultIndex = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void restore(Object target, Bundle state) {
        int i = defaultIndex;
        int i1 = i | 61;
        // Each of these bit expressions is an addition: 2*(i|61) minus (i^61) equals i+61, so a
        // defaultIndex of 1 makes index 62.
        int i2 = (i1 << 1) - (~(i & 61) & i1);
        index = i2 % 128;
        restore((T) target, state);
        int i3 = defaultIndex;
        int i4 = (i3 & 88) + (i3 | 88);
        int i5 = ~i4 + (i4 << 1);
        index = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * The cast to T checks against PermanentResetScreen, so any other BaseScreen fails with
     * ClassCastException before any state is read.
     */
    @Override
    public void restore(BaseScreen target, Bundle state) {
        int i = defaultIndex;
        int i1 = ((i ^ 109 | i & 109) << 1) - (~i & 109 | i & ~109);
        index = i1 % 128;
        restore((T) target, state);
        int i2 = defaultIndex;
        int i3 = ((i2 | 117) << 1) - (i2 ^ 117);
        index = i3 % 128;
    }

    @Override
    public void save(Object target, Bundle state) {
        int i = defaultIndex;
        int i1 = (i & 41) + (i | 41);
        index = i1 % 128;
        save((T) target, state);
        int i2 = defaultIndex;
        int i3 = i2 + 111;
        index = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    @Override
    public void save(BaseScreen target, Bundle state) {
        int i = index;
        int i1 = i ^ 29;
        int i2 = ((i & 29 | i1) << 1) - i1;
        defaultIndex = i2 % 128;
        save((T) target, state);
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i3 = defaultIndex;
        int i4 = i3 & 113;
        int i5 = i4 - ~(i3 ^ 113 | i4) - 1;
        index = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Inherited state is written first via super.save, then appResetReason is stored as an int.
     */
    public void save(T target, Bundle state) {
        int i = index;
        int i1 = (i ^ 103) + ((i & 103) << 1);
        defaultIndex = i1 % 128;
        super.save(target, state);
        int reason = target.appResetReason;
        int i2 = defaultIndex;
        int i3 = ((i2 | 85) << 1) - (i2 ^ 85);
        index = i3 % 128;
        HELPER.putInt(state, "AppResetReason", reason);
        int i4 = defaultIndex;
        int i5 = (i4 & 86) + (i4 | 86) - 1;
        index = i5 % 128;
        if (i5 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Mirrors save: the key must match the one used there, or the stored reason is not found.
     */
    public void restore(T target, Bundle state) {
        int i = defaultIndex;
        int i1 = (i ^ 21) + ((i & 21) << 1);
        index = i1 % 128;
        super.restore(target, state);
        int reason = HELPER.getInt(state, "AppResetReason");
        int i2 = index;
        int i3 = (i2 ^ 37) + ((i2 & 37) << 1);
        defaultIndex = i3 % 128;
        target.appResetReason = reason;
        if (i3 % 2 == 0) {
            int i4 = 81 / 0;
        }
    }
}
