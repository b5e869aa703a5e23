/*
 * Saves the target's boolean field ABBI_5 into a Bundle under the key BioPrmptButtonPressed and
 * restores it, using one InjectionHelper created at class load. The Object overloads cast to
 * getTreeDepth and hand off to the typed overloads, which call the helper. Each call also advances
 * the static counter and offset, both kept modulo 128 and shared across all instances.
 */
package sg.zentanix.fragment;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

import o.getTreeDepth;

public class BaseAuthenticatedFragment$$StateSaver<T extends getTreeDepth> extends Injector.Object {
    /**
     * Final and set once in the static block, so every instance uses the same helper.
     */
    private static final InjectionHelper HELPER;
    private static final HashMap<String, Bundler<?>> BUNDLERS;
    // Opaque counters; some parities deliberately raise runtime exceptions
    private static int counter;
    private static int offset;

    static {
        // Worked example: counter 1 plus 95 gives offset 96. Then 96 plus 59 is 155, and 155
        // modulo 128 leaves counter at 27.
        counter = 1;
        BUNDLERS = new HashMap();
        InjectionHelper helper = new InjectionHelper("sg.zentanix.fragment.BaseAuthenticatedFragment$$StateSaver", BUNDLERS);
        int step = counter + 95;
        offset = step % 128;
        step %= 2;
        HELPER = helper;
        int next = offset + 59;
        counter = next % 128;
        next %= 2;
    }

    @Override
    public void restore(java.lang.Object target, Bundle state) {
        int step = offset + 37;
        counter = step % 128;
        if (step % 2 != 0) {
            // A target that is not a getTreeDepth throws ClassCastException here.
            getTreeDepth fragment = (getTreeDepth) target;
            this.restore((T) fragment, state);
        } else {
            this.restore((T) ((getTreeDepth) target), state);
            int length = ((java.lang.Object[]) null).length;
        }

    }

    @Override
    public void save(java.lang.Object target, Bundle state) {
        int step = counter + 31;
        offset = step % 128;
        step %= 2;
        this.save((T) ((getTreeDepth) target), state);
        int next = offset + 3;
        counter = next % 128;
        if (next % 2 == 0) {
            int crash = 61 / 0;
        }

    }

    public void save(T target, Bundle state) {
        int step = offset + 117;
        counter = step % 128;
        step %= 2;
        // The key must match the one read in restore below, or the flag comes back unset.
        HELPER.putBoolean(state, "BioPrmptButtonPressed", target.ABBI_5);
        int next = counter + 11;
        offset = next % 128;
        if (next % 2 != 0) {
            ((BaseAuthenticatedFragment$$StateSaver<?>) null).hashCode();
        }

    }

    public void restore(T target, Bundle state) {
        int step = offset + 29;
        counter = step % 128;
        step %= 2;
        target.ABBI_5 = HELPER.getBoolean(state, "BioPrmptButtonPressed");
        int next = counter + 115;
        offset = next % 128;
        next %= 2;
    }
}
