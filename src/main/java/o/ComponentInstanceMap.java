/*
 * Builds client instances lazily, one per options key. create takes the application context and
 * SharedPrefManager from the MlKitContext singleton, builds a ClientLoader for the options, and
 * passes both, with the options name, into a new ClientInstance.
 */
package o;

import com.google.mlkit.common.sdkinternal.LazyInstanceMap;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

final class ComponentInstanceMap extends LazyInstanceMap<ClientOptions, ClientInstance> {
    ComponentInstanceMap(AccessorMarker marker) {
        this();
    }

    private ComponentInstanceMap() {
    }

    @Override
    public final ClientInstance create(ClientOptions options) {
        MlKitContext instance = MlKitContext.getInstance();
        ClientLoader loader = new ClientLoader(MlKitContext.getInstance().getApplicationContext(), options);
        String name = options.getName();
        return new ClientInstance(instance.getApplicationContext(), instance.get(SharedPrefManager.class), loader, name);
    }
}
