/*
 * Runs one process-wide initialization step. It is either supplied by the application or a default
 * that initializes each Transformer2 found through ServiceLoader. setInitializer must come before
 * initializeDefault and at most once. initializeDefault may run only once and installs the default
 * if nothing was set. Both guards are static atomics shared by all callers.
 */
package o;

import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ServiceInitializer {
    private static final AtomicBoolean initialized = new AtomicBoolean(false);
    private static final AtomicReference<ServiceInitializer> instance = new AtomicReference<>();

    protected abstract void initialize();

    public static void setInitializer(ServiceInitializer initializer) {
        if (initialized.get()) throw new IllegalStateException("Already initialized");
        // Also fails when initializeDefault installs the default between the check above and this
        // line.
        if (!instance.compareAndSet(null, initializer)) {
            throw new IllegalStateException("Initializer was already set, possibly with a default during initialization");
        }
    }

    static void initializeDefault() {
        if (initialized.getAndSet(true)) throw new IllegalStateException("Already initialized");
        // Installs the default only when no initializer was set, so one given to setInitializer
        // wins.
        instance.compareAndSet(null, new DefaultInitializer());
        instance.get().initialize();
    }

    static final class DefaultInitializer extends ServiceInitializer {
        @Override
        protected final void initialize() {
            for (Transformer2 service : ServiceLoader.load(Transformer2.class, Transformer2.class.getClassLoader())) {
                try {
                    Transformer2.initialize(service);
                } catch (ServiceConfigurationError e) {
                    // Services that cannot be loaded for security reasons are skipped.
                    if (!(e.getCause() instanceof SecurityException)) {
                        // Any other error ends the loop, so the remaining services are not
                        // initialized.
                        throw e;
                    }
                }
            }
        }
    }
}
