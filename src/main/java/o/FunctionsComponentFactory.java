/*
 * A stateless singleton ComponentFactory: the component runtime calls create with a
 * ComponentContainer, and the result is whatever FunctionsRegistrar.cancel builds from that
 * container.
 */
package o;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.functions.FunctionsRegistrar;

public final class FunctionsComponentFactory implements ComponentFactory {
    private static final FunctionsComponentFactory INSTANCE = new FunctionsComponentFactory();

    private FunctionsComponentFactory() {
    }

    public static ComponentFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return FunctionsRegistrar.cancel(componentContainer);
    }
}
