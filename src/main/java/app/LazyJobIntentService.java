/*
 * JobIntentService base that injects itself on its first onCreate. The injector is obtained from a
 * lazily built ServiceValueManager, created once under a lock. The context and resources overrides
 * only delegate to the superclass.
 */
package app;

import android.content.Context;
import android.content.res.Resources;
import androidx.core.app.JobIntentService;

public abstract class LazyJobIntentService extends JobIntentService implements ValueHolder {
    private final Object lock;
    private volatile ServiceValueManager escaper;
    private boolean started;

    LazyJobIntentService() {
        this.lock = new Object();
        this.started = false;
    }

    @Override
    public void onCreate() {
        // Injects this service only once, before the framework callback runs.
        if (!this.started) {
            this.started = true;
            ServiceInjector injector = (ServiceInjector) resolveValue();
            // The cast requires every concrete subclass to also be an InjectedJobService, or
            // onCreate throws.
            injector.inject((InjectedJobService) this);
        }
        super.onCreate();
    }

    @Override
    public final Object resolveValue() {
        return getEscaper().getValue();
    }

    /**
     * Double-checked locking: the volatile field makes a manager built by one thread visible to
     * others, and the second check inside the lock stops two threads from each creating one.
     */
    private ServiceValueManager getEscaper() {
        if (this.escaper == null) {
            synchronized (this.lock) {
                if (this.escaper == null) {
                    this.escaper = new ServiceValueManager(this);
                }
            }
        }
        return this.escaper;
    }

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
}
