/*
 * Copies one boolean of the target, ABBI_6, into an Android Bundle under CurrentConsent and reads
 * it back. The state library calls the untyped save and restore, which cast the object to T and
 * forward to the typed overloads; a single InjectionHelper built at class load does the Bundle
 * access. Each of the four methods steps two static counters modulo 128 and branches on their
 * parity.
 */
package sg.zentanix.fragment;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

import o.isValidType;

public class SgVerifyFragment$$StateSaver<T extends isValidType> extends Injector.Object {
    private static final InjectionHelper HELPER;
    // Counters driving the obfuscator's opaque branches
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    private static final HashMap<String, Bundler<?>> BUNDLERS;

    static {
        BUNDLERS = new HashMap<>();
        HELPER = new InjectionHelper("sg.zentanix.fragment.SgVerifyFragment$$StateSaver", BUNDLERS);
        // primaryCounter is still 1 here, so secondaryCounter starts at 96.
        secondaryCounter = (primaryCounter + 95) % 128;
    }

    @Override
    public void save(java.lang.Object obj, Bundle bundle) {
        secondaryCounter = (primaryCounter + 69) % 128;
        // At the load values, 1 + 69 = 70 is even, so the plain save at the bottom runs.
        if ((primaryCounter + 69) % 2 != 0) {
            save((T) obj, bundle);
            // Opaque branch: throws ArithmeticException
            int zero = 81 / 0;
            return;
        }
        save((T) obj, bundle);
    }

    public void save(T target, Bundle bundle) {
        secondaryCounter = (primaryCounter + 111) % 128;
        HELPER.putBoolean(bundle, "CurrentConsent", target.ABBI_6);
        secondaryCounter = (primaryCounter + 59) % 128;
        if (!((primaryCounter + 59) % 2 != 0)) {
            return;
        }
        // Opaque branch: throws NullPointerException
        int length = ((java.lang.Object[]) null).length;
    }

    @Override
    public void restore(java.lang.Object obj, Bundle bundle) {
        primaryCounter = (secondaryCounter + 103) % 128;
        // Entering with secondaryCounter 96, 96 + 103 = 199 is odd, so the first branch restores.
        if ((secondaryCounter + 103) % 2 != 0) {
            restore((T) obj, bundle);
        } else {
            restore((T) obj, bundle);
            // Opaque branch: throws ArithmeticException
            int zero = 91 / 0;
        }
        // The typed restore has already moved secondaryCounter, from 96 to 32 in that trace, so 32
        // + 75 = 107 is odd and the method returns.
        primaryCounter = (secondaryCounter + 75) % 128;
        if ((secondaryCounter + 75) % 2 != 0) {
            return;
        }
        // Opaque branch: throws NullPointerException
        int length = ((java.lang.Object[]) null).length;
    }

    public void restore(T target, Bundle bundle) {
        primaryCounter = (secondaryCounter + 43) % 128;
        boolean consent;
        // From secondaryCounter 96, 96 + 43 = 139 is odd, so the else branch reads CurrentConsent
        // and primaryCounter becomes 11.
        if ((secondaryCounter + 43) % 2 == 0) {
            consent = HELPER.getBoolean(bundle, "CurrentConsent");
            // Opaque branch: throws NullPointerException
            ((SgVerifyFragment$$StateSaver) null).superHashCode();
        } else {
            consent = HELPER.getBoolean(bundle, "CurrentConsent");
        }
        target.ABBI_6 = consent;
        secondaryCounter = (primaryCounter + 21) % 128;
        if ((primaryCounter + 21) % 2 == 0) {
            return;
        }
        // Opaque branch: throws ArithmeticException
        int zero = 72 / 0;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
