/*
 * Gives a fragment a ContextWrapper built from its base context and runs member injection at most
 * once per instance. Both onAttach overloads create the wrapper on the first attach and then call
 * injectIfNeeded. The Activity overload also rejects a later attach whose wrapper base is a
 * different activity. getContext hands out the wrapper in place of the base context, and
 * onGetLayoutInflater builds its inflater from a context derived from the wrapper. sSeed and sSlot
 * are static, so every instance updates the same pair.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragmentBase extends BaseFragment {
    /**
     * Null until the first onAttach; once set, it is reused by every later attach and returned by
     * getContext.
     */
    private ContextWrapper wrapper;
    /**
     * Guards injectIfNeeded so the inject call happens at most once for this fragment.
     */
    private boolean injected;

    // Counters stepped by every method; some parities deliberately end in a crash.
    private static int sSeed = 1;
    /**
     * Each write reduces the sum modulo 128, so both counters stay within 0..127.
     */
    private static int sSlot = 0;

    public HiltFragmentBase() {
        try {
            HiltFragmentBase obj = this;
            obj.injected = false;
        } catch (Exception e){
            throw e;
        }
    }

    @Override
    public void onAttach(Context context) {
        int i = sSeed + 79;
        sSlot = i % 128;
        super.onAttach(context);
        // The wrapper is built only on the first attach, so injection is triggered once from here
        // and later attaches change nothing.
        if (wrapper == null) {
            sSlot = (sSeed + 43) % 128;
            wrapper = Escaper.INotificationSideChannel(super.getContext(), this);
            int i2 = sSlot + 33;
            sSeed = i2 % 128;
            if (i2 % 2 == 0) {
                injectIfNeeded();
                int length = ((Object[]) null).length;
            } else {
                injectIfNeeded();
            }
        }
        int i3 = sSeed + 51;
        sSlot = i3 % 128;
        if (i3 % 2 != 0) {
            int unused = 81 / 0;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        sSlot = (sSeed + 69) % 128;
        super.onAttach(activity);
        ContextWrapper current = wrapper;
        // Starts true so that with no wrapper yet, the first attach passes the same-context check.
        boolean z = true;
        if (current != null) {
            int i = sSeed + 39;
            sSlot = i % 128;
            Context attached = Escaper.INotificationSideChannel$Default(current);
            if (i % 2 != 0) {
                int unused = 90 / 0;
            }
            // Compares by reference the context recovered from the existing wrapper with the new
            // activity; a different activity means the fragment outlived its original host.
            z = attached == activity;
        }
        if (z) {
            sSlot = (sSeed + 33) % 128;
        } else {
            sSlot = (sSeed + 75) % 128;
        }
        Object[] objArr = new Object[0];
        if (!z) {
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", objArr));
        }
        // Reached when the wrapper is still null, e.g. if this overload runs first; it sets up the
        // wrapper and injection like the Context overload.
        if (wrapper == null) {
            sSlot = (sSeed + 87) % 128;
            wrapper = Escaper.INotificationSideChannel(super.getContext(), this);
            injectIfNeeded();
            sSeed = (sSlot + 121) % 128;
        }
        int i5 = sSeed + 93;
        sSlot = i5 % 128;
        if (i5 % 2 != 0) {
            int unused = 0 / 0;
        }
    }

    @Override
    public Context getContext() {
        int i = sSeed + 119;
        sSlot = i % 128;
        ContextWrapper current = wrapper;
        int i2 = sSlot + 23;
        sSeed = i2 % 128;
        if (i2 % 2 == 0) {
            int unused = 96 / 0;
        }
        // Returns null before the first attach, because the wrapper is assigned only in onAttach.
        return current;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        sSeed = (sSlot + 63) % 128;
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The super inflater is passed with this fragment to Escaper, and LayoutInflater.from
        // yields an inflater bound to the resulting context, so inflated views see that context.
        LayoutInflater from = LayoutInflater.from(Escaper.INotificationSideChannel$Default(inflater, this));
        int i = sSlot + 13;
        sSeed = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return from;
    }

    @Override
    protected final void injectIfNeeded() {
        int i = sSlot + 43;
        sSeed = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
        if (!injected) {
            // The flag is set before inject runs, so an exception from inject does not cause a
            // retry on a later call.
            injected = true;
            // Needs this to be a UnicodeEscaper and an InjectedFragment, and af_() to return a
            // FragmentInjector; otherwise the casts throw ClassCastException.
            Object component = ((UnicodeEscaper) this).af_();
            int i2 = sSlot + 105;
            sSeed = i2 % 128;
            ((FragmentInjector) component).inject((InjectedFragment) this);
            if (i2 % 2 == 0) {
                int unused = 60 / 0;
            }
            sSeed = (sSlot + 53) % 128;
        }
        sSeed = (sSlot + 9) % 128;
    }
}
