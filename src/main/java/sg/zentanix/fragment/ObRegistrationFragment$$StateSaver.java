/*
 * Saves a fragment's bioHelpUrl and title fields into a Bundle under the keys BioHelpUrl and
 * Title, and restores them, through a shared InjectionHelper. The Object overloads cast the target
 * and hand it to the typed overloads, which do the reads and writes. Every method advances the two
 * static counters, counter and stateIndex, mod 128, feeding each one's value into the other, and
 * tests the parity of the sum at fixed points.
 */
package sg.zentanix.fragment;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

import o.BrowserFragment;

public class ObRegistrationFragment$$StateSaver<T extends BrowserFragment>
        extends Injector.Object {
    private static int counter;
    private static final HashMap<String, Bundler<?>> BUNDLERS;
    private static final InjectionHelper HELPER;
    private static int stateIndex;

    static {
        stateIndex = 1;
        BUNDLERS = new HashMap<String, Bundler<?>>();
        InjectionHelper helper = new InjectionHelper(
                "sg.zentanix.fragment.ObRegistrationFragment$$StateSaver",
                BUNDLERS);
        // counter is still 0 here, so stateIndex becomes 103 and then 27, and only the later value
        // is kept.
        stateIndex = (counter + 0x67) % 128;
        HELPER = helper;
        stateIndex = (counter + 0x1b) % 128;
    }

    // The two counters are integrity checks: on an unexpected parity a
    // method faults on purpose after doing its work.
    @Override
    public void restore(java.lang.Object t, Bundle bundle) {
        int next = counter + 0x31;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            restore((T) t, bundle);
            return;
        }
        restore((T) t, bundle);
        int length = ((java.lang.Object[]) null).length;
    }

    @Override
    public void save(java.lang.Object t, Bundle bundle) {
        // On a first save stateIndex is 27, giving 132, which is even, and counter becomes 4. The
        // typed save then leaves counter at 70, so the later check sees 70+89=159, which is odd,
        // and returns.
        int next = stateIndex + 0x69;
        counter = next % 128;
        if (next % 2 == 0) {
            save((T) t, bundle);
        } else {
            save((T) t, bundle);
            int length = ((java.lang.Object[]) null).length;
        }
        next = counter + 0x59;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            return;
        }
        int fault = 32 / 0;
    }

    public void save(T t, Bundle bundle) {
        int next = counter + 0x2d;
        stateIndex = next % 128;
        String bioHelpUrl = t.bioHelpUrl;
        if (next % 2 == 0) {
            int length = ((java.lang.Object[]) null).length;
        }
        next = counter + 0x69;
        stateIndex = next % 128;
        HELPER.putString(bundle, "BioHelpUrl", bioHelpUrl);
        String title = t.title;
        next = stateIndex + 0x59;
        counter = next % 128;
        HELPER.putString(bundle, "Title", title);
        if (next % 2 != 0) {
            int length = ((java.lang.Object[]) null).length;
        }
    }

    public void restore(T t, Bundle bundle) {
        int next = counter + 0x45;
        stateIndex = next % 128;
        // These keys must match the ones written in save for both fields to come back unchanged.
        String bioHelpUrl = HELPER.getString(bundle, "BioHelpUrl");
        if (next % 2 == 0) {
            int length = ((java.lang.Object[]) null).length;
        }
        next = stateIndex + 0x11;
        counter = next % 128;
        t.bioHelpUrl = bioHelpUrl;
        t.title = HELPER.getString(bundle, "Title");
        next = counter + 0x7b;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            return;
        }
        int fault = 97 / 0;
    }
}
