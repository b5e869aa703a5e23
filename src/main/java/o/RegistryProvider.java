/*
 * Abstract source that subclasses implement to supply a list of Registry objects.
 */
package o;

import java.util.List;

public abstract class RegistryProvider {
    public abstract List<Registry> getRegistries();
}
