/*
 * Adds to Component a HealthWaiter accessor and withFactory, which returns a
 * ConfigurableComponent.
 */
package o;

public interface ConfigurableComponent extends Component {
    HealthWaiter healthWaiter();

    ConfigurableComponent withFactory(ComponentFactory factory);
}
