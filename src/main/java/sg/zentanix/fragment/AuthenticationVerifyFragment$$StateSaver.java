/*
 * Copies a MultiFactor target's currentView and errorState fields into an Android Bundle under
 * "CurrentView" and "ErrorState", and reads them back, through the state library's
 * InjectionHelper. The Object-typed save and restore overrides cast the target and hand off to the
 * typed overloads, which do the Bundle work. Two static counters, primaryCounter and
 * secondaryCounter, are shared by every method and rewritten on each call, and their parity picks
 * branches, so a call's path depends on earlier calls.
 */
package sg.zentanix.fragment;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

import o.MultiFactor;

/**
 * T is bounded by MultiFactor so the typed overloads can read and write its fields directly.
 */
public class AuthenticationVerifyFragment$$StateSaver<T extends MultiFactor> extends Injector.Object {

    private static int primaryCounter = 1;

    /**
     * Handed to the helper at class load; this class adds no custom bundlers to it.
     */
    private static final HashMap<String, Bundler<?>> BUNDLERS;
    private static final InjectionHelper HELPER;

    private static int secondaryCounter;

    static {
        BUNDLERS = new HashMap<>();
        HELPER = new InjectionHelper("sg.zentanix.fragment.AuthenticationVerifyFragment$$StateSaver", BUNDLERS);

        // (a|b)<<1 minus (a^b) equals a+b, so from primaryCounter 1 this is 1+23 = 24; 24 is even,
        // so the branch below is skipped at class load.
        int i = ((primaryCounter | 0x17) << 1) - (primaryCounter ^ 0x17);
        secondaryCounter = i % 128;
        if (i % 2 != 0) {
            // Deliberate null dereference: always throws NullPointerException
            AuthenticationVerifyFragment$$StateSaver<?> missing = null;
            missing.hashCode();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void restore(java.lang.Object target, Bundle state) {
        // (a&b)+(a|b) equals a+b, so i is primaryCounter+0x68-1; from 1 that is 104, even, taking
        // the plain path.
        int i = (primaryCounter & 0x68) + (primaryCounter | 0x68) - 1;
        secondaryCounter = i % 128;
        if (i % 2 != 0) {
            restore((T) (MultiFactor) target, state);
            // Deliberate null dereference: always throws NullPointerException
            java.lang.Object[] missing = null;
            int length = missing.length;
        } else {
            restore((T) (MultiFactor) target, state);
        }
        int i2 = primaryCounter + 99;
        secondaryCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void save(java.lang.Object target, Bundle state) {
        // (a^b)+((a&b)<<1) also equals a+b: from 1 this gives 102, even.
        int i = (primaryCounter ^ 0x65) + ((primaryCounter & 0x65) << 1);
        secondaryCounter = i % 128;
        if (i % 2 != 0) {
            save((T) (MultiFactor) target, state);
            // Deliberate null dereference: always throws NullPointerException
            AuthenticationVerifyFragment$$StateSaver<?> missing = null;
            missing.hashCode();
        } else {
            save((T) (MultiFactor) target, state);
        }
        // This writes primaryCounter, which later save and restore calls read.
        int i2 = ((secondaryCounter | 0x67) << 1) - (secondaryCounter ^ 0x67);
        primaryCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    public void save(T target, Bundle state) {
        int i = primaryCounter + 5 - 1;
        // i|-1 is always -1, so this is i-1, making i1 primaryCounter+3.
        int i1 = (i & ~0) + (i | -1);
        secondaryCounter = i1 % 128;
        int i2 = i1 % 2;
        // These keys must match the ones restore reads, or the values come back as defaults.
        HELPER.putInt(state, "CurrentView", target.currentView);

        int i3 = primaryCounter + 65;
        secondaryCounter = i3 % 128;
        int i4 = i3 % 2;
        HELPER.putBoolean(state, "ErrorState", target.errorState);

        int i5 = primaryCounter + 66;
        int i6 = (i5 & ~0) + (i5 | -1);
        secondaryCounter = i6 % 128;
        int i7 = i6 % 2;
    }

    public void restore(T target, Bundle state) {
        int i = secondaryCounter;
        int i2 = (i & 55) + (i | 55);
        primaryCounter = i2 % 128;
        int i3 = i2 % 2;
        int currentView = HELPER.getInt(state, "CurrentView");

        int i4 = secondaryCounter;
        int i5 = ((i4 | 17) << 1) - (i4 ^ 17);
        primaryCounter = i5 % 128;
        // The field is set before the parity check below, so it holds the restored value even when
        // that branch is taken.
        target.currentView = currentView;
        if (i5 % 2 == 0) {
            // Deliberate null dereference: always throws NullPointerException
            AuthenticationVerifyFragment$$StateSaver<?> missing = null;
            missing.hashCode();
        }

        int i6 = secondaryCounter;
        int i7 = (i6 & 49) + (i6 | 49);
        primaryCounter = i7 % 128;
        target.errorState = HELPER.getBoolean(state, "ErrorState");
        if (i7 % 2 == 0) {
            // Deliberate null dereference: always throws NullPointerException
            java.lang.Object[] missing = null;
            int length = missing.length;
        }
    }
}
