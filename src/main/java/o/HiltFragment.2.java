/*
 * Gives a fragment a wrapped context and one-time injection when it attaches. Both onAttach
 * overloads build componentContext from the superclass context on the first attach and then call
 * injectIfNeeded, so later attaches reuse the same wrapper. The Activity overload also rejects a
 * reattach whose wrapper resolves to a different activity. getContext hands out that wrapper
 * instead of the superclass context, and onGetLayoutInflater returns an inflater built over a
 * context wrapped from the superclass inflater.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragment extends BaseFragment {
    private static int pathCounter = 1;
    private static int pathSeed = 0;
    /**
     * Created by the first onAttach and kept afterwards; it is null until then, so getContext
     * returns null before attach.
     */
    private ContextWrapper componentContext;
    /**
     * Guards injectIfNeeded so inject runs at most once per instance, even though both onAttach
     * overloads reach it.
     */
    private boolean injected;

    public HiltFragment() {
        this.injected = false;
    }

    @Override
    public void onAttach(Context context) {
        int seed = pathSeed;
        pathCounter = (((seed | 35) << 1) - (seed ^ 35)) % 128;
        // The superclass attach runs first so that super.getContext() is available to wrap below.
        super.onAttach(context);
        // Only the first attach builds the wrapper; on a repeat call the existing one is kept.
        if (this.componentContext == null) {
            seed = pathSeed;
            int next = ((seed | 31) << 1) - (seed ^ 31);
            pathCounter = next % 128;
            this.componentContext = FragmentContexts.wrapContext(super.getContext(), this);
            injectIfNeeded();
            // an even path ends in a null dereference
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            seed = pathCounter;
            pathSeed = ((seed ^ 45) + ((seed & 45) << 1)) % 128;
        }
        seed = pathCounter;
        pathSeed = ((seed & 77) + (seed | 77)) % 128;
    }

    @Override
    public void onAttach(Activity activity) {
        int seed = pathSeed;
        int next = ((seed & 12) + (seed | 12)) - 1;
        pathCounter = next % 128;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean mismatchChecked = false;
        boolean proceed = true;
        if (contextWrapper != null) {
            seed = pathSeed;
            pathCounter = ((seed ^ 111) + ((seed & 111) << 1)) % 128;
            // A wrapper from an earlier attach must resolve to this same activity; the comparison
            // is by reference, so a different activity instance fails the check.
            if (FragmentContexts.findActivity(contextWrapper) != activity) {
                seed = pathCounter;
                next = (seed ^ 125) + ((seed & 125) << 1);
                pathSeed = next % 128;
                proceed = false;
                mismatchChecked = true;
            }
        }
        if (!mismatchChecked) {
            seed = pathSeed;
            next = (((seed | 98) << 1) - (seed ^ 98)) - 1;
            pathCounter = next % 128;
        }
        Object[] noArgs = new Object[0];
        // Throwing here leaves the existing wrapper and the injected flag unchanged.
        if (!proceed) {
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", noArgs));
        }
        if (this.componentContext == null) {
            seed = pathSeed;
            pathCounter = (((seed | 95) << 1) - (seed ^ 95)) % 128;
            this.componentContext = FragmentContexts.wrapContext(super.getContext(), this);
            injectIfNeeded();
            seed = pathSeed;
            pathCounter = ((seed & 63) + (seed | 63)) % 128;
        }
        seed = pathCounter;
        next = ((seed | 123) << 1) - (seed ^ 123);
        pathSeed = next % 128;
        if (next % 2 != 0) {
            int trap = 71 / 0;
        }
    }

    @Override
    public Context getContext() {
        int seed = pathCounter;
        pathSeed = (((seed | 51) << 1) - (seed ^ 51)) % 128;
        // Returns the wrapper rather than super.getContext(), so callers using this fragment's
        // context see the wrapped context.
        ContextWrapper contextWrapper = this.componentContext;
        seed = pathSeed;
        int next = (seed ^ 123) + ((seed & 123) << 1);
        pathCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 56 / 0;
        }
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int seed = pathCounter;
        pathSeed = ((seed & 3) + (seed | 3)) % 128;
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The superclass inflater's context is wrapped and a new inflater is created from it, so
        // views inflated through this fragment see the wrapped context.
        LayoutInflater wrappedInflater = LayoutInflater.from(FragmentContexts.wrapInflaterContext(inflater, this));
        seed = pathCounter;
        int next = ((seed | 99) << 1) - (seed ^ 99);
        pathSeed = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return wrappedInflater;
    }

    @Override
    protected final void injectIfNeeded() {
        int seed = pathSeed;
        int next = (seed & 119) + (seed | 119);
        pathCounter = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (!this.injected) {
            // The flag is set before inject is called, so if inject throws, the exception
            // propagates and later calls do not retry injection.
            this.injected = true;
            // The subclass must implement ComponentProvider and its component must implement
            // FragmentInjector, or these casts throw ClassCastException.
            Object component = ((ComponentProvider) this).component();
            seed = pathCounter;
            pathSeed = (seed + 113) % 128;
            try {
                ((FragmentInjector) component).inject((InjectedFragment) this);
                seed = pathCounter;
                pathSeed = ((seed & 123) + (seed | 123)) % 128;
            } catch (Exception e) {
                throw e;
            }
        }
        seed = pathSeed;
        next = (seed & 97) + (seed | 97);
        pathCounter = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }
}
