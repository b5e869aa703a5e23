/*
 * Fragment base class that builds a ContextWrapper on first attach, runs member injection once,
 * and serves that wrapper from getContext and as the base of its LayoutInflater. Both onAttach
 * overloads share the wrapper field. The Activity overload refuses a later attach to a different
 * Activity. Two static counters, shared by every instance, are advanced on each call. The mixed
 * bitwise forms are plain additions, so (c & 11) + (c | 11) equals c + 11, and the modulo 128
 * keeps each counter between 0 and 127.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class AnalyticsEventReceiver extends getEnrollmentTimestamp {
    // Counters that select between the branches below.
    private static int notify = 1;
    private static int INotificationSideChannel$Default;
    /**
     * Becomes true once injection has started, so ac_ injects only on its first call.
     */
    private boolean cancelAll;
    /**
     * The wrapper handed out as this fragment's context; it stays null until the first onAttach
     * builds it.
     */
    private ContextWrapper cancel;

    public AnalyticsEventReceiver() {
        this.cancelAll = false;
    }

    @Override
    public void onAttach(Context context) {
        int counter = INotificationSideChannel$Default;
        // With the counter at 0, next is 11, so notify becomes 11 and the odd branch runs.
        int next = (counter & 11) + (counter | 11);
        notify = next % 128;
        boolean needsWrapper;
        if (next % 2 == 0) {
            super.onAttach(context);
            needsWrapper = this.cancel == null;
            int trap = 92 / 0;
        } else {
            super.onAttach(context);
            needsWrapper = this.cancel == null;
        }
        if (needsWrapper) {
            // super.getContext() is needed here because this class overrides getContext to return
            // the wrapper, which does not exist yet.
            Context baseContext = super.getContext();
            this.cancel = Escaper.INotificationSideChannel(baseContext, this);
            // Injection follows wrapper creation, so getContext already returns the wrapper while
            // injection runs.
            ac_();
            counter = notify;
            next = (counter ^ 83) + ((counter & 83) << 1);
            INotificationSideChannel$Default = next % 128;
        }
        counter = notify;
        int low = counter & 65;
        int high = low | (counter ^ 65);
        INotificationSideChannel$Default = (low + high) % 128;
    }

    @Override
    public void onAttach(Activity activity) {
        int counter = notify;
        // (c ^ 50) + ((c & 50) << 1) - 1 equals c + 49. With notify at 1 this gives 50, an even
        // value, so the else branch runs.
        int next = (counter ^ 50) + ((counter & 50) << 1) - 1;
        INotificationSideChannel$Default = next % 128;
        ContextWrapper contextWrapper;
        if (next % 2 != 0) {
            super.onAttach(activity);
            contextWrapper = this.cancel;
            int trap = 40 / 0;
        } else {
            super.onAttach(activity);
            contextWrapper = this.cancel;
        }
        boolean sameContext = true;
        // A wrapper exists only if this fragment was attached before. Its base context must then
        // be the very same Activity object, compared by identity, or the attach fails below.
        if (contextWrapper != null) {
            counter = INotificationSideChannel$Default;
            next = (counter & 71) + (counter | 71);
            notify = next % 128;
            if (next % 2 != 0) {
                sameContext = Escaper.INotificationSideChannel$Default(contextWrapper) == activity;
            } else {
                Context attached = Escaper.INotificationSideChannel$Default(contextWrapper);
                Object nothing = null;
                nothing.hashCode();
                sameContext = attached == activity;
            }
        }
        if (!sameContext) {
            counter = INotificationSideChannel$Default;
            notify = ((counter & 95) + (counter | 95)) % 128;
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]));
        }
        counter = notify;
        INotificationSideChannel$Default = (((counter | 109) << 1) - (counter ^ 109)) % 128;
        // On a first attach, the wrapper is built from the base context and injection follows, as
        // in the Context overload.
        if (this.cancel == null) {
            next = INotificationSideChannel$Default + 83;
            notify = next % 128;
            this.cancel = Escaper.INotificationSideChannel(super.getContext(), this);
            if (next % 2 == 0) {
                Object nothing = null;
                nothing.hashCode();
            }
            counter = notify;
            INotificationSideChannel$Default = ((counter ^ 23) + ((counter & 23) << 1)) % 128;
            ac_();
            counter = notify;
            INotificationSideChannel$Default = ((counter ^ 61) + ((counter & 61) << 1)) % 128;
        }
        next = INotificationSideChannel$Default + 123;
        notify = next % 128;
        if (next % 2 == 0) {
            int trap = 63 / 0;
        }
    }

    @Override
    public Context getContext() {
        int counter = notify;
        int next = ((counter | 53) << 1) - (counter ^ 53);
        INotificationSideChannel$Default = next % 128;
        // Returns the shared wrapper field directly, so callers get null before the first attach.
        ContextWrapper contextWrapper = this.cancel;
        counter = INotificationSideChannel$Default;
        next = ((counter | 35) << 1) - (counter ^ 35);
        notify = next % 128;
        if (next % 2 == 0) {
            Object[] nothing = null;
            int length = nothing.length;
        }
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int counter = notify;
        int next = counter + 107 - 2;
        INotificationSideChannel$Default = next % 128;
        // The superclass inflater is wrapped together with this fragment, and LayoutInflater.from
        // returns an inflater bound to that wrapper. Views inflated through it therefore receive
        // the wrapper as their context.
        ContextWrapper wrapper = Escaper.INotificationSideChannel$Default(super.onGetLayoutInflater(bundle), this);
        LayoutInflater inflater = LayoutInflater.from(wrapper);
        counter = notify;
        next = (counter ^ 87) + ((counter & 87) << 1);
        INotificationSideChannel$Default = next % 128;
        if (next % 2 != 0) {
            int trap = 51 / 0;
        }
        return inflater;
    }

    // Runs the component's member injection once.
    @Override
    protected final void ac_() {
        int next = notify + 64 - 1;
        INotificationSideChannel$Default = next % 128;
        if (!this.cancelAll) {
            int counter = INotificationSideChannel$Default;
            next = ((counter | 1) << 1) - (counter ^ 1);
            notify = next % 128;
            this.cancelAll = true;
            // Both casts require the concrete subclass to be a UnicodeEscaper whose af_ result is
            // an onUserId, and to be an onLog itself. Otherwise a ClassCastException is thrown
            // after cancelAll is already true.
            onUserId injector = (onUserId) ((UnicodeEscaper) this).af_();
            next = INotificationSideChannel$Default + 40 - 1;
            notify = next % 128;
            injector.INotificationSideChannel$Default((onLog) this);
            if (next % 2 == 0) {
                Object[] nothing = null;
                int length = nothing.length;
            }
        }
        int counter = notify;
        int low = counter & 83;
        next = low + (counter | 83);
        INotificationSideChannel$Default = next % 128;
        if (next % 2 != 0) {
            int trap = 53 / 0;
        }
    }
}
