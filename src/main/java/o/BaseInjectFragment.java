/*
 * An abstract fragment base that, on its first attach, builds a component context from the
 * superclass context and runs a one-time injection through a component object cast to
 * FragmentInjector. Both onAttach overloads share the componentContext field, which getContext
 * returns. The Activity overload throws if a context already exists and the value derived from it
 * is not the given activity.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class BaseInjectFragment extends BaseFragment {
    // Context wrapper created on first attach; null until then.
    private ContextWrapper componentContext;

    /**
     * Guards injectIfNeeded so the injector runs at most once per instance.
     */
    private boolean injected;

    public BaseInjectFragment() {
        injected = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the first attach builds the context and injects; later attaches keep the existing
        // one.
        if (!(this.componentContext != null)) {
            componentContext = Escaper.INotificationSideChannel(super.getContext(), this);
            injectIfNeeded();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A fragment may only be re-attached to the activity it was first attached to.
        final boolean b = this.componentContext == null
                || Escaper.INotificationSideChannel$Default(componentContext) == activity;

        if (!b) {
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments" +
                        " should not be retained."));
        }
        if (!(this.componentContext != null)) {
            componentContext = Escaper.INotificationSideChannel(super.getContext(), this);
            injectIfNeeded();
        }
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach.
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(Escaper.INotificationSideChannel$Default(inflater, this));
    }

    @Override
    protected final void injectIfNeeded() {
        if (!this.injected) {
            // Set before injecting, so a re-entrant call or a throwing inject does not run it
            // again.
            this.injected = true;
            final Object componentObject = ((UnicodeEscaper) this).af_();
            ((FragmentInjector) componentObject).inject((InjectedFragment) this);
        }
    }
}
