/*
 * Maps a containing type and field number to an extension descriptor, with one shared registry
 * built lazily by ExtensionRegistryFactory and one fixed empty registry created in the static
 * initializer.
 */
package o;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DescriptorRegistry {
    private final Map<RequestKey, ExtensionDescriptor<?, ?>> descriptors;
    private static volatile DescriptorRegistry instance;
    private static volatile DescriptorRegistry lazyEmpty;
    static final DescriptorRegistry EMPTY;

    /**
     * Double-checked locking: the volatile read skips the lock once the field is set, and the
     * re-read inside the lock keeps two threads from both calling the factory.
     */
    public static DescriptorRegistry getInstance() {
        DescriptorRegistry registry = instance;
        if (registry != null) {
            return registry;
        }
        synchronized (DescriptorRegistry.class) {
            DescriptorRegistry instance2 = instance;
            if (instance2 != null) {
                return instance2;
            }
            return instance = ExtensionRegistryFactory.create(DescriptorRegistry.class);
        }
    }

    DescriptorRegistry() {
        this.descriptors = new HashMap<RequestKey, ExtensionDescriptor<?, ?>>();
    }

    /**
     * Always returns the EMPTY object; the lock only guards publishing it to lazyEmpty.
     */
    public static DescriptorRegistry getEmptyInstance() {
        DescriptorRegistry lazyEmpty = DescriptorRegistry.lazyEmpty;
        if (lazyEmpty == null) {
            synchronized (DescriptorRegistry.class) {
                lazyEmpty = DescriptorRegistry.lazyEmpty;
                if (lazyEmpty == null) {
                    lazyEmpty = DescriptorRegistry.EMPTY;
                    DescriptorRegistry.lazyEmpty = lazyEmpty;
                }
            }
        }
        return lazyEmpty;
    }

    /**
     * Returns null when nothing is stored for that pair, and the cast is unchecked.
     */
    public final <ContainingType extends Extendable> ExtensionDescriptor<ContainingType, ?> find(final ContainingType containingType, final int fieldNumber) {
        return (ExtensionDescriptor<ContainingType, ?>)this.descriptors.get(new RequestKey(containingType, fieldNumber));
    }

    /**
     * The flag is unused and only selects this constructor, whose map is immutable.
     */
    DescriptorRegistry(final boolean b) {
        this.descriptors = Collections.emptyMap();
    }

    static {
        EMPTY = new DescriptorRegistry(true);
    }
}
