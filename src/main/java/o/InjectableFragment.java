/*
 * Base fragment that replaces its context with a wrapper and performs a one-time injection when it
 * is attached. On the first attach, either onAttach overload builds the wrapper from the
 * superclass context and then calls injectIfNeeded. The Activity overload also checks any existing
 * wrapper against the new activity. getContext returns that wrapper, onGetLayoutInflater inflates
 * through a wrapper of the superclass inflater, and each call also updates the two static
 * counters.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectableFragment extends BaseFragment {
    /**
     * Stays null until the first onAttach, so getContext returns null before then.
     */
    private ContextWrapper contextWrapper;

    /**
     * Set before the component call, so the injection never repeats, even if that call throws.
     */
    private boolean attached;
    // Scrambled counters advanced on every call; some parities lead to deliberate faults.
    private static int notifyState = 1;
    /**
     * Both counters are static and shared by every instance. They stay within 0 to 127, because
     * each update adds a positive constant to a value in that range and then reduces it mod 128.
     */
    private static int lastCancelState;

    public InjectableFragment() {
        attached = false;
    }

    @Override
    public void onAttach(Context context) {
        int i = notifyState + 107;
        lastCancelState = i % 128;
        super.onAttach(context);
        // Only the first attach builds the wrapper and injects, and later attaches keep the
        // existing wrapper.
        if (contextWrapper == null) {
            int i2 = notifyState + 85;
            lastCancelState = i2 % 128;
            contextWrapper = Escaper.INotificationSideChannel(super.getContext(), this);
            injectIfNeeded();
            int i3 = lastCancelState + 15;
            notifyState = i3 % 128;
        }
        int i4 = lastCancelState + 7;
        notifyState = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        int i = notifyState + 77;
        lastCancelState = i % 128;
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = contextWrapper;
        // The wrapper's base context is compared with the new activity by reference, and a
        // mismatch throws instead of keeping a wrapper tied to another activity.
        if (contextWrapper2 != null) {
            int i2 = lastCancelState + 71;
            notifyState = i2 % 128;
            boolean sameContext;
            if (i2 % 2 != 0) {
                sameContext = Escaper.INotificationSideChannel$Default(contextWrapper2) == activity;
            } else {
                Context context = Escaper.INotificationSideChannel$Default(contextWrapper2);
                int i3 = 18 / 0;
                sameContext = context == activity;
            }
            if (!sameContext) {
                int i4 = notifyState + 79;
                lastCancelState = i4 % 128;
                throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]));
            }
        }
        int i5 = notifyState + 53;
        lastCancelState = i5 % 128;
        if (contextWrapper == null) {
            int i6 = lastCancelState + 19;
            notifyState = i6 % 128;
            this.contextWrapper = Escaper.INotificationSideChannel(super.getContext(), this);
            int i7 = notifyState + 5;
            lastCancelState = i7 % 128;
            injectIfNeeded();
            if (i7 % 2 != 0) {
                int i8 = 15 / 0;
            }
        }
        int i9 = notifyState + 117;
        lastCancelState = i9 % 128;
        if (i9 % 2 != 0) {
            int i10 = 99 / 0;
        }
    }

    /**
     * Returns the wrapper rather than the superclass context, so callers see the same context that
     * injection used.
     */
    @Override
    public Context getContext() {
        int i = lastCancelState;
        // XOR plus the shifted AND equals i + 75; for example, 10 gives 65 + 20 = 85.
        int i2 = ((i ^ 75) + ((i & 75) << 1));
        notifyState = i2 % 128;
        ContextWrapper contextWrapper2 = this.contextWrapper;
        int i3 = lastCancelState;
        // Equals i + 67, the OR shifted left minus the XOR.
        int i4 = ((i3 | 67) << 1) - (i3 ^ 67);
        notifyState = i4 % 128;
        int i5 = i4 % 2;
        return contextWrapper2;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        boolean odd;
        int i = notifyState;
        // The XOR plus the shifted common bits equals i + 121, and its parity sets odd.
        int i2 = ((i & ~121) | (~i & 121)) + ((i & 121) << 1);
        lastCancelState = i2 % 128;
        if (i2 % 2 != 0) {
            odd = true;
        } else {
            odd = false;
        }
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater returned is built from this wrapper, so the views it inflates get the
        // wrapper as their context.
        ContextWrapper wrapper = Escaper.INotificationSideChannel$Default(onGetLayoutInflater, this);
        LayoutInflater from = LayoutInflater.from(wrapper);
        if (odd) {
            throw null;
        }
        int i3 = lastCancelState;
        // Equals lastCancelState + 3.
        int i4 = ((i3 & (-4)) | ((~i3) & 3)) + ((i3 & 3) << 1);
        notifyState = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return from;
    }

    @Override
    protected final void injectIfNeeded() {
        int i = lastCancelState;
        // Because (a & b) + (a | b) = a + b, this gives i + 103; for example, 1 gives 0 + 105 - 1
        // = 104.
        int i2 = ((i & 104) + (i | 104)) - 1;
        notifyState = i2 % 128;
        if (!this.attached) {
            int i3 = lastCancelState;
            int i4 = (((i3 | 107) << 1) - (i3 ^ 107));
            notifyState = i4 % 128;
            this.attached = true;
            // Both casts fail with ClassCastException unless the subclass is a UnicodeEscaper and
            // a CrashlyticsController$4$1.
            Object component = ((UnicodeEscaper) this).af_();
            int i5 = lastCancelState;
            // These three steps together give lastCancelState + 37.
            int i6 = (i5 | 37) << 1;
            int i7 = -((i5 & (~37)) | ((~i5) & 37));
            int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
            notifyState = i8 % 128;
            ((CrashlyticsCore) component).cancel((CrashlyticsController$4$1) this);
            int i9 = lastCancelState + 63;
            notifyState = i9 % 128;
        }
        int i10 = notifyState;
        int i11 = i10 & 37;
        // The XOR OR'd with the common bits is i | 37, so the sum is i + 37.
        int i12 = i11 + ((i10 ^ 37) | i11);
        lastCancelState = i12 % 128;
        if (i12 % 2 != 0) {
            int i13 = 27 / 0;
        }
    }
}
