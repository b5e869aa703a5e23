/*
 * Fragment base that swaps the host context for a wrapper from Escaper and injects itself once.
 * Both onAttach overloads create componentContext only while it is null, then call injectIfNeeded,
 * so wrapping and injection happen on the first attach. getContext returns that wrapper, and
 * layout inflaters are built on a context wrapped the same way. Attaching again to a different
 * activity while a wrapper is held is refused.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class ComponentFragment extends InjectableFragment {
    private static int sCounterC = 0;
    private static int sCounterD = 1;
    private ContextWrapper componentContext;
    /**
     * Guards injectIfNeeded so the component call runs at most once per fragment.
     */
    private boolean injected;

    public ComponentFragment() {
        try {
            this.injected = false;
        } catch (UnsupportedOperationException e) {
            throw e;
        }
    }

    @Override
    public void onAttach(Context context) {
        int i = sCounterC + 55;
        sCounterD = i % 128;
        super.onAttach(context);
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (this.componentContext == null) {
            // super.getContext() is used because the override below returns componentContext,
            // which is still null here.
            this.componentContext = Escaper.INotificationSideChannel(super.getContext(), this);
            injectIfNeeded();
            int i2 = sCounterC + 45;
            sCounterD = i2 % 128;
            int i3 = i2 % 2;
        }
        int i4 = sCounterC + 65;
        sCounterD = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override
    public void onAttach(Activity activity) {
        int i = sCounterC + 57;
        sCounterD = i % 128;
        int i1 = i % 2;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        if (contextWrapper != null) {
            int i2 = sCounterC + 23;
            sCounterD = i2 % 128;
            // Gets a Context from the held wrapper through Escaper and compares it with the new
            // activity by identity; with no wrapper the check passes.
            Context attached = Escaper.INotificationSideChannel$Default(contextWrapper);
            if (i2 % 2 == 0) {
                int i3 = 46 / 0;
            }
            sameActivity = attached == activity;
        }
        int i4 = sCounterC + 3;
        sCounterD = i4 % 128;
        int i5 = i4 % 2;
        Object[] objArr = new Object[0];
        // Because componentContext is kept across attaches, a different activity here throws
        // instead of reusing the old wrapper.
        if (!sameActivity) {
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", objArr));
        }
        if (this.componentContext == null) {
            int i6 = sCounterD + 93;
            sCounterC = i6 % 128;
            int i7 = i6 % 2;
            this.componentContext = Escaper.INotificationSideChannel(super.getContext(), this);
            injectIfNeeded();
            int i8 = sCounterC + 9;
            sCounterD = i8 % 128;
            int i9 = i8 % 2;
        }
        int i10 = sCounterD + 89;
        sCounterC = i10 % 128;
        if (i10 % 2 != 0) {
            int i11 = 87 / 0;
        }
    }

    /**
     * Returns the wrapper rather than the host context, so the result is null before the first
     * onAttach.
     */
    @Override
    public Context getContext() {
        int i = sCounterD + 115;
        sCounterC = i % 128;
        ContextWrapper contextWrapper = this.componentContext;
        if (i % 2 != 0) {
            int i2 = 92 / 0;
        }
        int i3 = sCounterD + 1;
        sCounterC = i3 % 128;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int i = sCounterD + 3;
        sCounterC = i % 128;
        int i1 = i % 2;
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater from super is wrapped together with this fragment, and a new inflater is
        // made from the result so inflated views get that context.
        LayoutInflater inflater = LayoutInflater.from(Escaper.INotificationSideChannel$Default(onGetLayoutInflater, this));
        int i2 = sCounterC + 45;
        sCounterD = i2 % 128;
        int i3 = i2 % 2;
        return inflater;
    }

    @Override // o.InjectableFragment
    protected final void injectIfNeeded() {
        int i = sCounterD + 69;
        sCounterC = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        // The flag is set before the component call, so an exception from that call does not lead
        // to a retry.
        if (!this.injected) {
            this.injected = true;
            // The subclass must also be a UnicodeEscaper and a CrashlyticsCore$3, or these casts
            // throw ClassCastException.
            Object component = ((UnicodeEscaper) this).af_();
            int i2 = sCounterC + 1;
            sCounterD = i2 % 128;
            int i3 = i2 % 2;
            ((CrashlyticsCore$LogFileDirectoryProvider) component).cancelAll((CrashlyticsCore$3) this);
            int i4 = sCounterC + 89;
            sCounterD = i4 % 128;
            int i5 = i4 % 2;
        }
        int i6 = sCounterD + 65;
        sCounterC = i6 % 128;
        int i7 = i6 % 2;
    }
}
