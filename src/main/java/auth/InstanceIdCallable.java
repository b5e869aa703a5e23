/*
 * Wraps a SharedPrefManager in a Callable that reads the ML SDK instance id when it is called, not
 * when the callable is created.
 */
package auth;

import com.google.mlkit.common.sdkinternal.SharedPrefManager;

import java.util.concurrent.Callable;

final class InstanceIdCallable implements Callable {
    private final SharedPrefManager sharedPrefManager;

    private InstanceIdCallable(SharedPrefManager sharedPrefManager) {
        this.sharedPrefManager = sharedPrefManager;
    }

    /**
     * Factory used instead of the private constructor; returns the plain Callable type.
     */
    static Callable create(SharedPrefManager sharedPrefManager) {
        return new InstanceIdCallable(sharedPrefManager);
    }

    @Override
    public final Object call() {
        return this.sharedPrefManager.getMlSdkInstanceId();
    }
}
