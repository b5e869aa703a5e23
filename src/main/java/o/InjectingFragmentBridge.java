/*
 * Gives a fragment base class a wrapped context and a one-time dependency injection once it is
 * attached. Both onAttach overloads build the wrapper from the superclass context on the first
 * attach, through Escaper.INotificationSideChannel, and then call injectIfNeeded. The Activity
 * overload also rejects a later attach whose activity differs from the context taken out of the
 * existing wrapper. getContext hands out that wrapper. onGetLayoutInflater rebuilds the superclass
 * inflater around a context wrapped with this fragment.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Base fragment that wraps its context on attach and injects its dependencies once.
 */
public abstract class InjectingFragmentBridge extends getEnrollmentTimestamp {
    /**
     * Static, so every instance of every subclass shares it; counter and sequence are only read to
     * compute each other and never reach a returned value.
     */
    private static int counter = 0;
    private static int sequence = 1;
    /**
     * Null until the first onAttach and never cleared here, so later attaches reuse it and
     * getContext returns null before any attach.
     */
    private ContextWrapper hiltContext;
    /**
     * Guards injectIfNeeded so the component's inject call runs at most once per instance,
     * although both onAttach overloads call it.
     */
    private boolean injected;

    public InjectingFragmentBridge() {
        this.injected = false;
    }

    @Override
    public void onAttach(Context context) {
        int i = counter;
        int i2 = ((i ^ 15) | (i & 15)) << 1;
        int i3 = -((~i & 15) | (i & ~15));
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        sequence = i4 % 128;
        // The superclass must attach first, because the wrapper below is built from
        // super.getContext().
        super.onAttach(context);
        if (i4 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // Only the first attach builds the wrapper, and injection runs after it is stored, so
        // getContext is already non-null while dependencies are injected.
        if (this.hiltContext == null) {
            this.hiltContext = Escaper.INotificationSideChannel(super.getContext(), this);
            injectIfNeeded();
            int i5 = sequence;
            counter = ((i5 ^ 3) + ((i5 & 3) << 1)) % 128;
        }
        sequence = (counter + 41) % 128;
    }

    @Override
    public void onAttach(Activity activity) {
        int i = counter;
        int i2 = i & 105;
        int i3 = (i ^ 105) | i2;
        sequence = (((i2 | i3) << 1) - (i3 ^ i2)) % 128;
        // Unlike the Context overload, this one also checks that the instance is not being
        // attached to a second activity.
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.hiltContext;
        boolean sameContext = true;
        // With no wrapper yet there is nothing to compare and the check passes; otherwise the
        // context extracted from the wrapper must be the same object as the activity, by
        // reference.
        if (contextWrapper != null) {
            int i4 = sequence;
            counter = ((i4 & 107) + (i4 | 107)) % 128;
            sameContext = Escaper.INotificationSideChannel$Default(contextWrapper) == activity;
        }
        boolean z;
        if (sameContext) {
            int i5 = counter;
            int i6 = i5 & 3;
            int i7 = (i5 ^ 3) | i6;
            sequence = ((i6 ^ i7) + ((i7 & i6) << 1)) % 128;
            z = true;
        } else {
            int i8 = sequence;
            int i9 = i8 & 117;
            int i10 = ((i8 | 117) & ~i9) + (i9 << 1);
            counter = i10 % 128;
            z = false;
            int i11 = sequence;
            int i12 = (((i11 ^ 123) | (i11 & 123)) << 1) - ~-((~i11 & 123) | (i11 & ~123)) - 1;
            counter = i12 % 128;
        }
        // A reattach to a different activity throws before any wrapper is rebuilt or injection
        // runs, so an instance stays bound to its first activity.
        if (!z) {
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]));
        }
        // Same first-attach path as the Context overload; skipped when a wrapper already exists
        // and passed the check above.
        if (this.hiltContext == null) {
            int i13 = counter + 124 - 1;
            sequence = i13 % 128;
            this.hiltContext = Escaper.INotificationSideChannel(super.getContext(), this);
            if (i13 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            counter = (sequence + 91) % 128;
            injectIfNeeded();
            int i14 = counter;
            sequence = ((((i14 & ~29) | (~i14 & 29)) - ~-(-((i14 & 29) << 1)) - 1)) % 128;
        }
        int i15 = sequence;
        int i16 = i15 & 79;
        int i17 = ((i15 ^ 79) | i16) << 1;
        int i18 = -((i15 | 79) & ~i16);
        int i19 = ((i17 | i18) << 1) - (i18 ^ i17);
        counter = i19 % 128;
        if (i19 % 2 != 0) {
            int i20 = 39 / 0;
        }
    }

    @Override
    public Context getContext() {
        int i = counter;
        int i2 = i & 13;
        sequence = ((((i | 13) & ~i2) - ~(i2 << 1)) - 1) % 128;
        // Returns the stored wrapper rather than the superclass context, so callers always see the
        // wrapped one.
        ContextWrapper contextWrapper = this.hiltContext;
        int i3 = counter;
        int i4 = ((i3 | 31) << 1) - (i3 ^ 31);
        sequence = i4 % 128;
        if (i4 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int i = sequence;
        int i2 = (i & 3) + (i | 3);
        counter = i2 % 128;
        // The superclass inflater is fetched first; its context is wrapped together with this
        // fragment, and LayoutInflater.from creates a new inflater on that result, so views
        // inflated through it get the wrapped context.
        LayoutInflater from = LayoutInflater.from(Escaper.INotificationSideChannel$Default(super.onGetLayoutInflater(bundle), this));
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i3 = counter;
        int i4 = i3 & 63;
        sequence = (i4 + ((i3 ^ 63) | i4)) % 128;
        return from;
    }

    @Override
    protected final void injectIfNeeded() {
        int i = counter;
        int i2 = i & 89;
        int i3 = ((i | 89) & ~i2) + (i2 << 1);
        sequence = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // The flag is set before the component is fetched, so a reentrant call returns without
        // injecting again; if af_ or inject throws, the flag stays true and injection is not
        // retried.
        if (!this.injected) {
            this.injected = true;
            // Both casts assume the concrete subclass is a UnicodeEscaper whose af_ result is a
            // writeNonFatalException; otherwise a ClassCastException ends the call after the flag
            // is already set.
            Object component = ((UnicodeEscaper) this).af_();
            int i4 = sequence;
            counter = ((((i4 & ~97) | (~i4 & 97)) - ~((i4 & 97) << 1)) - 1) % 128;
            ((writeNonFatalException) component).inject((submitAllReports) this);
            int i5 = sequence;
            int i6 = i5 & 75;
            int i7 = (i5 ^ 75) | i6;
            counter = ((i6 & i7) + (i7 | i6)) % 128;
        }
        int i8 = sequence;
        int i9 = ((i8 ^ 117) | (i8 & 117)) << 1;
        int i10 = -((~i8 & 117) | (i8 & ~117));
        counter = ((i9 & i10) + (i10 | i9)) % 128;
    }
}
