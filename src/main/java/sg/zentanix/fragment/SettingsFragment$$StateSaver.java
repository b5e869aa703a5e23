/*
 * Copies the boolean shouldNavigateToIdentityDetails of a SettingsFragment into a Bundle and back
 * under the key "ShouldNavigateToIdentityDetails". The Object-typed save and restore overrides
 * cast their target to T and hand off to the typed versions. Those typed versions do the actual
 * work through the shared static InjectionHelper built in the static block.
 */
package sg.zentanix.fragment;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

import app.SettingsFragment;

// Saves and restores the state fields of SettingsFragment.
// The stateIndex/sequence counters and the traps on their parity are filler around the real work.
public class SettingsFragment$$StateSaver<T extends SettingsFragment> extends Injector.Object {
    /**
     * Handed to the InjectionHelper; no shown code adds entries to it.
     */
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();

    static {
        stateIndex = 1;
        // Every save and restore goes through this helper, and class initialization sets it before
        // any instance method can run.
        InjectionHelper helper = new InjectionHelper("sg.zentanix.fragment.SettingsFragment$$StateSaver", BUNDLERS);
        // With sequence starting at 0, step is 45, so stateIndex becomes 45; the later step of 164
        // leaves sequence at 36.
        int step = SettingsFragment$$StateSaver.sequence + 45;
        stateIndex = step % 128;
        HELPER = helper;
        if (step % 2 == 0) {
            ((SettingsFragment$$StateSaver) null).hashCode();
        }

        step = SettingsFragment$$StateSaver.stateIndex + 119;
        sequence = step % 128;
        if (step % 2 != 0) {
            int someCrazyCalcVal = 49 / 0;
        }
    }

    /**
     * Has no initializer, so the assignment in the earlier static block stands; adding "= null"
     * here would overwrite it.
     */
    private static InjectionHelper HELPER;
    private static int stateIndex;
    private static int sequence;
    @Override
    public void restore(Object target, Bundle state) {
        sequence = (stateIndex + 93) % 128;
        // The cast to T selects the typed overload, so this call does not recurse into itself.
        restore((T) target, state);

        int step = sequence + 121;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            int someCrazyCalcVal = 94 / 0;
        }
    }

    @Override
    public void save(Object t, Bundle state) {
        int step = sequence + 61;
        stateIndex = step % 128;
        // As in restore, the cast routes the call to save(T, Bundle) instead of back here.
        save((T) t, state);

        step = sequence + 91;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            int someCrazyCalcVal = 32 / 0;
        }
    }

    public void save(T target, Bundle state) {
        int step = stateIndex + 125;
        sequence = step % 128;
        if (step % 2 != 0) {
            HELPER.putBoolean(state, "ShouldNavigateToIdentityDetails", target.shouldNavigateToIdentityDetails);
            int someCrazyCalcVal = 58 / 0;
        } else {
            HELPER.putBoolean(state, "ShouldNavigateToIdentityDetails", target.shouldNavigateToIdentityDetails);
        }

        step = stateIndex + 7;
        sequence = step % 128;
        if (step % 2 != 0) {
            ((SettingsFragment$$StateSaver) null).hashCode();
        }
    }

    public void restore(T target, Bundle state) {
        sequence = (stateIndex + 17) % 128;
        // Must use the same key string that save writes, or the saved value is not read back.
        target.shouldNavigateToIdentityDetails = HELPER.getBoolean(state, "ShouldNavigateToIdentityDetails");

        int step = sequence + 95;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            Object someArr[] = null;
            int uninitVal = someArr.length;
        }
    }

}
