/*
 * Stateless singleton Firebase ComponentFactory whose create passes the container to a static
 * TransportRegistrar method and returns the result.
 */
package app;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

public final class TransportComponentFactory implements ComponentFactory {
    /**
     * One shared instance is enough because the factory holds no state; getInstance returns it.
     */
    private static final TransportComponentFactory INSTANCE = new TransportComponentFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return TransportRegistrar.INotificationSideChannel(componentContainer);
    }

    private TransportComponentFactory() {
    }

    public static ComponentFactory getInstance() {
        return INSTANCE;
    }
}
