/*
 * Wraps a fragment's context in a component context and runs dependency injection when the
 * fragment attaches. Both onAttach overloads call super first. If no wrapper exists yet, they
 * build one from super.getContext() through FragmentContextHelper and call injectIfNeeded; the
 * Activity overload first rejects a re-attach whose wrapper resolves to a different activity.
 * getContext returns the stored wrapper rather than the base context, and onGetLayoutInflater
 * wraps the superclass inflater through the helper. injectIfNeeded casts this to ComponentHolder
 * and InjectableFragment, so subclasses must implement both. Every method also updates the two
 * static counters, which all instances share.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragment extends BaseFragment {

    /**
     * Built on the first attach and reused after that; it stays null until then, so getContext
     * returns null before any attach.
     */
    private ContextWrapper componentContext;
    /**
     * Read by injectIfNeeded, which injects only while this is false.
     */
    private boolean injected = false;
    // Counters updated on every call; some parities end in a null dereference.
    private static int notifyCode = 1;
    private static int cancelCode = 0;
    public HiltFragment() {
    }

    @Override
    public void onAttach(Context context) {
        int i = cancelCode + 19;
        notifyCode = i % 128;
        int i2 = i % 2;
        // super.onAttach has to run before super.getContext() is read below, because the base
        // context is set as part of attaching.
        super.onAttach(context);
        // A repeat attach skips this block, so an existing wrapper is reused and injection is not
        // requested again from here.
        if (this.componentContext == null) {
            int i3 = notifyCode + 41;
            cancelCode = i3 % 128;
            if (i3 % 2 == 0) {
                this.componentContext = FragmentContextHelper.createContextWrapper(super.getContext(), this);
            } else {
                this.componentContext = FragmentContextHelper.createContextWrapper(super.getContext(), this);
                Object[] objArr = null;
                int length = objArr.length;
            }
            // Called only right after a new wrapper has been stored.
            injectIfNeeded();
            int i4 = notifyCode + 43;
            cancelCode = i4 % 128;
            int i5 = i4 % 2;
        }
        int i6 = cancelCode + 79;
        notifyCode = i6 % 128;
        if (i6 % 2 == 0) {
            Object[] objArr2 = null;
            int length2 = objArr2.length;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        int i = cancelCode + 61;
        notifyCode = i % 128;
        int i2 = i % 2;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean differentContext = false;
        // With an existing wrapper, this compares the activity it resolves to with the incoming
        // one. For example, re-attaching to a recreated activity makes differentContext true.
        if (contextWrapper != null) {
            int i3 = cancelCode + 111;
            notifyCode = i3 % 128;
            if (i3 % 2 == 0) {
                Context attached = FragmentContextHelper.findActivity(contextWrapper);
                Object[] objArr = null;
                int length = objArr.length;
                differentContext = attached != activity;
            } else {
                differentContext = FragmentContextHelper.findActivity(contextWrapper) != activity;
            }
        }
        boolean valid;
        if (differentContext) {
            int i4 = notifyCode + 99;
            cancelCode = i4 % 128;
            valid = false;
            int i5 = cancelCode + 53;
            notifyCode = i5 % 128;
            int i6 = i5 % 2;
        } else {
            int i4 = notifyCode + 9;
            cancelCode = i4 % 128;
            int i5 = i4 % 2;
            valid = true;
        }
        // Throws rather than reuse a wrapper bound to another activity. The message has no format
        // specifiers, so the empty argument array leaves it unchanged.
        if (!valid) {
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]));
        }
        // Builds the wrapper and injects in the same way as the Context overload, so whichever
        // overload runs first creates the wrapper.
        if (this.componentContext == null) {
            int i7 = cancelCode + 99;
            notifyCode = i7 % 128;
            if (i7 % 2 != 0) {
                this.componentContext = FragmentContextHelper.createContextWrapper(super.getContext(), this);
            } else {
                this.componentContext = FragmentContextHelper.createContextWrapper(super.getContext(), this);
                Object[] objArr2 = null;
                int length2 = objArr2.length;
            }
            int i8 = cancelCode + 109;
            notifyCode = i8 % 128;
            if (i8 % 2 == 0) {
                injectIfNeeded();
                Object[] objArr3 = null;
                int length3 = objArr3.length;
            } else {
                injectIfNeeded();
            }
        }
        int i9 = notifyCode + 7;
        cancelCode = i9 % 128;
        if (i9 % 2 != 0) {
            Object[] objArr4 = null;
            int length4 = objArr4.length;
        }
    }

    @Override
    public Context getContext() {
        int i = notifyCode + 55;
        cancelCode = i % 128;
        ContextWrapper contextWrapper;
        if (i % 2 == 0) {
            contextWrapper = this.componentContext;
        } else {
            contextWrapper = this.componentContext;
            Object[] objArr = null;
            int length = objArr.length;
        }
        // Callers get the component wrapper, not the base context.
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int i = notifyCode + 49;
        cancelCode = i % 128;
        int i3 = i % 2;
        // The base inflater from super is re-created over a helper-built context, so views
        // inflated through it resolve against that context.
        ContextWrapper contextWrapper = FragmentContextHelper.createInflaterContextWrapper(super.onGetLayoutInflater(bundle), this);
        LayoutInflater inflater = LayoutInflater.from(contextWrapper);
        int i4 = notifyCode + 113;
        cancelCode = i4 % 128;
        int i5 = i4 % 2;
        return inflater;
    }

    @Override
    protected final void injectIfNeeded() {
        int i = notifyCode + 57;
        cancelCode = i % 128;
        int i2 = i % 2;
        if (!this.injected) {
            int i3 = notifyCode + 103;
            cancelCode = i3 % 128;
            if (i3 % 2 != 0) {
                this.injected = false;
            } else {
                this.injected = true;
            }
            // Both casts need the concrete subclass to implement ComponentHolder and
            // InjectableFragment; if it does not, a ClassCastException is thrown here.
            FragmentInjector injector = (FragmentInjector) ((ComponentHolder) this).generatedComponent();
            injector.injectFragment((InjectableFragment) this);
            int i4 = notifyCode + 75;
            cancelCode = i4 % 128;
            int i5 = i4 % 2;
        }
        int i6 = notifyCode + 85;
        cancelCode = i6 % 128;
        if (i6 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }
}
