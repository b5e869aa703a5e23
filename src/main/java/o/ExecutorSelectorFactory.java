/*
 * Component factory that builds an ExecutorSelector from the container's provider of
 * MlKitThreadPool.
 */
package o;

import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.common.sdkinternal.MlKitThreadPool;

public final class ExecutorSelectorFactory implements com.google.firebase.components.ComponentFactory {
    public static final com.google.firebase.components.ComponentFactory INSTANCE = new ExecutorSelectorFactory();

    private ExecutorSelectorFactory() {
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(com.google.firebase.components.ComponentContainer componentContainer) {
        // Each call builds a new selector; INSTANCE is only the shared factory.
        return new ExecutorSelector(componentContainer.getProvider(MlKitThreadPool.class));
    }
}
