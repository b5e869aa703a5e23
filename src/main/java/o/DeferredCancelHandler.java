/*
 * Singleton deferred handler whose handle method ignores the provider it receives and only calls
 * DeferredProviderCallbacks.onProviderAvailable.
 */
package o;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

final class DeferredCancelHandler implements Deferred.DeferredHandler {
    /**
     * One stateless instance, shared through getInstance.
     */
    private static final DeferredCancelHandler INSTANCE = new DeferredCancelHandler();

    private DeferredCancelHandler() {
    }

    public static Deferred.DeferredHandler getInstance() {
        return INSTANCE;
    }

    @Override
    public final void handle(Provider provider) {
        DeferredProviderCallbacks.onProviderAvailable();
    }
}
