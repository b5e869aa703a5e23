/*
 * Gives a fragment base class a wrapped context and a one-time dependency injection once it is
 * attached. The first onAttach, of either overload, stores a wrapper built by
 * Escaper.INotificationSideChannel from the superclass context and then runs injectIfNeeded. The
 * Activity overload refuses a second attach to a different activity. getContext returns the stored
 * wrapper, and onGetLayoutInflater creates an inflater over a context wrapped with this fragment.
 * Two static counters are rewritten by each method but never feed a returned value.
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
public abstract class MissingNativeComponent extends getEnrollmentTimestamp {
    /**
     * Static and shared across all instances; it and counter are only used to compute each other.
     */
    private static int sequence = 1;
    private static int counter = 0;
    /**
     * Set on the first attach and kept afterwards; getContext returns null until then.
     */
    private ContextWrapper hiltContext;
    /**
     * Makes injectIfNeeded inject at most once per instance even when it is reached from several
     * attach calls.
     */
    private boolean injected;

    public MissingNativeComponent() {
        this.injected = false;
    }

    @Override
    public void onAttach(Context context) {
        int i = counter;
        int i2 = i ^ 29;
        int i3 = ((i & 29) | i2) << 1;
        int i4 = -i2;
        sequence = (((i3 | i4) << 1) - (i3 ^ i4)) % 128;
        // The superclass attaches before the wrapper is built because the wrapper reads
        // super.getContext().
        super.onAttach(context);
        // A repeat attach keeps the existing wrapper and skips injection; on the first attach the
        // wrapper is stored before injecting, so getContext works during inject.
        if (hiltContext == null) {
            int i5 = sequence;
            int i6 = (i5 & 11) - ~(i5 | 11) - 1;
            counter = i6 % 128;
            hiltContext = Escaper.INotificationSideChannel(super.getContext(), this);
            injectIfNeeded();
            if (i6 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            int i7 = counter;
            int i8 = ((i7 | 24) << 1) - (i7 ^ 24);
            sequence = ((i8 & ~0) + (i8 | -1)) % 128;
        }
        int i9 = sequence;
        int i10 = ((i9 | 79) << 1) - (i9 ^ 79);
        counter = i10 % 128;
    }

    @Override
    public void onAttach(Activity activity) {
        int i = counter + 21;
        sequence = i % 128;
        // Besides attaching, this overload verifies that a previously attached instance is not
        // being moved to another activity.
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.hiltContext;
        if (i % 2 == 0) {
            int i2 = 85 / 0;
        }
        boolean z;
        // No wrapper means no previous attach, so the activity is accepted.
        if (contextWrapper == null) {
            z = true;
        } else {
            int i3 = counter;
            int i4 = i3 | 117;
            int i5 = (i4 << 1) - ~-(~(i3 & 117) & i4) - 1;
            sequence = i5 % 128;
            Context attachedContext = Escaper.INotificationSideChannel$Default(contextWrapper);
            if (i5 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            // The context taken out of the existing wrapper must be the very same activity object;
            // an equal but distinct instance fails the check.
            z = attachedContext == activity;
        }
        if (z) {
            int i6 = counter + 28 - 1;
            sequence = i6 % 128;
        } else {
            int i7 = sequence;
            int i8 = (i7 & ~95) | (~i7 & 95);
            int i9 = (i7 & 95) << 1;
            counter = ((i8 ^ i9) + ((i9 & i8) << 1)) % 128;
            int i10 = counter;
            int i11 = (i10 | 63) << 1;
            int i12 = -((~i10 & 63) | (i10 & ~63));
            sequence = (((i11 | i12) << 1) - (i12 ^ i11)) % 128;
        }
        // Thrown before anything is rebuilt, so the wrapper and injected dependencies from the
        // first activity are left untouched.
        if (!z) {
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]));
        }
        // Reached with a null wrapper only when no earlier attach stored one; builds it, then
        // injects, in the same order as the Context overload.
        if (this.hiltContext == null) {
            int i13 = sequence;
            int i14 = i13 ^ 45;
            int i15 = -(-((i13 & 45) << 1));
            counter = ((i14 ^ i15) + ((i15 & i14) << 1)) % 128;
            this.hiltContext = Escaper.INotificationSideChannel(super.getContext(), this);
            int i16 = sequence;
            int i17 = (i16 ^ 66) + ((i16 & 66) << 1);
            int i18 = ((i17 | -1) << 1) - ~i17;
            counter = i18 % 128;
            injectIfNeeded();
            if (i18 % 2 != 0) {
                int length2 = ((Object[]) null).length;
            }
        }
        int i19 = sequence;
        int i20 = i19 & 123;
        int i21 = -(-((i19 ^ 123) | i20));
        int i22 = ((i20 | i21) << 1) - (i21 ^ i20);
        counter = i22 % 128;
        if (i22 % 2 != 0) {
            int i23 = 35 / 0;
        }
    }

    @Override
    public Context getContext() {
        int i = sequence;
        counter = ((i & 87) - ~(i | 87) - 1) % 128;
        // The wrapper, not the superclass context, is what the fragment exposes to callers.
        ContextWrapper contextWrapper = this.hiltContext;
        int i2 = sequence;
        int i3 = i2 | 101;
        int i4 = (i3 << 1) - (~(i2 & 101) & i3);
        counter = i4 % 128;
        if (i4 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int i = counter;
        int i2 = i | 99;
        int i3 = i2 << 1;
        int i4 = -(~(i & 99) & i2);
        sequence = ((i3 & i4) + (i4 | i3)) % 128;
        // The superclass inflater is created first; its context is wrapped together with this
        // fragment by Escaper.INotificationSideChannel$Default, and LayoutInflater.from returns a
        // new inflater bound to that wrapped context.
        LayoutInflater from = LayoutInflater.from(Escaper.INotificationSideChannel$Default(super.onGetLayoutInflater(bundle), this));
        counter = (sequence + 61 - 1 - 1) % 128;
        return from;
    }

    @Override
    protected final void injectIfNeeded() {
        int i = sequence;
        counter = ((i ^ 75) + ((i & 75) << 1)) % 128;
        if (!this.injected) {
            counter = (sequence + 88 - 1) % 128;
            // Setting the flag before fetching the component means a nested call during injection,
            // or a retry after an exception, does nothing.
            this.injected = true;
            // The casts require the concrete subclass to be a UnicodeEscaper whose af_ result is a
            // CrashlyticsController$4; the fragment itself is then handed over as an
            // onUncaughtException to receive its dependencies.
            Object component = ((UnicodeEscaper) this).af_();
            counter = (sequence + 68 - 1) % 128;
            ((CrashlyticsController$4) component).INotificationSideChannel$Default((onUncaughtException) this);
            int i2 = sequence;
            int i3 = i2 ^ 23;
            int i4 = ((i2 & 23) | i3) << 1;
            int i5 = -i3;
            counter = (((i4 | i5) << 1) - (i4 ^ i5)) % 128;
        }
        int i6 = counter;
        int i7 = i6 & 37;
        int i8 = i7 + ((i6 ^ 37) | i7);
        sequence = i8 % 128;
        if (i8 % 2 == 0) {
            int i9 = 14 / 0;
        }
    }
}
