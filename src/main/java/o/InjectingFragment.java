/*
 * Gives a fragment a context wrapped by Escaper.wrapContext and runs member injection on it once.
 * Both onAttach overloads call super first, build the wrapper only if none exists yet, and then
 * call injectIfNeeded. getContext and onGetLayoutInflater then expose the wrapped context instead
 * of the base one. The Activity overload also refuses a later attach to a different activity than
 * the one the existing wrapper belongs to.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectingFragment extends BaseFragment {
    // Shared counters; their parity selects between the regular and the throwing branches.
    private static int marker = 1;
    private static int sequence;
    /**
     * Null until the first attach and kept across later attaches, so getContext returns null
     * before onAttach.
     */
    private ContextWrapper componentContext;
    /**
     * Set before inject is called, so a repeated injectIfNeeded call skips injection.
     */
    private boolean injected;

    public InjectingFragment() {
        this.injected = false;
    }

    @Override
    public void onAttach(Context context) {
        boolean needsContext;
        int i = sequence + 37;
        marker = i % 128;
        if (i % 2 != 0) {
            super.onAttach(context);
            needsContext = this.componentContext == null;
        } else {
            super.onAttach(context);
            ContextWrapper current = this.componentContext;
            int length = ((Object[]) null).length;
            needsContext = current == null;
        }
        if (needsContext) {
            // Built after super.onAttach so that super.getContext() already holds the host
            // context; injection comes next and can rely on getContext being non-null.
            this.componentContext = Escaper.wrapContext(super.getContext(), this);
            marker = (sequence + 3) % 128;
            injectIfNeeded();
            marker = (sequence + 3) % 128;
        }
        int j = marker + 53;
        sequence = j % 128;
        if (j % 2 != 0) {
            int quotient = 46 / 0;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        boolean attachedElsewhere;
        int i = marker + 101;
        sequence = i % 128;
        ContextWrapper current;
        if (i % 2 != 0) {
            super.onAttach(activity);
            current = this.componentContext;
            int length = ((Object[]) null).length;
        } else {
            super.onAttach(activity);
            current = this.componentContext;
        }
        // A wrapper from an earlier attach whose activity differs from the new one means the
        // instance was kept and reattached elsewhere, which leads to the exception below.
        if (current != null && Escaper.findActivity(current) != activity) {
            marker = (sequence + 27) % 128;
            sequence = (marker + 45) % 128;
            attachedElsewhere = true;
        } else {
            marker = (sequence + 11) % 128;
            attachedElsewhere = false;
        }
        Object[] objArr = new Object[0];
        if (attachedElsewhere) {
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", objArr));
        }
        // Only the first attach creates the wrapper and injects; a reattach to the same activity
        // keeps both.
        if (this.componentContext == null) {
            marker = (sequence + 29) % 128;
            this.componentContext = Escaper.wrapContext(super.getContext(), this);
            int j = sequence + 97;
            marker = j % 128;
            injectIfNeeded();
            if (j % 2 == 0) {
                ((InjectingFragment) null).hashCode();
            }
            marker = (sequence + 73) % 128;
        }
        int k = sequence + 27;
        marker = k % 128;
        if (k % 2 == 0) {
            int quotient = 7 / 0;
        }
    }

    @Override
    public Context getContext() {
        marker = (sequence + 115) % 128;
        ContextWrapper contextWrapper = this.componentContext;
        sequence = (marker + 37) % 128;
        // Callers get the wrapper rather than the base context.
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int i = marker + 19;
        sequence = i % 128;
        // The inflater from super is wrapped with this fragment, and a fresh inflater is built
        // over that wrapper so inflated views see it as their context.
        LayoutInflater inflater = LayoutInflater.from(Escaper.wrapInflaterContext(super.onGetLayoutInflater(bundle), this));
        if (i % 2 != 0) {
            ((InjectingFragment) null).hashCode();
        }
        marker = (sequence + 47) % 128;
        return inflater;
    }

    @Override
    protected final void injectIfNeeded() {
        int i = marker + 25;
        sequence = i % 128;
        if (i % 2 != 0) {
            int quotient = 56 / 0;
        } else if (!this.injected) {
            this.injected = true;
            // These casts require the concrete subclass to be both a UnicodeEscaper and a
            // MultiFactorSession; otherwise a ClassCastException is thrown.
            FragmentInjector injector = (FragmentInjector) ((UnicodeEscaper) this).generatedComponent();
            sequence = (marker + 41) % 128;
            injector.inject((MultiFactorSession) this);
            marker = (sequence + 105) % 128;
        }
        int k = sequence + 43;
        marker = k % 128;
        if (k % 2 == 0) {
            ((InjectingFragment) null).hashCode();
        }
    }
}
