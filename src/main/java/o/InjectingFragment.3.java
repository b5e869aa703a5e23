/*
 * A fragment base class that wraps its context on first attach and runs injection a single time.
 * Both onAttach overloads create the wrapper only when none exists and then call injectIfNeeded.
 * getContext returns that wrapper, so it is null before attach. The activity overload throws if an
 * existing wrapper, passed through Escaper.INotificationSideChannel$Default, is not the given
 * activity. Layout inflation uses a wrapper built from the parent inflater.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectingFragment extends BaseFragment
{
    private boolean injected = false;
    private ContextWrapper componentContext;
    
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The null check keeps a second attach from replacing the wrapper or injecting again.
        if (this.componentContext == null) {
            this.componentContext = Escaper.INotificationSideChannel(super.getContext(), this);
            this.injectIfNeeded();
        }
    }
    
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final Object[] formatArgs = new Object[0];
        // A wrapper created for another activity must not be reused.
        if (this.componentContext != null && Escaper.INotificationSideChannel$Default(this.componentContext) != activity) {
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", formatArgs));
        }
        if (this.componentContext == null) {
            this.componentContext = Escaper.INotificationSideChannel(super.getContext(), this);
            this.injectIfNeeded();
        }
    }
    
    @Override
    public Context getContext() {
        return this.componentContext;
    }
    
    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        final ContextWrapper wrapper = Escaper.INotificationSideChannel$Default(inflater, this);
        return LayoutInflater.from(wrapper);
    }
    
    @Override
    protected final void injectIfNeeded() {
        // Injection runs only once per instance.
        if (!this.injected) {
            this.injected = true;
            // These casts assume the concrete subclass is also a UnicodeEscaper and a
            // CrashlyticsFileMarker; otherwise a ClassCastException is thrown on first attach,
            // after the flag is already set.
            final Object generatedComponent = ((UnicodeEscaper) this).af_();
            final ComponentInjector injector = (ComponentInjector) generatedComponent;
            final CrashlyticsFileMarker crashlyticsFileMarker = (CrashlyticsFileMarker) this;
            injector.begin(crashlyticsFileMarker);
        }
    }
}
