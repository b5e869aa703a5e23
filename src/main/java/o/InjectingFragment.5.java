/*
 * Fragment base that, on first attach, wraps its base context in a ContextWrapper from
 * Escaper.INotificationSideChannel and then runs injection once per instance. getContext hands out
 * that wrapper, and onGetLayoutInflater builds inflaters over a wrapper derived from the parent
 * inflater. The Activity overload of onAttach also checks that a repeat attach brings the same
 * context the existing wrapper holds, and throws IllegalStateException otherwise. The static
 * counters sIndex and sState are shared by every instance, and each write keeps them in 0..127
 * through % 128.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectingFragment extends BaseFragment {
    private static int sIndex = 1;

    private static int sState;
    private ContextWrapper contextWrapper;
    /**
     * Guards injectIfNeeded so its injection call runs at most once per instance, even when both
     * onAttach overloads run.
     */
    private boolean injected;

    public InjectingFragment() {
        try {
            this.injected = false;
        } catch (ClassCastException e) {
            throw e;
        }
    }

    @Override
    public void onAttach(Context context) {
        int i = sState + 59;
        sIndex = i % 128;

        super.onAttach(context);

        // Only the first attach creates the wrapper; later attaches keep the existing one and skip
        // injection.
        if (this.contextWrapper == null) {
            int i2 = sState + 117;
            sIndex = i2 % 128;
            // Built from super.getContext() rather than this.getContext(), because the override
            // below returns contextWrapper itself, which is still null at this point.
            this.contextWrapper = Escaper.INotificationSideChannel(super.getContext(), this);
            if (i2 % 2 == 0) {
                // always throws ArithmeticException
                int unused = 49 / 0;
            }
            // Injection comes after the wrapper is stored, so injected code can already reach the
            // wrapped context through getContext.
            injectIfNeeded();
            int i3 = sState + 99;
            sIndex = i3 % 128;
        }
        int i4 = sIndex + 85;
        sState = i4 % 128;
        if (i4 % 2 != 0) {
            // always throws ArithmeticException
            int unused = 93 / 0;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        int i = sState + 49;
        sIndex = i % 128;

        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        if (i % 2 == 0) {
            ((InjectingFragment) null).superHashCode();
        }

        boolean sameContext = true;
        if (wrapper != null) {
            int i2 = sState + 35;
            sIndex = i2 % 128;
            Context attached = Escaper.INotificationSideChannel$Default(wrapper);
            if (i2 % 2 == 0) {
                // always throws ArithmeticException
                int unused = 65 / 0;
            }
            // The check is by reference. Attaching to activity A and then again to A passes, but a
            // second attach with another Activity object B reaches the throw below, even if B is
            // equivalent to A.
            if (attached != activity) {
                int i3 = sState + 47;
                sIndex = i3 % 128;
                sameContext = false;
            }
        }
        if (sameContext) {
            int i4 = sIndex + 43;
            sState = i4 % 128;
        }
        Object[] objArr = new Object[0];
        if (!sameContext) {
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", objArr));
        }

        // On a first attach the wrapper is null, so the check above is skipped and the wrapper is
        // created here instead.
        if (this.contextWrapper == null) {
            int i5 = sIndex + 13;
            sState = i5 % 128;
            this.contextWrapper = Escaper.INotificationSideChannel(super.getContext(), this);
            injectIfNeeded();
            if (i5 % 2 != 0) {
                ((InjectingFragment) null).superHashCode();
            }
            int i6 = sIndex + 107;
            sState = i6 % 128;
        }
        int i7 = sIndex + 103;
        sState = i7 % 128;
    }

    @Override
    public Context getContext() {
        int i = sIndex + 59;
        sState = i % 128;
        if (i % 2 == 0) {
            // Null until onAttach has created the wrapper.
            return this.contextWrapper;
        }
        ContextWrapper wrapper = this.contextWrapper;
        // always throws NullPointerException
        int length = ((Object[]) null).length;
        return wrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int i = sState + 15;
        sIndex = i % 128;

        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The returned inflater is bound to this derived wrapper through LayoutInflater.from, not
        // to the context of the inflater that super returned.
        ContextWrapper wrapper = Escaper.INotificationSideChannel$Default(onGetLayoutInflater, this);

        LayoutInflater from = LayoutInflater.from(wrapper);
        int i2 = sState + 39;
        sIndex = i2 % 128;
        if (i2 % 2 == 0) {
            ((InjectingFragment) null).superHashCode();
        }
        return from;
    }

    @Override
    protected final void injectIfNeeded() {
        int i = sIndex + 63;
        sState = i % 128;
        if (!this.injected) {
            int i2 = sState + 91;
            sIndex = i2 % 128;
            // The flag is set before the injection call, so a re-entrant call made from inside it
            // finds the flag and does nothing. The object must be both a UnicodeEscaper and a
            // PhoneMultiFactorGenerator, or the casts throw ClassCastException.
            this.injected = true;
            ((TwitterAuthProvider) ((UnicodeEscaper) this).af_()).INotificationSideChannel((PhoneMultiFactorGenerator) this);
            int i3 = sState + 73;
            sIndex = i3 % 128;
        }
        int i4 = sIndex + 61;
        sState = i4 % 128;
        if (i4 % 2 != 0) {
            ((InjectingFragment) null).superHashCode();
        }
    }

    // Invoked on a null receiver, which raises a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
