/*
 * Gives a fragment a wrapped component context and runs field injection on it once. Either
 * onAttach overload builds componentContext through FragmentContextHelper from the superclass
 * context the first time it is null, then calls injectIfNeeded. injectIfNeeded gets the component
 * from this as a GeneratedComponentHolder and, guarded by the injected flag, lets it inject this
 * fragment. getContext hands back that wrapper, and onGetLayoutInflater wraps the parent inflater
 * the same way. The static counters sFlagsA and sFlagsB are shared by all instances and advanced
 * in every method.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectableFragment extends BaseFragment {
    // Counters updated by every method; their parity picks branches, some of which always throw.
    private static int sFlagsA = 1;
    private static int sFlagsB;
    /**
     * Null until the first attach, then kept for the fragment's life; the Activity overload
     * compares it against later attaches.
     */
    private ContextWrapper componentContext;
    /**
     * Stays true once set, so injection happens at most once per instance however often it is
     * attached.
     */
    private boolean injected;

    public InjectableFragment() {
        try {
            this.injected = false;
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    @Override
    public void onAttach(Context context) {
        // The counters stay in 0..127 through the modulo; with sFlagsB at 0, i is 51, sFlagsA
        // becomes 51 and the odd value takes the else branch.
        int i = sFlagsB + 51;
        sFlagsA = i % 128;
        ContextWrapper contextWrapper;
        if (i % 2 == 0) {
            super.onAttach(context);
            contextWrapper = this.componentContext;
            // always throws ArithmeticException
            int crash = 57 / 0;
        } else {
            super.onAttach(context);
            contextWrapper = this.componentContext;
        }
        // Only the first attach builds the wrapper and injects; later attaches reuse the existing
        // wrapper and skip both.
        if (contextWrapper == null) {
            // The superclass context is used because this class's getContext returns the wrapper,
            // which is still null here.
            this.componentContext = FragmentContextHelper.createContextWrapper(super.getContext(), this);
            int i2 = sFlagsA + 89;
            sFlagsB = i2 % 128;
            if (i2 % 2 != 0) {
                injectIfNeeded();
                // always throws ArithmeticException
                int crash = 99 / 0;
            } else {
                injectIfNeeded();
            }
        }
        int i3 = sFlagsA + 83;
        sFlagsB = i3 % 128;
    }

    @Override
    public void onAttach(Activity activity) {
        int i = sFlagsA + 59;
        sFlagsB = i % 128;
        ContextWrapper contextWrapper;
        if (i % 2 == 0) {
            super.onAttach(activity);
            contextWrapper = this.componentContext;
        } else {
            super.onAttach(activity);
            throw new NullPointerException();
        }
        boolean attachedToSameActivity = true;
        if (contextWrapper != null) {
            int i2 = sFlagsA + 11;
            sFlagsB = i2 % 128;
            // The activity behind the existing wrapper is compared by identity with the one now
            // attaching.
            if (FragmentContextHelper.findActivity(contextWrapper) != activity) {
                int i3 = sFlagsA + 113;
                sFlagsB = i3 % 128;
                int i4 = sFlagsB + 49;
                sFlagsA = i4 % 128;
                attachedToSameActivity = false;
            }
        }
        if (attachedToSameActivity) {
            int i5 = sFlagsB + 123;
            sFlagsA = i5 % 128;
        }
        Object[] objArr = new Object[0];
        // A reattach to a different activity is refused, because the wrapper and everything
        // injected through it belong to the first activity.
        if (!attachedToSameActivity) {
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", objArr));
        }
        // On a first attach through this overload the wrapper is built and injection runs, just as
        // in the Context overload.
        if (this.componentContext == null) {
            int i6 = sFlagsA + 25;
            sFlagsB = i6 % 128;
            this.componentContext = FragmentContextHelper.createContextWrapper(super.getContext(), this);
            int i7 = sFlagsA + 15;
            sFlagsB = i7 % 128;
            injectIfNeeded();
            int i8 = sFlagsA + 117;
            sFlagsB = i8 % 128;
        }
        int i9 = sFlagsB + 47;
        sFlagsA = i9 % 128;
        if (i9 % 2 == 0) {
            // always throws ArithmeticException
            int crash = 99 / 0;
        }
    }

    @Override
    public Context getContext() {
        int i = sFlagsA + 79;
        sFlagsB = i % 128;
        // Returns the component wrapper rather than the superclass context, so callers get null
        // before any attach.
        ContextWrapper contextWrapper = this.componentContext;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        int i2 = sFlagsA + 121;
        sFlagsB = i2 % 128;
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int i = sFlagsB + 87;
        sFlagsA = i % 128;
        // The parent inflater is wrapped in a context from FragmentContextHelper, and a new
        // inflater is built from it so inflated views see that context.
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        LayoutInflater from = LayoutInflater.from(FragmentContextHelper.createInflaterContextWrapper(inflater, this));
        int i2 = sFlagsA + 101;
        sFlagsB = i2 % 128;
        if (i2 % 2 == 0) {
            return from;
        }
        throw new NullPointerException();
    }

    @Override
    protected final void injectIfNeeded() {
        int i = sFlagsA + 91;
        sFlagsB = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        if (!this.injected) {
            // The flag is set before inject runs, so any call made while injection is in progress
            // returns without injecting again.
            this.injected = true;
            // The subclass must implement GeneratedComponentHolder and its component must be a
            // FragmentInjector, otherwise these casts throw ClassCastException.
            FragmentInjector injector = (FragmentInjector) ((GeneratedComponentHolder) this).generatedComponent();
            int i2 = sFlagsB + 67;
            sFlagsA = i2 % 128;
            injector.inject((InjectionTargetFragment) this);
            int i3 = sFlagsA + 11;
            sFlagsB = i3 % 128;
        }
        int i4 = sFlagsB + 43;
        sFlagsA = i4 % 128;
    }
}
