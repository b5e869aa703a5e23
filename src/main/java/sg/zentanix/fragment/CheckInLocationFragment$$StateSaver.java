/*
 * Saves six boolean flags of a check-in location fragment into an Android Bundle and reads them
 * back, for the Evernote android-state library. The library calls the Object-typed save or
 * restore. These cast the target and hand it to the typed overloads. The typed overloads pass each
 * field through the shared static HELPER under a fixed string key. Save and restore must use
 * identical keys, or a field will not come back as it was saved.
 */
package sg.zentanix.fragment;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

import auth.CheckInLocationFragment;

public class CheckInLocationFragment$$StateSaver<T extends CheckInLocationFragment> extends Injector.Object {
    private static int cursor = 0;
    private static int sequence = 1;

    /**
     * Nothing is ever put into this map, so the helper gets no custom bundlers. All six fields are
     * plain booleans, which need none.
     */
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
    private static InjectionHelper HELPER;

    // The cursor/sequence counters are opaque bookkeeping; some odd/even branches fault on purpose.
    static {
        // One helper is built here with this class's name and the bundler map. Every save and
        // restore call shares it.
        InjectionHelper helper = new InjectionHelper("sg.zentanix.fragment.CheckInLocationFragment$$StateSaver", BUNDLERS);
        int i = sequence + 97;
        cursor = i % 128;
        HELPER = helper;
        if (i % 2 != 0) {
            int length = ((java.lang.Object[]) null).length;
        }
        int i2 = sequence + 45;
        cursor = i2 % 128;
        if (i2 % 2 != 0) {
            ((CheckInLocationFragment$$StateSaver) null).hashCode();
        }
    }

    @Override
    public void restore(java.lang.Object target, Bundle state) {
        int i = sequence + 51;
        cursor = i % 128;
        // The cast throws ClassCastException before any key is read if the library passes
        // something other than a CheckInLocationFragment.
        CheckInLocationFragment fragment = (CheckInLocationFragment) target;
        restore((T) fragment, state);
        int i2 = sequence + 41;
        cursor = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 87 / 0;
        }
    }

    @Override
    public void save(java.lang.Object target, Bundle state) {
        int i = cursor + 71;
        sequence = i % 128;
        // Casts the same way as restore, so a wrong target type fails before anything is written
        // to the Bundle.
        CheckInLocationFragment fragment = (CheckInLocationFragment) target;
        save((T) fragment, state);
        if (i % 2 == 0) {
            int i2 = 62 / 0;
        }
        int i3 = sequence + 9;
        cursor = i3 % 128;
        if (i3 % 2 != 0) {
            int length = ((java.lang.Object[]) null).length;
        }
    }

    public void save(T target, Bundle state) {
        int i = cursor + 81;
        sequence = i % 128;
        // Each field goes under its own key. The six key strings here must match the ones read in
        // restore character for character.
        HELPER.putBoolean(state, "GpsDisabled", target.gpsDisabled);
        int i2 = cursor + 15;
        sequence = i2 % 128;
        HELPER.putBoolean(state, "EnableGpsDialogShown", target.enableGpsDialogShown);
        if (i2 % 2 == 0) {
            ((CheckInLocationFragment$$StateSaver) null).hashCode();
        }
        HELPER.putBoolean(state, "ListFilterEnabled", target.listFilterEnabled);
        boolean z3 = target.nvrAskLocationAgain;
        int i4 = sequence + 75;
        cursor = i4 % 128;
        HELPER.putBoolean(state, "NvrAskLocationAgain", z3);
        HELPER.putBoolean(state, "ShldMoveToTop", target.shldMoveToTop);
        int i7 = cursor + 5;
        sequence = i7 % 128;
        HELPER.putBoolean(state, "WentToSettings", target.wentToSettings);
        if (i7 % 2 == 0) {
            int length = ((java.lang.Object[]) null).length;
        }
    }

    public void restore(T target, Bundle state) {
        int i = cursor + 73;
        sequence = i % 128;
        // Each value is read by key and assigned to its field straight away. Keys are looked up by
        // name, not position, so reordering these reads is harmless as long as each read stays
        // paired with its assignment.
        boolean z = HELPER.getBoolean(state, "GpsDisabled");
        int i2 = sequence + 47;
        cursor = i2 % 128;
        target.gpsDisabled = z;
        boolean z1 = HELPER.getBoolean(state, "EnableGpsDialogShown");
        int i3 = cursor + 79;
        sequence = i3 % 128;
        target.enableGpsDialogShown = z1;
        boolean z2 = HELPER.getBoolean(state, "ListFilterEnabled");
        if (i3 % 2 == 0) {
            int i4 = 9 / 0;
        }
        int i5 = sequence + 89;
        cursor = i5 % 128;
        target.listFilterEnabled = z2;
        boolean z3 = HELPER.getBoolean(state, "NvrAskLocationAgain");
        if (i5 % 2 != 0) {
            ((CheckInLocationFragment$$StateSaver) null).hashCode();
        }
        int i6 = cursor + 75;
        sequence = i6 % 128;
        target.nvrAskLocationAgain = z3;
        boolean z4 = HELPER.getBoolean(state, "ShldMoveToTop");
        int i7 = sequence + 93;
        cursor = i7 % 128;
        target.shldMoveToTop = z4;
        // This is the last of the six fields and mirrors the final write in save.
        boolean z5 = HELPER.getBoolean(state, "WentToSettings");
        int i8 = cursor + 27;
        sequence = i8 % 128;
        target.wentToSettings = z5;
        int i9 = sequence + 117;
        cursor = i9 % 128;
        if (i9 % 2 != 0) {
            int i10 = 62 / 0;
        }
    }
}
