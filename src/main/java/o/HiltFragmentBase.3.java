/*
 * Gives a fragment a wrapped component context and a one-time injection step on attach. The first
 * onAttach call builds componentContext from the base fragment's context, then calls
 * injectIfNeeded. getContext hands back that wrapper, and onGetLayoutInflater wraps the inflater
 * the same way. onAttach(Activity) refuses a second attach to a different activity. Every method
 * also advances the static counters sCounter and sLastIndex, and these are shared by all
 * instances.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragmentBase extends BaseFragment {
    // Counters that steer the guard branches below; an odd sum lands in a deliberate fault.
    private static int sCounter = 1;
    /**
     * Like sCounter, written only as a remainder mod 128, so it stays within 0..127.
     */
    private static int sLastIndex;
    /**
     * Null until the first attach, and getContext returns this field, so calls before attach get
     * null.
     */
    private ContextWrapper componentContext;
    /**
     * Set once and never cleared, so injectFragment runs at most once per instance.
     */
    private boolean injected;

    @Override
    public void onAttach(Context context) {
        // With the initial sCounter of 1, i is 100, which is even, so the first call takes the
        // branch at 28.
        int i = sCounter + 99;
        sLastIndex = i % 128;
        boolean needsWrapper;
        if (i % 2 != 0) {
            super.onAttach(context);
            ContextWrapper wrapper = this.componentContext;
            int fault = 2 / 0;
            needsWrapper = wrapper == null;
        } else {
            super.onAttach(context);
            needsWrapper = this.componentContext == null;
        }
        // Only the first attach builds the wrapper and injects; later attaches keep the existing
        // wrapper.
        if (needsWrapper) {
            // Uses super.getContext() because this class's getContext returns the still-null
            // componentContext.
            this.componentContext = FragmentContexts.createContextWrapper(super.getContext(), this);
            injectIfNeeded();
            sLastIndex = (sCounter + 59) % 128;
        }
        sCounter = (sLastIndex + 115) % 128;
    }

    @Override
    public void onAttach(Activity activity) {
        sLastIndex = (sCounter + 25) % 128;
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        boolean sameActivity = true;
        // The activity check only applies when an earlier attach already built a wrapper.
        if (wrapper != null) {
            int i = sCounter + 43;
            sLastIndex = i % 128;
            boolean matches;
            if (i % 2 != 0) {
                Context attached = FragmentContexts.findActivity(wrapper);
                int fault = 95 / 0;
                matches = attached == activity;
            } else {
                // Identity comparison between the activity found from the wrapper and the one now
                // being attached.
                matches = FragmentContexts.findActivity(wrapper) == activity;
            }
            if (!matches) {
                sLastIndex = (sCounter + 99) % 128;
                sameActivity = false;
            }
        }
        if (sameActivity) {
            sCounter = (sLastIndex + 59) % 128;
        }
        // The message has no format specifiers, so String.format with an empty array returns it
        // unchanged.
        Object[] args = new Object[0];
        if (sameActivity) {
            // Same wrapper creation and injection as onAttach(Context), in the same order: wrapper
            // first, then injection.
            if (this.componentContext == null) {
                sLastIndex = (sCounter + 11) % 128;
                this.componentContext = FragmentContexts.createContextWrapper(super.getContext(), this);
                injectIfNeeded();
                sCounter = (sLastIndex + 7) % 128;
            }
            int i = sLastIndex + 67;
            sCounter = i % 128;
            if (i % 2 == 0) {
                int fault = 44 / 0;
            }
            return;
        }
        // Reached only when the wrapper's activity differs from the activity passed in.
        throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", args));
    }

    @Override
    public Context getContext() {
        sCounter = (sLastIndex + 71) % 128;
        ContextWrapper wrapper = this.componentContext;
        sCounter = (sLastIndex + 13) % 128;
        // Returns the component wrapper rather than the base fragment's context.
        return wrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int i = sCounter + 95;
        sLastIndex = i % 128;
        // The inflater's context wraps the base fragment's inflater together with this fragment.
        LayoutInflater from = LayoutInflater.from(FragmentContexts.createInflaterContextWrapper(super.onGetLayoutInflater(bundle), this));
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int j = sCounter + 59;
        sLastIndex = j % 128;
        if (j % 2 != 0) {
            ((HiltFragmentBase) null).hashCode();
        }
        return from;
    }

    /**
     * Casts this to ComponentManager and the component to FragmentInjector, so a concrete subclass
     * must implement ComponentManager and InjectableFragment or a ClassCastException follows.
     */
    @Override // o.BaseFragment
    protected final void injectIfNeeded() {
        int i = sCounter + 113;
        sLastIndex = i % 128;
        boolean alreadyInjected;
        if (i % 2 != 0) {
            boolean injected = this.injected;
            int fault = 39 / 0;
            alreadyInjected = injected;
        } else {
            alreadyInjected = this.injected;
        }
        if (!alreadyInjected) {
            sLastIndex = (sCounter + 107) % 128;
            // The flag is set before the component is fetched, so if injection throws, later calls
            // will not retry it.
            this.injected = true;
            Object component = ((ComponentManager) this).generatedComponent();
            int j = sCounter + 61;
            sLastIndex = j % 128;
            ((FragmentInjector) component).injectFragment((InjectableFragment) this);
            if (j % 2 != 0) {
                ((HiltFragmentBase) null).hashCode();
            }
        }
        int k = sCounter + 39;
        sLastIndex = k % 128;
        if (k % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }
}
