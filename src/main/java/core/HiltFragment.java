/*
 * Fragment base that replaces its Context with a wrapper built on first attach and runs dependency
 * injection once through the component returned by af_(). Both onAttach overloads can create the
 * wrapper; the Activity overload also rejects reattachment to a different Activity. getContext and
 * the layout inflater then expose the wrapped context, not the raw one.
 */
package core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import o.Escaper;
import o.FirebaseAuthFallbackService;
import o.UnicodeEscaper;
import o.UserProfileChangeRequest;

public abstract class HiltFragment extends BaseFragment {
    /**
     * Stays null until the first onAttach, so getContext returns null before then.
     */
    private ContextWrapper contextWrapper;
    /**
     * Guards injectIfNeeded so that the component's cancel call runs at most once per instance.
     */
    private boolean injected;
    // Counters driving the parity checks below; the branches taken on a failed check throw on purpose.
    private static int notifyIndex = 1;
    private static int cancelIndex = 0;

    public HiltFragment() {
        this.injected = false;
    }

    @Override
    public void onAttach(final Activity activity) {
        final int n = notifyIndex + 97;
        cancelIndex = n % 128;
        super.onAttach(activity);
        if (n % 2 != 0) {
            Object visible = null;
            visible.equals(null);
        }
        final boolean sameActivity;
        // With a wrapper already present, whatever Escaper derives from it is compared with the
        // new Activity; a mismatch means a retained fragment is being attached to another
        // Activity, which is rejected.
        if (this.contextWrapper != null && Escaper.INotificationSideChannel$Default(this.contextWrapper) != activity) {
            cancelIndex = (notifyIndex + 113) % 128;
            cancelIndex = (notifyIndex + 17) % 128;
            sameActivity = false;
        } else {
            cancelIndex = (notifyIndex + 27) % 128;
            sameActivity = true;
        }
        if (!sameActivity) {
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]));
        }
        if (this.contextWrapper == null) {
            final int m = notifyIndex + 27;
            cancelIndex = m % 128;
            // super.getContext() is used because the override below returns this still-null
            // wrapper.
            this.contextWrapper = Escaper.INotificationSideChannel(super.getContext(), this);
            if (m % 2 != 0) {
                int quotient = 37 / 0;
            }
            this.injectIfNeeded();
            cancelIndex = (notifyIndex + 85) % 128;
        }
        cancelIndex = (notifyIndex + 49) % 128;
    }

    @Override
    public void onAttach(final Context context) {
        cancelIndex = (notifyIndex + 99) % 128;
        super.onAttach(context);
        // Same first-attach setup as the Activity overload, but without the check against a
        // different host.
        if (this.contextWrapper == null) {
            final int n = cancelIndex + 105;
            notifyIndex = n % 128;
            this.contextWrapper = Escaper.INotificationSideChannel(super.getContext(), this);
            this.injectIfNeeded();
            if (n % 2 == 0) {
                Object visible = null;
                visible.equals(null);
            }
            cancelIndex = (notifyIndex + 125) % 128;
        }
        cancelIndex = (notifyIndex + 81) % 128;
    }

    @Override
    public Context getContext() {
        cancelIndex = (notifyIndex + 117) % 128;
        final ContextWrapper wrapper = this.contextWrapper;
        final int n = cancelIndex + 19;
        notifyIndex = n % 128;
        if (n % 2 == 0) {
            Object visible = null;
            visible.equals(null);
        }
        return wrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle extras) {
        cancelIndex = (notifyIndex + 111) % 128;
        final LayoutInflater inflater = super.onGetLayoutInflater(extras);
        // The returned inflater is built from the context Escaper derives from the parent's
        // inflater and this fragment, so views inflated here see that context instead of the
        // parent's one.
        final LayoutInflater wrappedInflater = LayoutInflater.from(Escaper.INotificationSideChannel$Default(inflater, this));
        final int n = cancelIndex + 65;
        notifyIndex = n % 128;
        if (n % 2 == 0) {
            int quotient = 11 / 0;
        }
        return wrappedInflater;
    }

    @Override
    protected final void injectIfNeeded() {
        final int n = notifyIndex + 75;
        cancelIndex = n % 128;
        if (n % 2 != 0) {
            int quotient = 89 / 0;
        }
        if (!this.injected) {
            cancelIndex = (notifyIndex + 9) % 128;
            // The flag is set before the cancel call, so a re-entrant call from inside injection
            // does not inject twice.
            this.injected = true;
            // The fragment must also be a UnicodeEscaper and a UserProfileChangeRequest, and af_()
            // must return a FirebaseAuthFallbackService; otherwise these casts throw
            // ClassCastException.
            final Object component = ((UnicodeEscaper) this).af_();
            final int m = notifyIndex + 91;
            cancelIndex = m % 128;
            ((FirebaseAuthFallbackService) component).cancel((UserProfileChangeRequest) this);
            if (m % 2 != 0) {
                Object visible = null;
                visible.equals(null);
            }
        }
        final int k = notifyIndex + 65;
        cancelIndex = k % 128;
        if (k % 2 != 0) {
            Object visible = null;
            visible.equals(null);
        }
    }
}
