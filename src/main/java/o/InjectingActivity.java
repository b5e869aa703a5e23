/*
 * Abstract base activity that injects itself once, using a component manager it creates lazily.
 * The constructor hands an ActivityCallback to the inherited notify. When that callback runs, it
 * calls finishAll, which on its first call gets an ActivityInjector from af_ and injects the
 * activity. af_ goes through getComponentManager, which builds one CharEscaperBuilder per activity
 * under a lock. The view-model factory comes from a provider found through
 * MediaSessionCompat$QueueItem.notify, which is given the intent extras and the superclass
 * default.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

public abstract class InjectingActivity extends ComponentActivity$3 implements UnicodeEscaper {
    // Flow counters; their parity picks the branch taken by each call.
    private static int flowCounter = 1;
    private static int flowIndex;
    /**
     * False until finishAll first runs its injection branch, and never reset afterwards.
     */
    private boolean injected;
    /**
     * Volatile so that a manager published inside the lock is seen by threads that read it without
     * the lock.
     */
    private volatile CharEscaperBuilder componentManager;
    private final Object componentManagerLock;

    InjectingActivity() {
        ActivityCallback activityCallback;
        Object object = new Object();
        try {
            // Guards only the creation of componentManager.
            this.componentManagerLock = object;
            try {
                this.injected = false;
                activityCallback = new ActivityCallback(this);
            } catch (NullPointerException nullPointerException) {
                throw nullPointerException;
            }
            notify(activityCallback);
        } catch (ArrayStoreException arrayStoreException) {
            throw arrayStoreException;
        }
    }

    @Override
    public final Object af_() {
        try {
            CharEscaperBuilder charEscaperBuilder;
            int n = flowCounter;
            // flowIndex becomes (flowCounter + 55) % 128; with the initial flowCounter of 1 that
            // is 56, which is even, so the branch below is taken.
            int n2 = n + 56 + 0 - 1;
            flowIndex = n2 % 128;
            boolean bl = n2 % 2 != 0;
            if (!bl) {
                charEscaperBuilder = this.getComponentManager();
                try {
                    return charEscaperBuilder.af_();
                } catch (RuntimeException runtimeException) {
                    throw runtimeException;
                }
            }
            charEscaperBuilder = this.getComponentManager();
            Object object = charEscaperBuilder.af_();
            int n3 = 9 / 0;
            return object;
        } catch (UnsupportedOperationException unsupportedOperationException) {
            throw unsupportedOperationException;
        } catch (ArrayStoreException arrayStoreException) {
            throw arrayStoreException;
        }
    }

    private CharEscaperBuilder getComponentManager() {
        // Double-checked: the unlocked read skips the lock once the manager exists, and the second
        // check inside keeps two threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new CharEscaperBuilder(this);
                }
            }
        }
        return this.componentManager;
    }

    protected void finishAll() {
        try {
            int n = flowIndex;
            // ~x equals -x - 1, so this reduces to (n ^ 15) + 2 * (n & 15), which is n + 15.
            int n2 = (n ^ 0xF) - ~-(-((n & 0xF) << 1)) - 1;
            flowCounter = n2 % 128;
            int n3 = n2 % 2;
            boolean bl = !this.injected;
            if (bl) {
                n = flowIndex;
                int n4 = n + 11;
                n2 = n4 % 128;
                flowCounter = n2;
                boolean bl2 = n4 % 2 == 0;
                // The flag is set to true whatever the parity of flowIndex + 11, so a later call
                // does not inject again.
                if (bl2) {
                    this.injected = true;
                } else {
                    this.injected = true;
                }
                // The flag is set before inject runs, so if inject throws, later calls still skip
                // injection.
                ActivityInjector activityInjector = (ActivityInjector) this.af_();
                // The concrete subclass must implement InjectionTarget, or this cast throws
                // ClassCastException.
                InjectionTarget injectionTarget = (InjectionTarget) this;
                activityInjector.inject(injectionTarget);
                n = flowCounter;
                n2 = n ^ 0x2D;
                // XOR plus twice the AND adds the two operands, so flowIndex becomes (flowCounter
                // + 45) % 128.
                int n5 = ((n & 0x2D) << 1) + n2;
                flowIndex = n5 % 128;
                n5 = n5 % 2;
            }
            n = flowIndex;
            n2 = (n ^ 0x17) + ((n & 0x17) << 1);
            flowCounter = n2 % 128;
            n2 = n2 % 2;
            if (n2 != 0) return;
            try {
                int n6 = 20 / 0;
                return;
            } catch (Throwable throwable) {
                throw throwable;
            }
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    @Override
    public ViewModelSupport.Factory getDefaultViewModelProviderFactory() {
        int n = flowCounter + 22;
        int n2 = n - 1;
        flowIndex = n2 % 128;
        boolean bl = n2 % 2 != 0;
        // The superclass default is fetched first and handed to the provider below, along with the
        // extras.
        ViewModelSupport.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        Object object;
        try {
            // The returned object must be an UnmodifiableListIterator.Default, because it is cast
            // to one below.
            object = MediaSessionCompat$QueueItem.notify(this, UnmodifiableListIterator.Default.class);
        } catch (NumberFormatException numberFormatException) {
            throw numberFormatException;
        }
        n = flowCounter + 49;
        flowIndex = n % 128;
        n2 = n % 2;
        UnmodifiableListIterator.cancel factoryProvider = ((UnmodifiableListIterator.Default) object).cancel();
        n = flowCounter;
        // (n & 86) + (n | 86) equals n + 86, so after subtracting one, flowIndex is (flowCounter +
        // 85) % 128.
        n = (n & 0x56) + (n | 0x56) - 0 - 1;
        flowIndex = n % 128;
        n2 = n % 2;
        Bundle extras;
        // Without an intent, the provider receives null extras.
        if (this.getIntent() != null) {
            n = flowIndex + 97;
            flowCounter = n % 128;
            n2 = n % 2;
            extras = this.getIntent().getExtras();
            int n3 = flowCounter;
            int n4 = n3 & 0x3D;
            n = n4 + (n3 ^ 0x3D | n4);
            flowIndex = n % 128;
            n2 = n % 2;
        } else {
            extras = null;
            int n3 = flowIndex;
            n = ((n3 | 0x4E) << 1) - (n3 ^ 0x4E);
            // ~n + 2n equals n - 1, so together with the line above this yields flowIndex + 77.
            n = ~n + ((n & ~0) << 1);
            flowCounter = n % 128;
            n2 = n % 2;
        }
        ViewModelSupport.Factory factory = factoryProvider.cancel(this, extras, defaultFactory);
        int n3 = flowCounter;
        int n4 = n3 & 0x13;
        n = n4 - ~-(-(n3 ^ 0x13 | n4)) - 1;
        flowIndex = n % 128;
        n2 = n % 2;
        return factory;
    }

    /**
     * These overrides only forward to the superclass.
     */
    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    @Override
    public Context getApplicationContext() {
        return super.getApplicationContext();
    }

    @Override
    public Context getBaseContext() {
        return super.getBaseContext();
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
