/*
 * Persists two boolean flags of an EServiceShortcutsScreen into an Android Bundle and reads them
 * back as a state-saver injector. The Object-typed overrides are the entry points: they cast the
 * target to the screen type and delegate to the typed save or restore. Those typed methods go
 * through one shared InjectionHelper and use the same key strings in both directions. The two
 * static counters are shared by all instances and are reduced modulo 128 on every update.
 */
package sg.zentanix.fragment;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

import ui.EServiceShortcutsScreen;

public class EServiceShortcutsFragment$$StateSaver<T extends EServiceShortcutsScreen> extends Injector.Object {
    // Rolling counters; the parity of each new value selects one of the branches below
    private static int sideChannelIndex = 0;
    private static int notifyIndex = 1;
    /**
     * Map of custom bundlers handed to the helper; nothing in this class adds entries, since only
     * booleans are stored.
     */
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap();
    private static InjectionHelper HELPER;

    static {
        // Built once when the class loads, from this class's fully qualified name and the shared
        // map; every save and restore uses this instance.
        HELPER = new InjectionHelper("sg.zentanix.fragment.EServiceShortcutsFragment$$StateSaver", BUNDLERS);
        int i = sideChannelIndex + 47;
        notifyIndex = i % 128;
        if (i % 2 == 0) {
            int length = ((java.lang.Object[]) null).length;
        }
        // From zero, the step above sets notifyIndex to 47, and this step replaces it with (0 +
        // 23) % 128 = 23, leaving sideChannelIndex at 0.
        int i2 = sideChannelIndex;
        notifyIndex = (i2 + 23) % 128;
    }

    public void save(T t, Bundle bundle) {
        try {
            int i = notifyIndex;
            sideChannelIndex = (i + 59) % 128;
            InjectionHelper injectionHelper = HELPER;
            boolean z = t.askedForPin;
            int i2 = sideChannelIndex;
            notifyIndex = (i2 + 49) % 128;
            // Key strings are case-sensitive and must stay identical to those read in restore, or
            // the saved values are not found.
            injectionHelper.putBoolean(bundle, "AskedForPin", z);
            HELPER.putBoolean(bundle, "BrowserChecked", t.browserChecked);
            int i3 = notifyIndex;
            sideChannelIndex = (i3 + 85) % 128;
        } catch (Exception e) {
            // Rethrows unchanged, so a helper failure or a NullPointerException from a null target
            // reaches the caller.
            throw e;
        }
    }

    public void restore(T t, Bundle bundle) {
        try {
            int i = notifyIndex + 53;
            sideChannelIndex = i % 128;
            boolean askedForPin = HELPER.getBoolean(bundle, "AskedForPin");
            if (i % 2 != 0) {
                int i3 = 72 / 0;
            }
            // Each field is assigned right after its own read, so a failure reading BrowserChecked
            // leaves askedForPin already restored.
            t.askedForPin = askedForPin;
            t.browserChecked = HELPER.getBoolean(bundle, "BrowserChecked");
            int i2 = notifyIndex;
            sideChannelIndex = (i2 + 109) % 128;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void restore(java.lang.Object obj, Bundle bundle) {
        int i = notifyIndex;
        int i2 = i + 41;
        sideChannelIndex = i2 % 128;
        if (i2 % 2 != 0) {
            // The cast throws ClassCastException for any object that is not an
            // EServiceShortcutsScreen; the further cast to T adds no runtime check.
            restore((T) (EServiceShortcutsScreen) obj, bundle);
            int length = ((java.lang.Object[]) null).length;
            return;
        }
        restore((T) (EServiceShortcutsScreen) obj, bundle);
    }

    @Override
    public void save(java.lang.Object obj, Bundle bundle) {
        int i = notifyIndex;
        sideChannelIndex = (i + 57) % 128;
        save((T) (EServiceShortcutsScreen) obj, bundle);
        int i2 = notifyIndex + 99;
        sideChannelIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 82 / 0;
        }
    }
}
