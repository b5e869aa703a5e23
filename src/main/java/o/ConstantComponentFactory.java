/*
 * Firebase component factory that stores one object when it is built. On every create call it
 * passes that same object to a static helper on Component and ignores the container.
 */
package o;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Creates {@link ComponentFactory} instances that constantly return the given object.
 */
public final class ConstantComponentFactory implements ComponentFactory {
    private final Object instance;

    private ConstantComponentFactory(Object obj) {
        this.instance = obj;
    }

    /**
     * The private constructor makes this the only way in, and the object is stored without any
     * null check.
     */
    public static ComponentFactory of(Object object) {
        return new ConstantComponentFactory(object);
    }

    @Override
    public final Object create(ComponentContainer component) {
        return Component.INotificationSideChannel$Default(this.instance);
    }
}
