/*
 * Supplies executors to the pooled-executors provider. Each call runs StartupHook.run and then
 * returns a new one-thread scheduled pool; nothing is cached, so every call creates a separate
 * pool.
 */
package o;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import com.google.android.gms.common.providers.PooledExecutorsProvider;

public final class ScheduledExecutorFactory implements PooledExecutorsProvider.PooledExecutorFactory {
    /**
     * Creates a new single-threaded scheduled executor whose configuration cannot be changed.
     */
    @Override
    public final ScheduledExecutorService newSingleThreadScheduledExecutor() {
        StartupHook.run();
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1));
    }
}
