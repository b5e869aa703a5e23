/*
 * Copies three fields of the target into an Android Bundle and back: restart_6 under FirstTry,
 * getApp_5 under GiveConsent and clearPrivateUserAttributes_5 under NotesUrl. The state library
 * calls the untyped save and restore, which cast the object to T and forward to the typed
 * overloads that use the shared InjectionHelper. Every save and restore path steps two static
 * counters modulo 128, and their parity picks the branch after each step.
 */
package sg.zentanix.fragment;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

import o.doBackward;

public class RemoteAuthFragment$$StateSaver<T extends doBackward> extends Injector.Object {
    /**
     * Built once at class load; every Bundle read and write in this class goes through it.
     */
    private static final InjectionHelper HELPER;
    // Counters driving the obfuscator's opaque branches
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    private static final HashMap<String, Bundler<?>> BUNDLERS;

    // Rethrows any throwable without declaring it
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The RuntimeException return type lets callers write throw rethrow(e), which tells the
        // compiler the caller ends there; the method itself always throws the object it was given.
        throw (E) thrown;
    }

    static {
        BUNDLERS = new HashMap<>();
        HELPER = new InjectionHelper("sg.zentanix.fragment.RemoteAuthFragment$$StateSaver", BUNDLERS);
        primaryCounter = (secondaryCounter + 1) % 128;
        // After class load primaryCounter is 11, since secondaryCounter is still 0 and this
        // assignment replaces the previous one.
        primaryCounter = (secondaryCounter + 11) % 128;
    }

    @Override
    public void restore(java.lang.Object obj, Bundle bundle) {
        try {
            primaryCounter = (secondaryCounter + 77) % 128;
            // From the post-load state, primaryCounter becomes 77 and 77 is odd, so the first
            // restore goes straight to the plain call below.
            if ((secondaryCounter + 77) % 2 == 0) {
                restore((T) obj, bundle);
                // Opaque branch: throws NullPointerException
                ((RemoteAuthFragment$$StateSaver) null).superHashCode();
                return;
            }
            restore((T) obj, bundle);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    @Override
    public void save(java.lang.Object obj, Bundle bundle) {
        try {
            secondaryCounter = (primaryCounter + 79) % 128;
            save((T) obj, bundle);
            secondaryCounter = (primaryCounter + 111) % 128;
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    public void save(T target, Bundle bundle) {
        try {
            secondaryCounter = (primaryCounter + 107) % 128;
            // With primaryCounter 11, 11 + 107 = 118 is even, so the first branch writes FirstTry.
            if (!((primaryCounter + 107) % 2 != 0)) {
                HELPER.putBoolean(bundle, "FirstTry", target.restart_6);
            } else {
                HELPER.putBoolean(bundle, "FirstTry", target.restart_6);
                // Opaque branch: throws NullPointerException
                ((RemoteAuthFragment$$StateSaver) null).superHashCode();
            }
            HELPER.putBoxedBoolean(bundle, "GiveConsent", target.getApp_5);
            primaryCounter = (secondaryCounter + 91) % 128;
            HELPER.putString(bundle, "NotesUrl", target.clearPrivateUserAttributes_5);
            secondaryCounter = (primaryCounter + 3) % 128;
            if (!((primaryCounter + 3) % 2 != 0)) {
                return;
            }
            ((RemoteAuthFragment$$StateSaver) null).superHashCode();
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    public void restore(T target, Bundle bundle) {
        secondaryCounter = (primaryCounter + 21) % 128;
        target.restart_6 = HELPER.getBoolean(bundle, "FirstTry");
        primaryCounter = (secondaryCounter + 75) % 128;
        // Tracing the first restore after load, secondaryCounter is 98 here, and 98 + 75 = 173 is
        // odd, so the branch that only reads GiveConsent runs.
        int i = (secondaryCounter + 75) % 2;
        if (i != 0) {
            target.getApp_5 = HELPER.getBoxedBoolean(bundle, "GiveConsent");
        } else {
            target.getApp_5 = HELPER.getBoxedBoolean(bundle, "GiveConsent");
            // Opaque branch: throws ArithmeticException
            int zero = 9 / 0;
        }
        primaryCounter = (secondaryCounter + 21) % 128;
        target.clearPrivateUserAttributes_5 = HELPER.getString(bundle, "NotesUrl");
        secondaryCounter = (primaryCounter + 71) % 128;
        // Continuing that trace, primaryCounter is 119 and 119 + 71 = 190 is even, so the method
        // returns here.
        int k = (primaryCounter + 71) % 2;
        if (!(k != 0)) {
            return;
        }
        ((RemoteAuthFragment$$StateSaver) null).superHashCode();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
