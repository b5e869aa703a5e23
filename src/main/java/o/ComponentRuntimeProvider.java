/*
 * Defers resolving a value from a ComponentRegistrar: create stores the registrar in a new
 * provider, and each get call passes it to ComponentRuntime.Builder's static method and returns
 * that result.
 */
package o;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;

/**
 * Provider that resolves its value from a registrar through ComponentRuntime.Builder.
 */
public final class ComponentRuntimeProvider implements Provider {
    private final ComponentRegistrar registrar;

    private ComponentRuntimeProvider(ComponentRegistrar componentRegistrar) {
        this.registrar = componentRegistrar;
    }

    @Override
    public final Object get() {
        return ComponentRuntime.Builder.INotificationSideChannel$Default(registrar);
    }

    /**
     * The only way to build one, since the constructor is private.
     */
    public static Provider create(ComponentRegistrar componentRegistrar) {
        return new ComponentRuntimeProvider(componentRegistrar);
    }
}
