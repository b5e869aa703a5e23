/*
 * Attaches the fragment to a wrapper context and runs member injection once per instance. On the
 * first attach, either onAttach overload builds the wrapper with ContextHelper from the superclass
 * context and then calls injectIfNeeded. getContext returns that wrapper, and onGetLayoutInflater
 * builds the inflater from a wrapper around the superclass inflater. The Activity overload rejects
 * a later attach to a different context. Both static counters are kept in the range 0 to 127.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectableFragment extends FragmentBase {
    // State counters mixed on every call; some parities lead into throwing branches.
    private static int sideChannelState = 1;
    private static int cancelState;
    /**
     * Stays null until the first attach, so getContext returns null before then.
     */
    private ContextWrapper contextWrapper;
    /**
     * Once true, it stays true for the life of the instance.
     */
    private boolean injected;

    @Override
    public void onAttach(Context context) {
        cancelState = (sideChannelState + 79) % 128;
        super.onAttach(context);
        // A repeated attach keeps the existing wrapper and does not inject again.
        if (this.contextWrapper == null) {
            sideChannelState = (cancelState + 27) % 128;
            this.contextWrapper = ContextHelper.createContextWrapper(super.getContext(), this);
            injectIfNeeded();
            sideChannelState = (cancelState + 109) % 128;
        }
        sideChannelState = (cancelState + 65) % 128;
    }

    @Override
    public void onAttach(Activity activity) {
        // Stays true unless a wrapper already exists and its unwrapped context is not the same
        // object as the activity.
        boolean z = true;
        sideChannelState = (cancelState + 7) % 128;
        super.onAttach(activity);
        if (this.contextWrapper != null) {
            int attachState = sideChannelState + 81;
            cancelState = attachState % 128;
            Context context = ContextHelper.unwrapContext(this.contextWrapper);
            if (attachState % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            // This is a reference comparison, so an equal but distinct context still counts as
            // different.
            if (context != activity) {
                sideChannelState = (cancelState + 41) % 128;
                cancelState = (sideChannelState + 23) % 128;
                z = false;
            }
        }
        if (z) {
            sideChannelState = (cancelState + 71) % 128;
        }
        Object[] objArr = new Object[0];
        if (!z) {
            // The message has no format specifiers, so the empty argument array leaves it
            // unchanged.
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", objArr));
        }
        if (this.contextWrapper == null) {
            cancelState = (sideChannelState + 99) % 128;
            this.contextWrapper = ContextHelper.createContextWrapper(super.getContext(), this);
            injectIfNeeded();
            cancelState = (sideChannelState + 79) % 128;
        }
        int finalState = sideChannelState + 1;
        cancelState = finalState % 128;
        if (finalState % 2 != 0) {
            ((InjectableFragment) null).superHashCode();
        }
    }

    @Override
    public Context getContext() {
        Context context;
        cancelState = (sideChannelState + 125) % 128;
        context = this.contextWrapper;
        int state = sideChannelState + 71;
        cancelState = state % 128;
        if (state % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return context;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        sideChannelState = (cancelState + 59) % 128;
        LayoutInflater from = LayoutInflater.from(ContextHelper.createInflaterWrapper(super.onGetLayoutInflater(bundle), this));
        cancelState = (sideChannelState + 63) % 128;
        return from;
    }

    @Override
    protected final void injectIfNeeded() {
        int state = sideChannelState + 121;
        cancelState = state % 128;
        if (state % 2 != 0) {
            int quotient = 66 / 0;
        }
        // The flag is set before inject runs, so a re-entrant call or a failing inject will not
        // cause a second injection.
        if (!this.injected) {
            cancelState = (sideChannelState + 59) % 128;
            this.injected = true;
            // The casts throw ClassCastException unless the concrete subclass implements
            // ComponentProvider and InjectionTargetFragment.
            FragmentInjector injector = (FragmentInjector) ((ComponentProvider) this).generatedComponent();
            sideChannelState = (cancelState + 75) % 128;
            injector.inject((InjectionTargetFragment) this);
            sideChannelState = (cancelState + 1) % 128;
        }
        cancelState = (sideChannelState + 15) % 128;
    }

    /**
     * Calls the superclass hashCode directly, so an override in a subclass is bypassed.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
