/*
 * Wraps a component runtime and one component as a lazy Provider: creating it resolves nothing,
 * and each get call passes both to the static ComponentRuntime.INotificationSideChannel and
 * returns whatever that call returns.
 */
package o;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;

public final class ComponentProvider implements Provider
{
    private final ComponentRuntime runtime;
    private final Component component;
    
    private ComponentProvider(final ComponentRuntime runtime, final Component component) {
        this.runtime = runtime;
        this.component = component;
    }
    
    public static Provider of(final ComponentRuntime runtime, final Component component) {
        return new ComponentProvider(runtime, component);
    }
    
    @Override
    public final Object get() {
        return ComponentRuntime.INotificationSideChannel(this.runtime, this.component);
    }
}
