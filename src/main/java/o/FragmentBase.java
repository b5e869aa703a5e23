/*
 * Fragment base that wraps the host context through Escaper on first attach and runs member
 * injection once. Both onAttach overloads wrap and inject only while componentContext is still
 * null, so either may arrive first. The Activity overload also rejects a re-attach whose unwrapped
 * context differs from the new activity.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class FragmentBase extends BaseFragment {
    private boolean injected;
    /**
     * Stays null until the first onAttach, so getContext returns null before attachment.
     */
    private ContextWrapper componentContext;

    public FragmentBase() {
        this.injected = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.componentContext == null) {
            this.componentContext = Escaper.INotificationSideChannel(super.getContext(), this);
            injectIfNeeded();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        int contextMatches;
        boolean mismatch = true;
        super.onAttach(activity);
        if (this.componentContext != null) {
            // Once a wrapped context exists, the context Escaper unwraps from it must be the very
            // activity passed now; a first attach always passes this check.
            if (Escaper.INotificationSideChannel$Default(this.componentContext) != activity) {
                contextMatches = 0;
            } else {
                contextMatches = 1;
            }
        } else {
            contextMatches = 1;
        }
        Object[] formatArgs = new Object[0];
        if (contextMatches != 0) {
            mismatch = false;
        }
        if (mismatch) {
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", formatArgs));
        }
        if (this.componentContext == null) {
            this.componentContext = Escaper.INotificationSideChannel(super.getContext(), this);
            injectIfNeeded();
        }
    }

    @Override
    public Context getContext() {
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // LayoutInflater.from is given the context Escaper derives from the parent inflater and
        // this fragment.
        return LayoutInflater.from(Escaper.INotificationSideChannel$Default(onGetLayoutInflater, this));
    }

    // Runs the generated member injection only once.
    @Override
    protected final void injectIfNeeded() {
        // The flag is set before inject runs, so a re-entrant call during injection does nothing.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) ((UnicodeEscaper) this).af_()).inject((InjectedFragment) this);
        }
    }
}
