/*
 * Abstract fragment base that, on first attach, swaps its context for a wrapper built by
 * FragmentContexts and then runs a one-time injection through the component from
 * generatedComponent. Both onAttach overloads create the wrapper only while the field is null and
 * call injectIfNeeded right after, so the wrapper exists before injection. getContext returns that
 * wrapper, and onGetLayoutInflater builds its inflater from a wrapped inflater context. The
 * Activity overload also rejects a later attach whose activity differs from the one found behind
 * the stored wrapper.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectableFragment extends BaseFragment {
    // Counters updated on every call; the parity of each new value picks between the
    // normal path and one that faults on purpose.
    private static int sCount = 0;
    private static int sIndex = 1;
    /**
     * Null until the first attach and then kept for this instance's life, so getContext returns
     * null before any attach.
     */
    private ContextWrapper contextWrapper;
    /**
     * Set before the injector runs, so injection is never retried, even if the first attempt
     * throws.
     */
    private boolean injected = false;

    public InjectableFragment() {
    }

    @Override
    public void onAttach(Context context) {
        int next = sCount + 93;
        sIndex = next % 128;
        super.onAttach(context);
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
        if (contextWrapper == null) {
            next = sCount + 93;
            sIndex = next % 128;
            // The wrapper is built from super.getContext(), because this class's own getContext
            // would return the still-null wrapper.
            contextWrapper = FragmentContexts.wrapContext(super.getContext(), this);
            next = sIndex + 83;
            sCount = next % 128;
            injectIfNeeded();
            if (next % 2 != 0) {
                int quotient = 45 / 0;
            }
        }
        next = sIndex + 5;
        sCount = next % 128;
    }

    @Override
    public void onAttach(Activity activity) {
        int next = sIndex + 15;
        sCount = next % 128;
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        boolean sameContext = true;
        if (wrapper != null) {
            next = sCount + 73;
            sIndex = next % 128;
            Context attached = FragmentContexts.findActivity(wrapper);
            if (next % 2 == 0) {
                int quotient = 30 / 0;
            }
            // Compared by reference, so reattaching a kept instance to a new activity gives false
            // and leads to the exception below.
            sameContext = attached == activity;
        }
        next = sCount + (sameContext ? 39 : 13);
        sIndex = next % 128;
        if (!sameContext) {
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
                    new Object[0]));
        }
        if (contextWrapper == null) {
            next = sCount + 17;
            sIndex = next % 128;
            contextWrapper = FragmentContexts.wrapContext(super.getContext(), this);
            next = sCount + 109;
            sIndex = next % 128;
            injectIfNeeded();
            if (next % 2 == 0) {
                int quotient = 80 / 0;
            }
            next = sCount + 43;
            sIndex = next % 128;
        }
        next = sIndex + 111;
        sCount = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    @Override
    public Context getContext() {
        int next = sIndex + 63;
        sCount = next % 128;
        ContextWrapper wrapper = contextWrapper;
        next = sIndex + 3;
        sCount = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        return wrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int next = sIndex + 29;
        sCount = next % 128;
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater see the fragment-wrapped context instead of
        // the plain one from super.
        LayoutInflater wrapped = LayoutInflater.from(FragmentContexts.wrapInflaterContext(inflater, this));
        next = sCount + 87;
        sIndex = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
        return wrapped;
    }

    @Override
    protected final void injectIfNeeded() {
        int next = sCount + 63;
        sIndex = next % 128;
        if (!injected) {
            next = sIndex + 1;
            sCount = next % 128;
            injected = true;
            // Both casts require the concrete subclass to implement ComponentHolder and to be an
            // InjectedFragment; otherwise a ClassCastException is thrown.
            Object component = ((ComponentHolder) this).generatedComponent();
            next = sCount + 119;
            sIndex = next % 128;
            ((FragmentInjector) component).injectFragment((InjectedFragment) this);
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }
        next = sCount + 115;
        sIndex = next % 128;
    }
}
