/*
 * Copies the target's boolean field getApp into a Bundle under the key
 * SharedPrefListenerRegistered and reads it back, through one InjectionHelper built when the class
 * loads. The Object overloads cast the target to retainAll and pass it to the typed overloads,
 * which do the Bundle work. Every call also moves the static counter and offset pair, kept modulo
 * 128 and shared by all instances.
 */
package sg.zentanix.fragment;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

import o.retainAll;

public class AppLockFragment$$StateSaver<T extends retainAll> extends Injector.Object {
    /**
     * Assigned in the static block on both branches, so it is set before any instance method can
     * run.
     */
    private static InjectionHelper HELPER;
    private static final HashMap<String, Bundler<?>> BUNDLERS;
    // Opaque counters; some parities deliberately raise runtime exceptions
    private static int counter;
    private static int offset;

    public void save(T target, Bundle state) {
        int step = counter + 107;
        offset = step % 128;
        step %= 2;
        // This key string must match the one restore reads, or the saved flag is not found again.
        HELPER.putBoolean(state, "SharedPrefListenerRegistered", target.getApp);
        int next = offset + 93 - 1 - 1;
        counter = next % 128;
        next %= 2;
    }

    public void restore(T target, Bundle state) {
        int step = counter + 71;
        offset = step % 128;
        if (step % 2 != 0) {
            target.getApp = HELPER.getBoolean(state, "SharedPrefListenerRegistered");
            int length = ((java.lang.Object[]) null).length;
        } else {
            target.getApp = HELPER.getBoolean(state, "SharedPrefListenerRegistered");
        }
    }

    @Override
    public void restore(java.lang.Object target, Bundle state) {
        int step = counter + 37;
        offset = step % 128;
        step %= 2;
        // A target that is not a retainAll throws ClassCastException here, before any state is
        // read.
        retainAll fragment = (retainAll) target;
        this.restore((T) fragment, state);
        int next = offset + 51 - 1 - 1;
        counter = next % 128;
        next %= 2;
    }

    @Override
    public void save(java.lang.Object target, Bundle state) {
        int step = counter + 97;
        offset = step % 128;
        if (step % 2 != 0) {
            retainAll fragment = (retainAll) target;
            this.save((T) fragment, state);
            int crash = 70 / 0;
        } else {
            this.save((T) ((retainAll) target), state);
        }

    }

    static {
        counter = 1;
        BUNDLERS = new HashMap();
        InjectionHelper helper = new InjectionHelper("sg.zentanix.fragment.AppLockFragment$$StateSaver", BUNDLERS);
        // Worked example: offset starts at 0, so step is 107 and counter becomes 107. Since 107 is
        // odd, the else branch stores the helper.
        int step = offset + 107;
        counter = step % 128;
        if (step % 2 == 0) {
            HELPER = helper;
            int length = ((java.lang.Object[]) null).length;
        } else {
            HELPER = helper;
        }

    }
}
