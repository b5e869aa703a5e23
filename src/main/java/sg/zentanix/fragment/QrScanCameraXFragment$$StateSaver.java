/*
 * Saves the target's gotoSettings flag into a Bundle under the key "GotoSettings" and reads it
 * back into the same field on restore. The Object-typed overrides cast the target to T and forward
 * to the typed methods.
 */
package sg.zentanix.fragment;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

import auth.SettingsState;

public class QrScanCameraXFragment$$StateSaver<T extends SettingsState>
        extends Injector.Object {

    private static final HashMap<String, Bundler<?>> BUNDLERS =
            new HashMap<>();
    private static final InjectionHelper HELPER;

    static {
        HELPER = new InjectionHelper("sg.zentanix.fragment.QrScanCameraXFragment$$StateSaver",
                BUNDLERS);
    }

    @Override
    public void save(Object target, Bundle state) {
        // The cast is unchecked at compile time, but the call still checks against SettingsState,
        // so a target of any other type throws ClassCastException here.
        save((T) target, state);
    }

    @Override
    public void restore(Object target, Bundle state) {
        restore((T) target, state);
    }

    public void restore(T target, Bundle state) {
        target.gotoSettings = HELPER.getBoolean(state, "GotoSettings");
    }

    public void save(T target, Bundle state) {
        HELPER.putBoolean(state, "GotoSettings", target.gotoSettings);
    }
}
