/*
 * Abstract fragment base that, on its first attach, replaces the host context with a component
 * wrapper built by Escaper, and uses it to run member injection once. The two onAttach overloads
 * share the componentContext and injected fields. Whichever overload runs first creates the
 * wrapper and injects, and later attaches reuse that wrapper. getContext and onGetLayoutInflater
 * then expose the wrapped context, so views and callers see it rather than the raw host context.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class Dependency extends BaseFragment {
    // Obfuscation counters; the parity of each step selects the branch, and some parities throw on purpose.
    private static int flowState;
    private static int flowSeed = 1;
    /**
     * Starts false and is only ever set to true, so inject runs at most once per instance even
     * though both attach paths reach injectIfNeeded.
     */
    private boolean injected;
    /**
     * Null until the first attach and never cleared here, so getContext returns null before
     * onAttach.
     */
    private ContextWrapper componentContext;

    public Dependency() {
        try {
            this.injected = false;
        } catch (IllegalStateException e) {
            throw e;
        }
    }

    @Override
    public void onAttach(Context context) {
        int i = flowSeed + 7;
        flowState = i % 128;
        super.onAttach(context);
        // Only the first attach builds the wrapper. It wraps super.getContext() rather than the
        // context argument.
        if (this.componentContext == null) {
            i = flowState + 41;
            flowSeed = i % 128;
            context = super.getContext();
            this.componentContext = Escaper.createContextWrapper(context, this);
            injectIfNeeded();
            i = flowState + 55;
            flowSeed = i % 128;
        }
        i = flowState + 51;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            i = 38 / 0;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        int i = flowState + 125;
        flowSeed = i % 128;
        ContextWrapper wrapper;
        if (i % 2 == 0) {
            super.onAttach(activity);
            wrapper = this.componentContext;
            i = 27 / 0;
        } else {
            super.onAttach(activity);
            wrapper = this.componentContext;
        }
        boolean differentActivity = false;
        if (wrapper != null) {
            i = flowSeed + 67;
            flowState = i % 128;
            // Reference comparison: a reattach to the same Activity passes, while any other
            // Activity marks the attach as disallowed.
            differentActivity = Escaper.findActivity(wrapper) != activity;
        }
        boolean attachAllowed;
        if (differentActivity) {
            i = flowState + 53;
            flowSeed = i % 128;
            attachAllowed = false;
            i = flowSeed + 63;
            flowState = i % 128;
        } else {
            i = flowSeed + 21;
            flowState = i % 128;
            attachAllowed = true;
        }
        // A wrapper built for one Activity would still point at it after a reattach elsewhere, so
        // the attach is refused instead of reusing a stale context.
        if (!attachAllowed) {
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
                    new Object[0]));
        }
        // Same first-attach setup as the Context overload, reached only when that overload has not
        // already built the wrapper.
        if (this.componentContext == null) {
            i = flowState + 103;
            flowSeed = i % 128;
            Context context = super.getContext();
            this.componentContext = Escaper.createContextWrapper(context, this);
            i = flowState + 17;
            flowSeed = i % 128;
            if (i % 2 == 0) {
                injectIfNeeded();
                ((Object) null).hashCode();
            } else {
                injectIfNeeded();
            }
            i = flowSeed + 39;
            flowState = i % 128;
        }
        i = flowState + 81;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    @Override
    public Context getContext() {
        int i = flowState + 87;
        flowSeed = i % 128;
        // Returns the wrapper instead of the host context, so callers inherit the component
        // wrapping.
        Context context = this.componentContext;
        i = flowSeed + 5;
        flowState = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return context;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int i = flowSeed + 7;
        flowState = i % 128;
        if (i % 2 != 0) {
            ContextWrapper wrapper = Escaper.wrapInflaterContext(super.onGetLayoutInflater(bundle), this);
            LayoutInflater from = LayoutInflater.from(wrapper);
            i = 34 / 0;
            return from;
        } else {
            // Wraps the parent's inflater with this fragment so inflated views get a context tied
            // to this fragment.
            ContextWrapper wrapper = Escaper.wrapInflaterContext(super.onGetLayoutInflater(bundle), this);
            return LayoutInflater.from(wrapper);
        }
    }

    @Override
    protected final void injectIfNeeded() {
        int i = flowSeed + 111;
        flowState = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        // The flag is set before inject runs, so a nested call made during injection skips instead
        // of injecting twice.
        if (!this.injected) {
            i = flowState + 79;
            flowSeed = i % 128;
            this.injected = true;
            // The concrete subclass must also be a UnicodeEscaper and an OAuthProvider, and its
            // component must be a FragmentInjector, or these casts throw ClassCastException.
            Object component = ((UnicodeEscaper) this).generatedComponent();
            ((FragmentInjector) component).inject((OAuthProvider) this);
            i = flowSeed + 31;
            flowState = i % 128;
        }
        i = flowState + 25;
        flowSeed = i % 128;
    }
}
