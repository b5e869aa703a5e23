/*
 * A fragment base that, on first attach, builds a context wrapper from the base fragment context
 * and itself, then runs member injection at most once per instance. getContext returns that
 * wrapper instead of the host context, and the layout inflater is rebuilt on a wrapper, so
 * inflated views see the wrapped context. Either onAttach overload creates the wrapper lazily. The
 * activity overload throws IllegalStateException when the fragment is attached again to a
 * different activity. Injection casts the fragment, so concrete subclasses must be both a
 * UnicodeEscaper and an InjectionTarget.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectingFragment extends BaseFragment {
    /**
     * Null until the first attach, so getContext returns null before then; this class never clears
     * it afterwards.
     */
    private ContextWrapper contextWrapper;
    /**
     * Set before the injection call, so a nested or later call to injectIfNeeded does nothing.
     */
    private boolean injected;
    // Counters stepped on every call; their parity selects the branch taken.
    private static int lastCounter = 0;
    private static int counter = 1;

    public InjectingFragment() {
        this.injected = false;
    }

    @Override
    public Context getContext() {
        int i = counter + 61;
        lastCounter = i % 128;
        ContextWrapper contextWrapper = this.contextWrapper;
        int i2 = counter + 31;
        lastCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return contextWrapper;
        }
        int length = ((Object[]) null).length;
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int i = lastCounter + 93;
        counter = i % 128;
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater from super is passed with this fragment to get a wrapper, and a new
        // inflater is created on that wrapper.
        ContextWrapper wrapper = Escaper.INotificationSideChannel$Default(onGetLayoutInflater, this);
        LayoutInflater from = LayoutInflater.from(wrapper);
        int i2 = lastCounter + 83;
        counter = i2 % 128;
        return from;
    }

    @Override
    public void onAttach(Context context) {
        int i = counter + 23;
        lastCounter = i % 128;
        boolean missing;
        if (i % 2 != 0) {
            super.onAttach(context);
            ContextWrapper contextWrapper = this.contextWrapper;
            ((InjectingFragment) null).superHashCode();
            missing = contextWrapper == null;
        } else {
            super.onAttach(context);
            missing = this.contextWrapper == null;
        }
        // Only the first attach builds the wrapper and injects; later attaches keep the existing
        // wrapper.
        if (missing) {
            int i2 = lastCounter + 103;
            counter = i2 % 128;
            if (i2 % 2 == 0) {
                // super.getContext() is needed here because this class's getContext would return
                // the still-null wrapper.
                this.contextWrapper = Escaper.INotificationSideChannel(super.getContext(), this);
                injectIfNeeded();
                ((InjectingFragment) null).superHashCode();
            } else {
                this.contextWrapper = Escaper.INotificationSideChannel(super.getContext(), this);
                injectIfNeeded();
            }
        }
        int i3 = lastCounter + 33;
        counter = i3 % 128;
    }

    @Override
    public void onAttach(Activity activity) {
        int i = counter + 15;
        lastCounter = i % 128;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean differentActivity = false;
        if (contextWrapper != null) {
            int i2 = lastCounter + 125;
            counter = i2 % 128;
            // Compares, by identity, the activity obtained from the existing wrapper with the one
            // now attaching; a different instance makes the attach invalid.
            differentActivity = Escaper.INotificationSideChannel$Default(contextWrapper) != activity;
        }
        boolean valid;
        if (differentActivity) {
            int i3 = lastCounter + 117;
            counter = i3 % 128;
            valid = false;
        } else {
            int i3 = counter + 93;
            lastCounter = i3 % 128;
            valid = true;
        }
        Object[] objArr = new Object[0];
        if (!valid) {
            // The message has no format specifiers and the argument array is empty, so
            // String.format returns it unchanged.
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", objArr));
        }
        // Reached when no wrapper existed or the existing one matched this activity; in the second
        // case nothing is rebuilt.
        if (this.contextWrapper == null) {
            int i4 = lastCounter + 45;
            counter = i4 % 128;
            if (i4 % 2 != 0) {
                this.contextWrapper = Escaper.INotificationSideChannel(super.getContext(), this);
                injectIfNeeded();
            } else {
                this.contextWrapper = Escaper.INotificationSideChannel(super.getContext(), this);
                injectIfNeeded();
                ((InjectingFragment) null).superHashCode();
            }
            int i5 = lastCounter + 119;
            counter = i5 % 128;
        }
        int i6 = lastCounter + 125;
        counter = i6 % 128;
    }

    @Override
    protected final void injectIfNeeded() {
        int i = lastCounter + 109;
        counter = i % 128;
        boolean inject;
        if (i % 2 != 0) {
            inject = !this.injected;
        } else {
            boolean injected = this.injected;
            ((InjectingFragment) null).superHashCode();
            inject = !injected;
        }
        if (inject) {
            this.injected = true;
            // These casts throw ClassCastException unless the subclass is a UnicodeEscaper, af_
            // returns an AppData and the fragment is an InjectionTarget.
            AppData data = (AppData) ((UnicodeEscaper) this).af_();
            int i2 = counter + 47;
            lastCounter = i2 % 128;
            data.INotificationSideChannel$Default((InjectionTarget) this);
            int i3 = lastCounter + 49;
            counter = i3 % 128;
        }
        int i4 = lastCounter + 27;
        counter = i4 % 128;
        if (i4 % 2 == 0) {
            ((InjectingFragment) null).superHashCode();
        }
    }

    // Invoked on a null receiver to raise a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
