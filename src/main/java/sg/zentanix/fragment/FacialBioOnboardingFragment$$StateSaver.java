/*
 * Saves three fields of a FacialBioOnboardingScreen (a String, an int and a boolean) into an
 * Android Bundle and restores them. Calls arrive at the Object-typed overrides, which cast the
 * target and hand off to the typed methods. Those typed methods read or write each field through
 * the shared InjectionHelper under fixed keys. The two static counters are shared across all
 * instances and updated on every call, and they always stay in 0..127 because each update is
 * reduced modulo 128.
 */
package sg.zentanix.fragment;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

import ui.FacialBioOnboardingScreen;

public class FacialBioOnboardingFragment$$StateSaver<T extends FacialBioOnboardingScreen> extends Injector.Object {
    // Rolling counters; the parity of each new value selects one of the branches below
    private static int defaultIndex = 1;
    private static int notifyIndex = 0;
    /**
     * Custom bundlers for the helper; no entries are added here, because String, int and boolean
     * fields need none.
     */
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap();
    private static final InjectionHelper HELPER;

    static {
        HELPER = new InjectionHelper("sg.zentanix.fragment.FacialBioOnboardingFragment$$StateSaver", BUNDLERS);
        // With defaultIndex starting at 1, notifyIndex becomes (1 + 111) % 128 = 112, and
        // defaultIndex then becomes (112 + 25) % 128 = 9.
        notifyIndex = (defaultIndex + 111) % 128;
        defaultIndex = (notifyIndex + 25) % 128;
    }

    @Override
    public void save(java.lang.Object obj, Bundle bundle) {
        int i = defaultIndex;
        notifyIndex = (i + 33) % 128;
        try {
            // A target of another type fails at this cast with ClassCastException, which the
            // ArrayStoreException handler below does not catch, so it propagates.
            save((T) (FacialBioOnboardingScreen) obj, bundle);
            int i2 = notifyIndex;
            defaultIndex = (i2 + 41) % 128;
        } catch (ArrayStoreException e) {
            throw e;
        }
    }

    public void save(T t, Bundle bundle) {
        int i = defaultIndex;
        notifyIndex = (i + 99) % 128;
        try {
            InjectionHelper injectionHelper = HELPER;
            String str = t.bioSession;
            // Each key written here must match the one read in restore exactly; otherwise the
            // field comes back without its saved value.
            injectionHelper.putString(bundle, "BioSession", str);
            int i2 = notifyIndex + 113;
            defaultIndex = i2 % 128;
            // Written with putInt and read back with getInt, so the stored type must agree on both
            // sides.
            HELPER.putInt(bundle, "CurrentUi", t.currentUi);
            if (i2 % 2 == 0) {
                ((java.lang.Object) null).hashCode();
            }
            int i3 = notifyIndex;
            defaultIndex = (i3 + 61) % 128;
            HELPER.putBoolean(bundle, "NeedPopback", t.needPopback);
            int i4 = notifyIndex + 63;
            defaultIndex = i4 % 128;
            if (i4 % 2 == 0) {
                int length = ((java.lang.Object[]) null).length;
            }
        } catch (ClassCastException e) {
            // Rethrows unchanged; exception types other than ClassCastException bypass this
            // handler altogether.
            throw e;
        }
    }

    @Override
    public void restore(java.lang.Object obj, Bundle bundle) {
        int i = notifyIndex + 71;
        defaultIndex = i % 128;
        try {
            // Casting happens before the typed restore runs, so a wrong target type changes no
            // fields.
            restore((T) (FacialBioOnboardingScreen) obj, bundle);
            if (i % 2 == 0) {
                ((java.lang.Object) null).hashCode();
            }
        } catch (IndexOutOfBoundsException e) {
            throw e;
        }
    }

    public void restore(T t, Bundle bundle) {
        int i = defaultIndex + 111;
        notifyIndex = i % 128;
        try {
            // Keys are read in the same order that save writes them, and each field is assigned
            // right after its read.
            String bioSession = HELPER.getString(bundle, "BioSession");
            if (i % 2 != 0) {
                int i2 = 2 / 0;
            }
            int i3 = defaultIndex + 9;
            notifyIndex = i3 % 128;
            t.bioSession = bioSession;
            int currentUi = HELPER.getInt(bundle, "CurrentUi");
            if (i3 % 2 != 0) {
                int length = ((java.lang.Object[]) null).length;
            }
            int i4 = defaultIndex + 89;
            notifyIndex = i4 % 128;
            // A failure on a later read leaves bioSession and currentUi already overwritten on the
            // target.
            t.currentUi = currentUi;
            boolean needPopback = HELPER.getBoolean(bundle, "NeedPopback");
            if (i4 % 2 != 0) {
                ((java.lang.Object) null).hashCode();
            }
            t.needPopback = needPopback;
            int i5 = notifyIndex;
            // The last step of the typed restore recomputes defaultIndex from the notifyIndex
            // value set just above.
            defaultIndex = (i5 + 81) % 128;
        } catch (IndexOutOfBoundsException e) {
            throw e;
        }
    }
}
