/*
 * Saves and restores two PinState fields through a Bundle: the int currentViewIndex under
 * "CurrentViewIndex" and the boolean waitingForPin under "WaitingForPin". The Object-typed
 * overrides cast the target to T and hand it to the typed pair.
 */
package sg.zentanix.fragment;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

import auth.PinState;

public class ResetAppFragment$$StateSaver<T extends PinState>
        extends Injector.Object {
    private static final HashMap<String, Bundler<?>> BUNDLERS =
            new HashMap<>();
    private static final InjectionHelper HELPER;

    static {
        HELPER =
                new InjectionHelper("sg.zentanix.fragment.ResetAppFragment$$StateSaver",
                        BUNDLERS);
    }

    @Override
    public void save(Object target, Bundle state) {
        save((T) target, state);
    }

    @Override
    public void restore(Object target, Bundle state) {
        restore((T) target, state);
    }

    public void restore(T target, Bundle state) {
        // These key strings must match the ones used in save exactly, or restore reads a different
        // entry than the one save wrote.
        target.currentViewIndex = HELPER.getInt(state, "CurrentViewIndex");
        target.waitingForPin = HELPER.getBoolean(state, "WaitingForPin");
    }

    public void save(T target, Bundle state) {
        HELPER.putInt(state, "CurrentViewIndex", target.currentViewIndex);
        HELPER.putBoolean(state, "WaitingForPin", target.waitingForPin);
    }
}
