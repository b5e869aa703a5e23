/*
 * Stateless singleton ComponentFactory for Firebase components; create hands the
 * ComponentContainer to FunctionsRegistrar.INotificationSideChannel and returns its result.
 */
package internal;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.functions.FunctionsRegistrar;

public final class FunctionsComponentFactory implements ComponentFactory {
    private static final FunctionsComponentFactory INSTANCE = new FunctionsComponentFactory();

    /**
     * Private so that getInstance always returns the one shared INSTANCE.
     */
    private FunctionsComponentFactory() {
    }

    public static ComponentFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return FunctionsRegistrar.INotificationSideChannel(componentContainer);
    }
}
