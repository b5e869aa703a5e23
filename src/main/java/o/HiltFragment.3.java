/*
 * Base fragment that, on first attach, stores a ContextWrapper built by
 * Escaper.INotificationSideChannel from the superclass context, then runs a one-time injection
 * through the component that af_() returns. getContext() hands back that stored wrapper, and
 * onGetLayoutInflater() builds its inflater from the superclass inflater. The componentContext and
 * injected fields make both steps happen once per instance. Every method also steps the shared
 * static counters index and state, kept in 0 to 127 by % 128.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragment extends BaseFragment {
    // Counters stepped on every call; their parity picks the branch taken.
    private static int index = 1;
    private static int state;
    private ContextWrapper componentContext;
    private boolean injected = false;

    public HiltFragment() {
    }

    @Override
    public void onAttach(Context context) {
        int i = state;
        // These three steps compute state + 111: i2 is i XOR 111, i3 doubles the shared bits, and
        // (a & b) + (a | b) equals a + b. With state 0 this gives index 111.
        int i2 = (i & ~111) | (~i & 111);
        int i3 = (i & 111) << 1;
        int i4 = (i2 & i3) + (i3 | i2);
        index = i4 % 128;
        i4 %= 2;
        super.onAttach(context);
        // Only the first attach creates the wrapper and injects, and later attaches keep the
        // existing componentContext.
        if (this.componentContext == null) {
            i = (index + 56) - 1;
            state = i % 128;
            i %= 2;
            this.componentContext = Escaper.INotificationSideChannel(super.getContext(), this);
            injectIfNeeded();
            i = state;
            i2 = ((i & 96) + (i | 96)) - 1;
            index = i2 % 128;
            i2 %= 2;
        }
        i = index + 111;
        state = i % 128;
        i %= 2;
    }

    @Override
    public void onAttach(Activity activity) {
        int i = index;
        int i2 = ((((i | 86) << 1) - (i ^ 86)) - 0) - 1;
        state = i2 % 128;
        i2 %= 2;
        super.onAttach(activity);
        // z starts true, so an attach with no stored context passes the check below.
        boolean z = true;
        ContextWrapper contextWrapper = this.componentContext;
        if (contextWrapper != null) {
            i = index;
            i2 = i & 13;
            int i3 = (i2 - ~((i ^ 13) | i2)) - 1;
            state = i3 % 128;
            if (i3 % 2 == 0) {
                // z turns false when the context that Escaper.INotificationSideChannel$Default
                // returns for the stored wrapper is not this same activity object, compared by
                // reference.
                if (Escaper.INotificationSideChannel$Default(contextWrapper) != activity) {
                    z = false;
                }
            } else {
                Context baseContext = Escaper.INotificationSideChannel$Default(contextWrapper);
                Object[] objArr = null;
                int length = objArr.length;
                if (baseContext != activity) {
                    z = false;
                }
            }
        }
        i = state;
        if (z) {
            i2 = (i & 31) + (i | 31);
        } else {
            i2 = (i & 121) + (i | 121);
        }
        index = i2 % 128;
        i2 %= 2;
        Object[] objArr = new Object[0];
        // Throws when an instance that is already attached is attached to another activity, before
        // any field is replaced.
        if (!z) {
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", objArr));
        }
        if (this.componentContext == null) {
            i = index;
            i2 = (i & 9) + (i | 9);
            state = i2 % 128;
            i2 %= 2;
            this.componentContext = Escaper.INotificationSideChannel(super.getContext(), this);
            injectIfNeeded();
            i = index;
            i2 = i & 17;
            i2 = (i2 - ~((i ^ 17) | i2)) - 1;
            state = i2 % 128;
            i2 %= 2;
        }
        i = index;
        i2 = i & 31;
        i2 += (i ^ 31) | i2;
        state = i2 % 128;
        i2 %= 2;
    }

    @Override
    public Context getContext() {
        int i2 = index;
        // Computes index + 63, so index 1 gives state 64.
        int i = ((i2 & 64) + (i2 | 64) + 0) - 1;
        state = i % 128;
        if (i % 2 != 0) {
            Context context = this.componentContext;
            Object[] objArr = null;
            int length = objArr.length;
            return context;
        }
        // Is null until an onAttach call has stored the wrapper.
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        boolean z = true;
        int i = state;
        int i2 = i & 9;
        i2 = (((i ^ 9) | i2) << 1) - ((i | 9) & ~i2);
        index = i2 % 128;
        i2 %= 2;
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // LayoutInflater.from builds a new inflater over the context that
        // Escaper.INotificationSideChannel$Default derives from the superclass inflater and this
        // fragment.
        onGetLayoutInflater = LayoutInflater.from(Escaper.INotificationSideChannel$Default(onGetLayoutInflater, this));
        i = index;
        i2 = i + 31;
        state = i2 % 128;
        if (i2 % 2 != 0) {
            z = false;
        }
        if (z) {
            return onGetLayoutInflater;
        }
        Object[] objArr = null;
        int length = objArr.length;
        return onGetLayoutInflater;
    }

    @Override
    protected final void injectIfNeeded() {
        int i = state;
        int i2 = (i & 59) + (i | 59);
        index = i2 % 128;
        boolean z;
        if (i2 % 2 != 0) {
            // z is true only while injection has not yet run.
            z = !this.injected;
        } else {
            boolean wasInjected = this.injected;
            Object[] objArr = null;
            int length = objArr.length;
            z = !wasInjected;
        }
        if (z) {
            i = index;
            i2 = i & 119;
            int i3 = (i ^ 119) | i2;
            i2 = (i2 & i3) + (i3 | i2);
            state = i2 % 128;
            i2 %= 2;
            // The flag is set before inject runs, so any later call from either onAttach overload
            // skips this block.
            this.injected = true;
            // Needs this instance to be a UnicodeEscaper and a BrowserFragment, and its component
            // to be a BrowserFragmentInjector, or the casts throw ClassCastException.
            Object component = ((UnicodeEscaper) this).af_();
            i = state;
            i2 = i & 31;
            i2 += (i ^ 31) | i2;
            index = i2 % 128;
            if (i2 % 2 == 0) {
                ((BrowserFragmentInjector) component).inject((BrowserFragment) this);
                Object[] objArr = null;
                int length = objArr.length;
            } else {
                ((BrowserFragmentInjector) component).inject((BrowserFragment) this);
            }
        }
        i = state;
        // Computes state + 118, then ~x + 2x, which equals x - 1, so index becomes (state + 117) %
        // 128.
        i2 = (i ^ 118) + ((i & 118) << 1);
        i2 = ~i2 + (i2 << 1);
        index = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 67 / 0;
        }
    }
}
