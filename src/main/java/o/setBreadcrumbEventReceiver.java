/*
 * Gives a fragment base class a wrapped context and a one-time injection step. On first attach,
 * either onAttach overload builds the wrapper with Escaper.INotificationSideChannel from
 * super.getContext() and then calls injectIfNeeded. getContext and onGetLayoutInflater then expose
 * that wrapper or a derived inflater to the rest of the fragment.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class setBreadcrumbEventReceiver extends getEnrollmentTimestamp {

    /**
     * Stays null until the first attach and is not reset in this class, so later attaches reuse
     * it.
     */
    private ContextWrapper contextWrapper;
    // Counters kept modulo 128 and advanced on every call; their parity picks the branch taken
    private static int savedState;
    private static int state = 1;

    /**
     * Makes injectIfNeeded do its work at most once per instance.
     */
    private boolean injected;

    public setBreadcrumbEventReceiver() {
        this.injected = false;
    }

    @Override
    public void onAttach(Context context) {
        int i = savedState + 3;
        state = i % 128;
        super.onAttach(context);
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // Only the first attach builds the wrapper, and injection follows it.
        if (contextWrapper == null) {
            contextWrapper = Escaper.INotificationSideChannel(super.getContext(), this);
            state = (savedState + 7) % 128;
            injectIfNeeded();
            state = (savedState + 87) % 128;
        }
        state = (savedState + 101) % 128;
    }

    @Override
    public void onAttach(Activity activity) {
        int i = state + 103;
        savedState = i % 128;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        // Reattaching to a different activity than the one behind the existing wrapper throws, so
        // an instance cannot move between activities.
        if (contextWrapper != null && Escaper.INotificationSideChannel$Default(contextWrapper) != activity) {
            state = (savedState + 115) % 128;
            savedState = (state + 3) % 128;
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]));
        }
        savedState = (state + 91) % 128;
        // Reached on first attach or on reattach to the same activity; the wrapper is built only
        // when it is absent.
        if (this.contextWrapper == null) {
            state = (savedState + 55) % 128;
            this.contextWrapper = Escaper.INotificationSideChannel(super.getContext(), this);
            state = (savedState + 125) % 128;
            injectIfNeeded();
            state = (savedState + 3) % 128;
        }
        savedState = (state + 9) % 128;
    }

    @Override
    public Context getContext() {
        savedState = (state + 81) % 128;
        // Returns the wrapper rather than super.getContext(), so it is null before the first
        // attach.
        ContextWrapper contextWrapper = this.contextWrapper;
        state = (savedState + 43) % 128;
        return contextWrapper;
    }

    @Override
    protected final void injectIfNeeded() {
        int i = state + 77;
        savedState = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (!this.injected) {
            int j = state + 29;
            savedState = j % 128;
            // Setting the flag before the call means a nested call from within it does nothing. A
            // concrete subclass must be both a UnicodeEscaper and a
            // CrashlyticsOriginAnalyticsEventLogger, or the casts throw ClassCastException.
            this.injected = true;
            ((DisabledBreadcrumbSource) ((UnicodeEscaper) this).af_()).cancelAll((CrashlyticsOriginAnalyticsEventLogger) this);
            state = (savedState + 21) % 128;
        }
        state = (savedState + 57) % 128;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        state = (savedState + 99) % 128;
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Rebuilds the inflater from the context Escaper derives from the base inflater and this
        // fragment.
        onGetLayoutInflater = LayoutInflater.from(Escaper.INotificationSideChannel$Default(onGetLayoutInflater, this));
        int i = state + 75;
        savedState = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return onGetLayoutInflater;
    }
}
