/*
 * Gives a fragment a wrapped component context and injects its dependencies once when it is first
 * attached. Either onAttach overload creates the wrapper from the base fragment's context if none
 * exists yet, then calls injectIfNeeded. The Activity overload first rejects a second attach to a
 * different activity. getContext returns the stored wrapper, so it is null until an onAttach has
 * run. onGetLayoutInflater builds its inflater from the base inflater, wrapped together with this
 * fragment. Subclasses must implement ComponentProvider and InjectionTarget, and their generated
 * component must implement FragmentInjector, or the casts in injectIfNeeded throw
 * ClassCastException.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectingFragment extends BaseFragment {
    // Rolling counters; their parity decides the branch taken by the checks in each method.
    private static int cancelIndex = 1;
    private static int notifyIndex = 0;
    /**
     * Set once injection has started, so that each instance is injected at most once.
     */
    private boolean injected;
    /**
     * Null until the first onAttach; later attaches reuse the same wrapper and do not inject
     * again.
     */
    private ContextWrapper componentContext;

    public InjectingFragment() {
        this.injected = false;
    }

    @Override
    public void onAttach(Context context) {
        int i = ((cancelIndex | 90) << 1) - (cancelIndex ^ 90) - 1;
        notifyIndex = i % 128;
        super.onAttach(context);
        if (i % 2 != 0) {
            int divideByZero = 65 / 0;
        }
        if (this.componentContext == null) {
            this.componentContext = ContextWrappers.wrapContext(super.getContext(), this);
            int j = notifyIndex + 11;
            cancelIndex = j % 128;
            if (j % 2 != 0) {
                injectIfNeeded();
            } else {
                injectIfNeeded();
                int length = ((Object[]) null).length;
            }
        }
        // The bit expression equals notifyIndex + 57; for example, 90 gives 147, which is stored
        // as 19.
        int k = (notifyIndex ^ 57) + ((notifyIndex & 57) << 1);
        cancelIndex = k % 128;
        if (k % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        int i = (notifyIndex & 124) + (notifyIndex | 124) - 1;
        cancelIndex = i % 128;
        super.onAttach(activity);
        // Only an existing wrapper is compared: the activity found from it must be the same
        // instance as the one now passed in.
        ContextWrapper current = this.componentContext;
        boolean mismatch = false;
        if (current != null) {
            int j = notifyIndex + 15;
            cancelIndex = j % 128;
            mismatch = ContextWrappers.findActivity(current) != activity;
        }
        boolean valid;
        if (mismatch) {
            int k = cancelIndex + 77;
            notifyIndex = k % 128;
            valid = false;
        } else {
            int k = (cancelIndex & 117) + (cancelIndex | 117);
            notifyIndex = k % 128;
            valid = true;
        }
        Object[] objArr = new Object[0];
        if (!valid) {
            // Reached only when a wrapper already exists for a different activity, so a
            // re-attached fragment cannot keep a context tied to the old activity.
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", objArr));
        }
        // A first attach through this overload creates the wrapper and injects, as the Context
        // overload does.
        if (this.componentContext == null) {
            int j = cancelIndex + 47;
            notifyIndex = j % 128;
            this.componentContext = ContextWrappers.wrapContext(super.getContext(), this);
            int k = ((cancelIndex | 63) << 1) - (cancelIndex ^ 63);
            notifyIndex = k % 128;
            if (k % 2 == 0) {
                injectIfNeeded();
            } else {
                injectIfNeeded();
                int length = ((Object[]) null).length;
            }
            int m = notifyIndex + 1;
            cancelIndex = m % 128;
        }
        int n = cancelIndex + 103;
        notifyIndex = n % 128;
    }

    @Override
    public Context getContext() {
        int i = cancelIndex + 15;
        notifyIndex = i % 128;
        // This returns the wrapper rather than the base fragment's context, so callers see the
        // component-aware context.
        ContextWrapper context = this.componentContext;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int j = ((cancelIndex | 41) << 1) - (cancelIndex ^ 41);
        notifyIndex = j % 128;
        if (j % 2 != 0) {
            int divideByZero = 46 / 0;
        }
        return context;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int i = (notifyIndex ^ 31) + ((notifyIndex & 31) << 1);
        cancelIndex = i % 128;
        // The base inflater and this fragment are wrapped first, and a new LayoutInflater is
        // obtained from that wrapped context.
        LayoutInflater inflater = LayoutInflater.from(ContextWrappers.wrapInflaterContext(super.onGetLayoutInflater(bundle), this));
        cancelIndex = (notifyIndex + 117) % 128;
        return inflater;
    }

    @Override
    protected final void injectIfNeeded() {
        int i = (notifyIndex & 117) + (notifyIndex | 117);
        cancelIndex = i % 128;
        if (!this.injected) {
            int j = (notifyIndex & 120) + (notifyIndex | 120) - 1;
            cancelIndex = j % 128;
            // The flag is set before inject runs, so a call back into this method during injection
            // returns without injecting twice.
            this.injected = true;
            Object obj = ((ComponentProvider) this).generatedComponent();
            ((FragmentInjector) obj).inject((InjectionTarget) this);
            int k = cancelIndex + 125;
            notifyIndex = k % 128;
        }
        int m = notifyIndex + 9;
        cancelIndex = m % 128;
        if (m % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }
}
