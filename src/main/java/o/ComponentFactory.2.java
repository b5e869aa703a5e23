/*
 * Lifecycle callbacks that, once attached, wrap the host context a single time, run component
 * injection once, and hand out that wrapped context and a layout inflater built over it. onAttach
 * must call super first, because inject reads super.getContext() to build the wrapper.
 * componentInstance creates one Escaper per instance under double-checked locking, and
 * getDefaultViewModelProviderFactory passes the inherited ViewModel factory through a creator
 * found via an entry-point lookup. Every method also advances the two shared static counters, so
 * their values depend on call order across all instances.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class ComponentFactory extends MultiFactorInfo implements UnicodeEscaper {

    // Rolling counters mixed on every call; their parity picks the branch taken.
    private static int sequence = 1;
    private static int slot;

    /**
     * Null until inject runs on attach; getContext returns this field as is, so callers get null
     * before attach.
     */
    private ContextWrapper contextWrapper;
    /**
     * Makes sure componentInstance is requested from inject only once, even if the wrapper is
     * later rebuilt.
     */
    private boolean injected;
    /**
     * Per-instance monitor used only by lazyTransformer, so two instances never block each other.
     */
    private final Object lock = new Object();
    /**
     * Volatile, so the unlocked first check in lazyTransformer sees either null or a fully
     * constructed Escaper.
     */
    private volatile Escaper transformer;

    @Override
    public void onAttach(Context context) {
        try {
            // The expression equals slot + 120 - 1, because ((a|b)<<1) - (a^b) is a+b; with slot 0
            // it gives 119, so sequence becomes 119.
            int i = ((((slot | 120) << 1) - (slot ^ 120)) + 0) - 1;
            sequence = i % 128;
            int i2 = i % 2;
            super.onAttach(context);
            // Runs after super.onAttach so that super.getContext() is already available for the
            // wrapper.
            inject();
            int i6 = sequence;
            int i7 = (i6 ^ 75) + ((i6 & 75) << 1);
            slot = i7 % 128;
            if (i7 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        } catch (IllegalStateException e) {
            throw e;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        try {
            int i = slot;
            // (a&b) + (a|b) is a+b, so slot 5 gives 18 and sequence becomes 18.
            int i2 = (i & 13) + (i | 13);
            sequence = i2 % 128;
            int i3 = i2 % 2;
            super.onAttach(activity);
            ContextWrapper contextWrapper2 = this.contextWrapper;
            boolean z = true;
            // A second attach is accepted only when the stored wrapper unwraps to this same
            // activity; a different activity clears z and leads to the exception below.
            if (contextWrapper2 != null) {
                int i6 = slot;
                int i7 = (i6 ^ 15) + ((i6 & 15) << 1);
                sequence = i7 % 128;
                if (i7 % 2 == 0) {
                    Context context = Escaper.unwrapContext(contextWrapper2);
                    int i8 = 57 / 0;
                } else if (Escaper.unwrapContext(contextWrapper2) != activity) {
                    int i9 = sequence;
                    int i10 = (i9 ^ 35) + ((i9 & 35) << 1);
                    slot = i10 % 128;
                    int i11 = sequence + 95;
                    slot = i11 % 128;
                    z = false;
                }
            }
            if (z) {
                int i12 = slot + 111;
                sequence = i12 % 128;
            }
            Object[] objArr = new Object[0];
            if (z) {
                // On a repeat attach with the same activity, inject finds the wrapper set and does
                // nothing.
                inject();
                int i13 = slot;
                int i14 = (i13 & 17) + (i13 | 17);
                sequence = i14 % 128;
                int i15 = i14 % 2;
                return;
            }
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", objArr));
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    private void inject() {
        try {
            int i = sequence + 33;
            slot = i % 128;
            int i3 = i % 2;
            // The null check makes the wrapper creation idempotent across repeated attaches.
            if (this.contextWrapper == null) {
                int i7 = sequence;
                int i8 = (i7 ^ 59) + ((i7 & 59) << 1);
                slot = i8 % 128;
                // Wraps the context returned by the superclass, passing this so the wrapper is
                // tied to this instance.
                this.contextWrapper = Escaper.wrapContext(super.getContext(), this);
                int i12 = slot;
                int i13 = (i12 & 37) + (i12 | 37);
                sequence = i13 % 128;
                if (!this.injected) {
                    int i9 = slot;
                    int i10 = (i9 & 35) + (i9 | 35);
                    sequence = i10 % 128;
                    this.injected = true;
                    componentInstance();
                    int i14 = slot;
                    int i15 = ((i14 | 21) << 1) - (i14 ^ 21);
                    sequence = i15 % 128;
                    int i16 = i15 % 2;
                }
            }
            int i17 = sequence;
            int i18 = (i17 & 69) + (i17 | 69);
            slot = i18 % 128;
            int i19 = i18 % 2;
        } catch (OutOfMemoryError e) {
            throw e;
        }
    }

    @Override
    public Context getContext() {
        try {
            int i = sequence;
            int i2 = (i & 111) + (i | 111);
            slot = i2 % 128;
            ContextWrapper contextWrapper2 = this.contextWrapper;
            if (i2 % 2 != 0) {
                int i3 = 43 / 0;
            }
            // The wrapper, not the raw host context, so views and lookups go through the wrapped
            // context.
            return contextWrapper2;
        } catch (NumberFormatException e) {
            throw e;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int i = slot;
        int i2 = (i & 51) + (i | 51);
        sequence = i2 % 128;
        if (i2 % 2 == 0) {
            // The inherited inflater's context is wrapped with this instance, and a new inflater
            // is made from that wrapped context.
            LayoutInflater from = LayoutInflater.from(Escaper.wrapInflaterContext(super.onGetLayoutInflater(bundle), this));
            int length = ((Object[]) null).length;
            return from;
        }
        return LayoutInflater.from(Escaper.wrapInflaterContext(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public final Object componentInstance() {
        int i3 = slot;
        int i4 = (i3 & 29) + (i3 | 29);
        sequence = i4 % 128;
        if (i4 % 2 != 0) {
            // Each call delegates to the one Escaper kept by lazyTransformer and returns its
            // component.
            return lazyTransformer().component();
        }
        Object component = lazyTransformer().component();
        ((Object) null).hashCode();
        return component;
    }

    private Escaper lazyTransformer() {
        // Double-checked locking: the outer check skips the lock once set, and the inner check
        // stops two threads that both saw null from creating two Escapers.
        if (this.transformer == null) {
            synchronized (this.lock) {
                if (this.transformer == null) {
                    this.transformer = new Escaper(this);
                }
            }
        }
        return this.transformer;
    }

    @Override
    public ViewModelFactories.Factory getDefaultViewModelProviderFactory() {
        int i = slot;
        int i2 = (i & 125) + (i | 125);
        sequence = i2 % 128;
        int i3 = i2 % 2;
        // The inherited factory is kept as the fallback passed into the creator below.
        ViewModelFactories.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        // Looks up the entry point for this instance by its class.
        UnmodifiableListIterator.FactoryEntryPoint entryPoint = (UnmodifiableListIterator.FactoryEntryPoint) MediaSessionCompat$QueueItem.notify(this, UnmodifiableListIterator.FactoryEntryPoint.class);
        int i4 = sequence;
        int i5 = (i4 ^ 95) + ((i4 & 95) << 1);
        slot = i5 % 128;
        // The creator receives this instance, its arguments and the inherited factory, and its
        // result replaces the default.
        defaultViewModelProviderFactory = entryPoint.factoryCreator().create(this, getArguments(), defaultViewModelProviderFactory);
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
        }
        int i13 = sequence;
        int i14 = i13 + 125;
        slot = i14 % 128;
        if (i14 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return defaultViewModelProviderFactory;
    }
}
