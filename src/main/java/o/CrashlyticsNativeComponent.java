/*
 * Fragment base that, on first attach, stores a context wrapper made by Escaper.wrapContext from
 * the base class's context and this fragment, then runs member injection once. getContext hands
 * out that stored wrapper instead of the base context, and onGetLayoutInflater builds its inflater
 * from Escaper.wrapInflaterContext applied to the default inflater. Both onAttach overloads create
 * the wrapper only when none exists, so later attaches reuse it. The Activity overload first
 * rejects a host activity that differs from the wrapper's. The static counters are shared by all
 * instances and updated on each call.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class CrashlyticsNativeComponent extends getEnrollmentTimestamp
{
    // Counters advanced on every call; their parity selects branches, some of which throw.
    private static int guardCounter;
    private static int guardState = 1;
    /**
     * Null until the first attach; this class never clears it afterwards, and getContext returns
     * it.
     */
    private ContextWrapper contextWrapper;
    /**
     * Guards injectIfNeeded; once true, no further injection happens for this instance.
     */
    private boolean injected;

    public CrashlyticsNativeComponent() {
        super();
        this.injected = false;
    }

    /**
     * Calls super first, so the base context is attached before it is wrapped; a later call with a
     * wrapper already present skips both creation and injection.
     */
    @Override
    public void onAttach(final Context context) {
        // guardState wraps modulo 128: a guardCounter of 100 gives step 195 and guardState 67,
        // while the parity of step picks the branch.
        final int step = CrashlyticsNativeComponent.guardCounter + 0x5F;
        CrashlyticsNativeComponent.guardState = step % 128;
        final boolean needsWrapper;
        if (step % 2 == 0) {
            super.onAttach(context);
            final ContextWrapper wrapper = this.contextWrapper;
            final int length = ((Object[]) null).length;
            needsWrapper = wrapper == null;
        }
        else {
            super.onAttach(context);
            needsWrapper = this.contextWrapper == null;
        }
        // True only while no wrapper exists, that is, on the first attach of this instance.
        if (needsWrapper) {
            final int step2 = CrashlyticsNativeComponent.guardCounter + 0x37;
            CrashlyticsNativeComponent.guardState = step2 % 128;
            if (step2 % 2 == 0) {
                this.contextWrapper = Escaper.wrapContext(super.getContext(), this);
                int fault = 22 / 0;
            }
            else {
                this.contextWrapper = Escaper.wrapContext(super.getContext(), this);
            }
            // Runs after the wrapper is stored, so a getContext call made during injection returns
            // the wrapper rather than null.
            this.injectIfNeeded();
            CrashlyticsNativeComponent.guardState = (CrashlyticsNativeComponent.guardCounter + 52 - 1) % 128;
        }
        final int step3 = CrashlyticsNativeComponent.guardState + 0x35;
        CrashlyticsNativeComponent.guardCounter = step3 % 128;
        if (step3 % 2 != 0) {
            final int length = ((Object[]) null).length;
        }
    }

    /**
     * If a wrapper already exists, the activity it resolves to must be the very same object as the
     * attaching activity, otherwise IllegalStateException; this catches a fragment reattached to a
     * new host while keeping its old wrapper.
     */
    @Override
    public void onAttach(final Activity activity) {
        CrashlyticsNativeComponent.guardState = (CrashlyticsNativeComponent.guardCounter + 124 - 1) % 128;
        super.onAttach(activity);
        final ContextWrapper wrapper = this.contextWrapper;
        boolean contextMatches = true;
        if (wrapper != null) {
            CrashlyticsNativeComponent.guardCounter = (CrashlyticsNativeComponent.guardState + 0x37) % 128;
            if (Escaper.findActivity(wrapper) != activity) {
                CrashlyticsNativeComponent.guardState = (CrashlyticsNativeComponent.guardCounter + 0x37) % 128;
                CrashlyticsNativeComponent.guardState = (CrashlyticsNativeComponent.guardCounter + 0x71) % 128;
                contextMatches = false;
            }
        }
        if (contextMatches) {
            CrashlyticsNativeComponent.guardState = (CrashlyticsNativeComponent.guardCounter + 0x7D) % 128;
        }
        // The message contains no format specifiers, so String.format with an empty argument array
        // leaves it unchanged.
        final Object[] array2 = new Object[0];
        if (!contextMatches) {
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", array2));
        }
        // Same lazy creation as the Context overload, reached when this overload runs before any
        // wrapper exists.
        if (this.contextWrapper == null) {
            final int step = CrashlyticsNativeComponent.guardState + 94 - 1;
            CrashlyticsNativeComponent.guardCounter = step % 128;
            if (step % 2 == 0) {
                this.contextWrapper = Escaper.wrapContext(super.getContext(), this);
                this.injectIfNeeded();
            }
            else {
                this.contextWrapper = Escaper.wrapContext(super.getContext(), this);
                this.injectIfNeeded();
                final int length = ((Object[]) null).length;
            }
            CrashlyticsNativeComponent.guardCounter = (CrashlyticsNativeComponent.guardState + 0x35) % 128;
        }
        final int step2 = CrashlyticsNativeComponent.guardState + 7;
        CrashlyticsNativeComponent.guardCounter = step2 % 128;
        if (step2 % 2 == 0) {
            return;
        }
        ((CrashlyticsNativeComponent) null).hashCode();
    }

    /**
     * Returns the stored wrapper, not the base context; null before the first attach.
     */
    @Override
    public Context getContext() {
        CrashlyticsNativeComponent.guardCounter = (CrashlyticsNativeComponent.guardState + 32 - 1) % 128;
        final ContextWrapper contextWrapper = this.contextWrapper;
        CrashlyticsNativeComponent.guardCounter = (CrashlyticsNativeComponent.guardState + 0x11) % 128;
        return contextWrapper;
    }

    /**
     * Asks the base class for its inflater, then makes a new one from the context that
     * Escaper.wrapInflaterContext derives from it and this fragment, so inflated views see that
     * context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        CrashlyticsNativeComponent.guardCounter = (CrashlyticsNativeComponent.guardState + 0x6D) % 128;
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        final LayoutInflater from = LayoutInflater.from(Escaper.wrapInflaterContext(inflater, this));
        final int step = CrashlyticsNativeComponent.guardState + 0x36 - 1;
        CrashlyticsNativeComponent.guardCounter = step % 128;
        if (step % 2 != 0) {
            int fault = 66 / 0;
        }
        return from;
    }

    /**
     * Requires this instance to also be a UnicodeEscaper and an OnboardingFragment, and its
     * component to implement FailureWorkerListener; otherwise the casts throw ClassCastException.
     */
    @Override
    protected final void injectIfNeeded() {
        CrashlyticsNativeComponent.guardCounter = (CrashlyticsNativeComponent.guardState + 26 - 1) % 128;
        if (!this.injected) {
            CrashlyticsNativeComponent.guardState = (CrashlyticsNativeComponent.guardCounter + 29 - 1 - 1) % 128;
            // Set before inject runs, so an injection that throws or re-enters is not repeated.
            this.injected = true;
            final Object component = ((UnicodeEscaper) this).getComponent();
            final FailureWorkerListener injector = (FailureWorkerListener) component;
            CrashlyticsNativeComponent.guardCounter = (CrashlyticsNativeComponent.guardState + 51 - 1 - 1) % 128;
            injector.inject((OnboardingFragment) this);
            CrashlyticsNativeComponent.guardState = (CrashlyticsNativeComponent.guardCounter + 0x49) % 128;
        }
        CrashlyticsNativeComponent.guardCounter = (CrashlyticsNativeComponent.guardState + 0x57) % 128;
    }
}
