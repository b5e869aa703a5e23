/*
 * Builds a set of instances lazily from a set of providers. The first get() calls each provider
 * once under the instance lock, stores the results, and clears the provider set. That and every
 * later call return an unmodifiable view of the same instances. Providers returning equal objects
 * add only one element.
 */
package o;

import com.google.firebase.inject.Provider;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySet<T> implements Provider {
    public volatile Set<Provider<T>> providers = Collections.newSetFromMap(new ConcurrentHashMap());
    public volatile Set<T> instances = null;

    @Override
    public final Object get() {
        return resolve();
    }

    private LazySet(Collection<Provider<T>> collection) {
        this.providers.addAll(collection);
    }

    public static LazySet<?> of(Collection<Provider<?>> collection) {
        // The cast throws ClassCastException unless the collection is actually a Set.
        return new LazySet((Set) collection);
    }

    private Set<T> resolve() {
        // Double-checked locking relies on instances being volatile, so other threads see the set
        // once it is assigned.
        if (this.instances == null) {
            synchronized (this) {
                if (this.instances == null) {
                    this.instances = Collections.newSetFromMap(new ConcurrentHashMap());
                    initialize();
                }
            }
        }
        return Collections.unmodifiableSet(this.instances);
    }

    private void initialize() {
        synchronized (this) {
            for (Provider<T> provider : this.providers) {
                this.instances.add(provider.get());
            }
            this.providers = null;
        }
    }
}
