/*
 * Sets up a fragment base class for injection. On attach it builds a ContextWrapper with
 * Escaper.INotificationSideChannel from the superclass context and this fragment, stores it in
 * componentContext, and then calls injectIfNeeded. injectIfNeeded does its work at most once,
 * guarded by the injected flag: it gets a CrashlyticsController from af_() and passes this
 * fragment to its notify method. getContext returns the stored wrapper, and onGetLayoutInflater
 * builds its inflater from the superclass inflater combined with this fragment. The Activity
 * overload rejects a second attach whose activity does not match the stored wrapper.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class Hilt_OnboardingProcessFragment extends BaseFragment {
    // Branch counters that only select between equivalent code paths.
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    /**
     * Created on the first attach and never cleared here. Once it exists, later attaches skip
     * creation and injection, and the Activity overload checks it for a changed host.
     */
    private ContextWrapper componentContext;
    /**
     * Set before notify is called, so a call to injectIfNeeded made during notify returns without
     * injecting again.
     */
    private boolean injected;

    public Hilt_OnboardingProcessFragment() {
        this.injected = false;
    }

    @Override
    public void onAttach(Context context) {
        int i = primaryCounter + 107;
        secondaryCounter = i % 128;
        int i2 = i % 2;
        super.onAttach(context);
        // Only the first attach builds the wrapper. super.onAttach has already run, so the
        // super.getContext() used here refers to the newly attached host, and injection follows
        // only after the wrapper exists.
        if (this.componentContext == null) {
            int i3 = primaryCounter + 108 - 1;
            secondaryCounter = i3 % 128;
            if (i3 % 2 == 0) {
                this.componentContext = Escaper.INotificationSideChannel(super.getContext(), this);
            } else {
                this.componentContext = Escaper.INotificationSideChannel(super.getContext(), this);
                int i4 = 10 / 0;
            }
            int current = secondaryCounter;
            int i4 = current & 0x5f;
            int i5 = (current ^ 0x5f | i4) << 1;
            int i6 = -((current | 0x5f) & ~i4);
            int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
            primaryCounter = i7 % 128;
            if (i7 % 2 != 0) {
                injectIfNeeded();
            } else {
                injectIfNeeded();
                int i8 = 28 / 0;
            }
        }
        int i3 = primaryCounter;
        int i4 = i3 & 0x3b;
        int i5 = i3 | 0x3b;
        int i6 = (i4 & i5) + (i5 | i4);
        secondaryCounter = i6 % 128;
        int i7 = i6 % 2;
    }

    @Override
    public void onAttach(Activity activity) {
        // Any existing wrapper is checked against the given activity before anything is built. For
        // example, attaching to activity A and then to a different activity B throws, while
        // attaching to A again passes and keeps the wrapper.
        int current = secondaryCounter;
        int i = current & 0x69;
        int i1 = i + (current ^ 0x69 | i);
        primaryCounter = i1 % 128;
        boolean sameContext;
        ContextWrapper wrapper;
        super.onAttach(activity);
        wrapper = this.componentContext;
        if (i1 % 2 == 0) {
            ((Hilt_OnboardingProcessFragment) null).superHashCode();
        }
        // The value Escaper.INotificationSideChannel$Default derives from the stored wrapper is
        // compared with the activity by reference, not by equals.
        if (wrapper != null && Escaper.INotificationSideChannel$Default(wrapper) != activity) {
            int i6 = primaryCounter;
            int i7 = ((i6 | 0x28) << 1) - (i6 ^ 0x28) - 0 - 1;
            secondaryCounter = i7 % 128;
            int i8 = i7 % 2;
            int i9 = primaryCounter;
            int i10 = i9 & 0xd;
            int i11 = i10 - ~(i9 ^ 0xd | i10) - 1;
            secondaryCounter = i11 % 128;
            int i12 = i11 % 2;
            sameContext = false;
        } else {
            int current1 = secondaryCounter;
            int i5 = ((current1 | 0x63) << 1) - ~-(current1 ^ 0x63) - 1;
            primaryCounter = i5 % 128;
            int i7 = i5 % 2;
            sameContext = true;
        }
        // The message has no format specifiers, so the empty argument array leaves it unchanged.
        Object[] formatArgs = new Object[0];
        if (!sameContext) {
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
                    formatArgs));
        }
        // Reached on a first attach through this overload, with the same build-then-inject order
        // as the Context overload.
        if (this.componentContext == null) {
            int current1 = secondaryCounter;
            int i5 = (current1 & 7) + (current1 | 7);
            primaryCounter = i5 % 128;
            if (i5 % 2 == 0) {
                this.componentContext = Escaper.INotificationSideChannel(super.getContext(), this);
                injectIfNeeded();
                ((Hilt_OnboardingProcessFragment) null).superHashCode();
            } else {
                this.componentContext = Escaper.INotificationSideChannel(super.getContext(), this);
                injectIfNeeded();
            }
            int current2 = secondaryCounter;
            int i6 = (current2 & 0x33) + (current2 | 0x33);
            primaryCounter = i6 % 128;
            int i7 = i6 % 2;
        }
        int current1 = secondaryCounter;
        int i5 = (current1 ^ 0x61) + ((current1 & 0x61) << 1);
        primaryCounter = i5 % 128;
        int i6 = i5 % 2;
    }

    @Override
    public Context getContext() {
        int current = secondaryCounter;
        int i = current & 0x15;
        int i1 = (current ^ 0x15 | i) << 1;
        int i2 = -((current | 0x15) & ~i);
        int i3 = (i1 & i2) + (i2 | i1);
        primaryCounter = i3 % 128;
        ContextWrapper wrapper;
        if (i3 % 2 == 0) {
            wrapper = this.componentContext;
            ((Hilt_OnboardingProcessFragment) null).superHashCode();
        } else {
            wrapper = this.componentContext;
        }
        int i5 = secondaryCounter + 66 - 1;
        primaryCounter = i5 % 128;
        int i6 = i5 % 2;
        return wrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int current = secondaryCounter;
        int i2 = current | 0x2f;
        int i = (i2 << 1) - (~(current & 0x2f) & i2);
        primaryCounter = i % 128;
        int i3 = i % 2;
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The superclass inflater and this fragment are combined by
        // Escaper.INotificationSideChannel$Default, and LayoutInflater.from builds a new inflater
        // on the resulting context. Views inflated for this fragment therefore get that context
        // rather than the superclass inflater's own.
        LayoutInflater wrappedInflater = LayoutInflater.from(Escaper.INotificationSideChannel$Default(inflater, this));
        int i4 = primaryCounter;
        int i5 = i4 & 0x1f;
        int i6 = i4 ^ 0x1f | i5;
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        secondaryCounter = i7 % 128;
        if (i7 % 2 != 0) {
            int length = ((Object[]) null).length;
            return wrappedInflater;
        }
        return wrappedInflater;
    }

    @Override
    protected final void injectIfNeeded() {
        int i = primaryCounter;
        int i1 = i & 0x43;
        int i2 = i | 0x43;
        int i3 = (i1 & i2) + (i2 | i1);
        secondaryCounter = i3 % 128;
        boolean alreadyInjected;
        if (i3 % 2 != 0) {
            alreadyInjected = this.injected;
            int i4 = 20 / 0;
        } else {
            alreadyInjected = this.injected;
        }
        // Does nothing further when injection has already happened, so both onAttach overloads can
        // call this without injecting twice.
        if (!alreadyInjected) {
            int i7 = primaryCounter;
            int i8 = i7 & 0x31;
            int i9 = (i7 | 0x31) & ~i8;
            int i10 = i8 << 1;
            int i11 = (i9 & i10) + (i9 | i10);
            secondaryCounter = i11 % 128;
            int i12 = i11 % 2;
            this.injected = true;
            // The casts require the runtime object to be both a UnicodeEscaper and an
            // OnboardingProcessFragment. Otherwise a ClassCastException is raised after injected
            // is already true, so later calls will not retry.
            CrashlyticsController controller = (CrashlyticsController) ((UnicodeEscaper) this).af_();
            int i13 = primaryCounter;
            int i14 = (i13 ^ 1) - ~-(-((i13 & 1) << 1)) - 1;
            secondaryCounter = i14 % 128;
            int i15 = i14 % 2;
            controller.notify((OnboardingProcessFragment) this);
            int i16 = primaryCounter;
            int i17 = i16 ^ 0x33;
            int i18 = (i16 & 0x33 | i17) << 1;
            int i19 = -i17;
            int i20 = (i18 ^ i19) + ((i18 & i19) << 1);
            secondaryCounter = i20 % 128;
            int i21 = i20 % 2;
        }
        int i9 = primaryCounter;
        int i10 = (i9 ^ 0x52) + ((i9 & 0x52) << 1) - 0 - 1;
        secondaryCounter = i10 % 128;
        if (i10 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Returns the superclass hashCode, bypassing any override in subclasses.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
