/*
 * Saves a fragment's current view index into an Android Bundle under the key CurrentView, and
 * restores it from there, for the State library's injector. The Object overloads cast the target
 * and pass it to the typed overloads, which call the shared InjectionHelper. Around each step two
 * static counters are advanced mod 128, and the parity of each sum decides whether an extra check
 * runs.
 */
package sg.zentanix.fragment;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

import app.CreatePinFragment;

public class ObCreatePinFragment$$StateSaver<T extends CreatePinFragment>
        extends Injector.Object {
    private static int stateIndex = 1;
    private static int stateIndexDefault;
    private static final HashMap<String, Bundler<?>> BUNDLERS =
            new HashMap<String, Bundler<?>>();
    private static final InjectionHelper HELPER = new InjectionHelper(
            "sg.zentanix.fragment.ObCreatePinFragment$$StateSaver", BUNDLERS);

    static {
        // With stateIndex at 1 this gives 52, so the first save computes 52+111=163 and a first
        // restore 52+53=105; both are odd and take the path without the check.
        stateIndexDefault = (stateIndex + 0x33) % 128;
    }

    // The two counters are integrity checks: on an unexpected parity a
    // method faults on purpose after doing its work.
    @Override
    public void restore(java.lang.Object target, Bundle bundle) {
        int next = stateIndexDefault + 0x35;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            restore((T) target, bundle);
            int length = ((java.lang.Object[]) null).length;
            return;
        }
        restore((T) target, bundle);
    }

    @Override
    public void save(java.lang.Object target, Bundle bundle) {
        int next = stateIndexDefault + 0x6f;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            save((T) target, bundle);
            return;
        }
        save((T) target, bundle);
        int length = ((java.lang.Object[]) null).length;
    }

    public void save(T target, Bundle bundle) {
        int next = stateIndexDefault + 0x5d;
        stateIndex = next % 128;
        HELPER.putInt(bundle, "CurrentView", target.currentView());
        next = stateIndexDefault + 0x63;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            int length = ((java.lang.Object[]) null).length;
        }
    }

    public void restore(T target, Bundle bundle) {
        int next = stateIndex + 0x6d;
        stateIndexDefault = next % 128;
        // Reads the int back with the same key written in save. The counter updates here move
        // stateIndexDefault, which later saves and restores start from.
        target.setCurrentView(HELPER.getInt(bundle, "CurrentView"));
        next = stateIndexDefault + 0x6f;
        stateIndex = next % 128;
    }
}
