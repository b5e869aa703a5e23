/*
 * Default ComponentContainer lookups built on the provider methods. get unwraps the provider for a
 * class and gives null when there is none, and setOf unwraps the set provider.
 */
package o;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.inject.Provider;

import java.util.Set;

public abstract class BiMap implements ComponentContainer {
    @Override
    public <T> T get(Class<T> cls) {
        Provider provider = getProvider(cls);
        if (provider == null) {
            return null;
        }
        return (T) provider.get();
    }

    @Override
    public <T> Set<T> setOf(Class<T> cls) {
        return (Set) setOfProvider(cls).get();
    }
}
