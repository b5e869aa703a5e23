/*
 * Callable that reads the ML Kit SDK instance id from the preferences manager only when called, so
 * the lookup runs on whichever thread invokes it.
 */
package o;

import com.google.mlkit.common.sdkinternal.SharedPrefManager;

import java.util.concurrent.Callable;

final class SdkInstanceIdCallable implements Callable {
    private final SharedPrefManager manager;

    private SdkInstanceIdCallable(SharedPrefManager sharedPrefManager) {
        this.manager = sharedPrefManager;
    }

    /**
     * The constructor is private, so instances come only from this factory.
     */
    static Callable create(SharedPrefManager sharedPrefManager) {
        return new SdkInstanceIdCallable(sharedPrefManager);
    }

    @Override
    public final Object call() {
        return this.manager.getMlSdkInstanceId();
    }
}
