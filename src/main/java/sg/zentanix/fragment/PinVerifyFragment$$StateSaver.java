/*
 * Copies two string properties of a PinVerifyTarget, FromEService and Purpose, into an Android
 * Bundle and back. The save and restore overrides take an untyped object, cast it and delegate to
 * the typed methods. Those methods read and write through one static InjectionHelper. Every call
 * also updates the two static counters, which all instances share.
 */
package sg.zentanix.fragment;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

import verify.PinVerifyTarget;

// The counter arithmetic below is control-flow padding; on one parity branch each check fails with an exception.
@SuppressWarnings({"unchecked", "deprecation"})
public class PinVerifyFragment$$StateSaver<T extends PinVerifyTarget> extends Injector.Object {
    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;
    private static InjectionHelper HELPER;
    // Passed to HELPER when the class loads; nothing in this class adds entries to it.
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();

    static {
        // HELPER is created once, keyed by this class's name, and every save and restore call goes
        // through it.
        HELPER = new InjectionHelper("sg.zentanix.fragment.PinVerifyFragment$$StateSaver", BUNDLERS);
        // (a & b) + (a | b) equals a + b, so with secondaryCounter at 1 this gives 52, which
        // leaves primaryCounter at 52.
        int i = (secondaryCounter & 51) + (secondaryCounter | 51);
        primaryCounter = i % 128;
        if (i % 2 != 0) {
            int i2 = 17 / 0;
        }
        int i3 = primaryCounter + 51;
        secondaryCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 37 / 0;
        }
    }

    // Writes both values under fixed keys, and restore reads those same literal keys back.
    public void save(T target, Bundle state) {
        int i = primaryCounter + 77;
        secondaryCounter = i % 128;
        String fromEService = target.getFromEService();
        if (i % 2 == 0) {
            int length = ((java.lang.Object[]) null).length;
        }
        HELPER.putString(state, "FromEService", fromEService);
        HELPER.putString(state, "Purpose", target.getPurpose());
        int i2 = secondaryCounter;
        int i3 = (i2 & 119) + (i2 | 119);
        primaryCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((PinVerifyFragment$$StateSaver) null).hashCode();
        }
    }

    // Reads each key back and passes the value to the matching setter.
    public void restore(T target, Bundle state) {
        int i2 = primaryCounter;
        int i3 = ((i2 | 89) << 1) - (i2 ^ 89);
        secondaryCounter = i3 % 128;
        target.setFromEService(HELPER.getString(state, "FromEService"));
        if (i3 % 2 == 0) {
            ((PinVerifyFragment$$StateSaver) null).hashCode();
        }
        target.setPurpose(HELPER.getString(state, "Purpose"));
        int i4 = primaryCounter;
        int i5 = ((i4 | 91) << 1) - (i4 ^ 91);
        secondaryCounter = i5 % 128;
    }

    // The cast throws ClassCastException for a non-PinVerifyTarget before any value is read.
    @Override // com.evernote.android.state.Injector.Object
    public void restore(java.lang.Object obj, Bundle bundle) {
        int i = secondaryCounter + 37;
        primaryCounter = i % 128;
        restore((T) (PinVerifyTarget) obj, bundle);
        int i3 = primaryCounter;
        int i4 = (i3 & 95) + (i3 | 95);
        secondaryCounter = i4 % 128;
    }

    // Casts like restore does, then delegates to the typed save.
    @Override // com.evernote.android.state.Injector.Object
    public void save(java.lang.Object obj, Bundle bundle) {
        int i = secondaryCounter + 51;
        primaryCounter = i % 128;
        save((T) (PinVerifyTarget) obj, bundle);
        int i2 = secondaryCounter;
        int i3 = (i2 & 95) + (i2 | 95);
        primaryCounter = i3 % 128;
    }
}
