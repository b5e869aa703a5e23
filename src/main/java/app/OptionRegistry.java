/*
 * Stores configuration values keyed by Option and then by Priority, in a TreeMap sorted by option
 * id. Lookups pick the smallest Priority present for an option as the effective value. from copies
 * any other OptionConfig into this layout. A single shared instance backs empty().
 */
package app;

import android.util.ArrayMap;

import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class OptionRegistry implements OptionConfig {
    /**
     * Keys are ordered and matched only by id, so two Option objects with equal ids count as the
     * same key, and ids sharing a prefix sit next to each other in the map.
     */
    protected static final Comparator<Option<?>> ID_COMPARATOR = new Comparator() {
        @Override
        public final int compare(Object obj, Object obj2) {
            return ((Option) obj).getId().compareTo(((Option) obj2).getId());
        }
    };
    private static final OptionRegistry EMPTY = new OptionRegistry(new TreeMap(ID_COMPARATOR));
    /**
     * Each option maps to its values by priority; several priorities can coexist for one option.
     */
    protected final TreeMap<Option<?>, Map<Priority, Object>> options;

    @Override
    public <ValueT> ValueT getOrDefault(Option<ValueT> option, ValueT defaultValue) {
        try {
            return get(option);
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    OptionRegistry(TreeMap<Option<?>, Map<Priority, Object>> treeMap) {
        this.options = treeMap;
    }

    public static OptionRegistry from(OptionConfig config) {
        // Only an object whose runtime class is exactly OptionRegistry is returned as-is;
        // subclasses and other implementations are copied.
        if (OptionRegistry.class.equals(config.getClass())) {
            return (OptionRegistry) config;
        }
        TreeMap treeMap = new TreeMap(ID_COMPARATOR);
        for (Option<?> option : config.getOptions()) {
            Set<Priority> priorities = config.getPriorities(option);
            // Copies every priority and its value for the option, so the result keeps all layers
            // and not just the winning one.
            ArrayMap arrayMap = new ArrayMap();
            for (Priority priority : priorities) {
                arrayMap.put(priority, config.getWithPriority(option, priority));
            }
            treeMap.put(option, arrayMap);
        }
        return new OptionRegistry(treeMap);
    }

    public static OptionRegistry empty() {
        return EMPTY;
    }

    @Override
    public Set<Option<?>> getOptions() {
        return Collections.unmodifiableSet(this.options.keySet());
    }

    @Override
    public boolean contains(Option<?> option) {
        return this.options.containsKey(option);
    }

    @Override
    public <ValueT> ValueT get(Option<ValueT> option) {
        Map<Priority, Object> map = this.options.get(option);
        if (map != null) {
            // Collections.min picks the lowest Priority in its natural order; if an option was
            // copied with no priorities, this map is empty and min throws NoSuchElementException.
            return (ValueT) map.get(Collections.min(map.keySet()));
        } else {
            StringBuilder sb = new StringBuilder("Option does not exist: ");
            sb.append(option);
            throw new IllegalArgumentException(sb.toString());
        }
    }

    @Override
    public <ValueT> ValueT getWithPriority(Option<ValueT> option, Priority priority) {
        Map<Priority, Object> map = this.options.get(option);
        if (map == null) {
            StringBuilder sb = new StringBuilder("Option does not exist: ");
            sb.append(option);
            throw new IllegalArgumentException(sb.toString());
        } else if (map.containsKey(priority)) {
            return (ValueT) map.get(priority);
        } else {
            StringBuilder sb2 = new StringBuilder("Option does not exist: ");
            sb2.append(option);
            sb2.append(" with priority=");
            sb2.append(priority);
            throw new IllegalArgumentException(sb2.toString());
        }
    }

    @Override
    public Priority getPriority(Option<?> option) {
        Map<Priority, Object> map = this.options.get(option);
        if (map != null) {
            return Collections.min(map.keySet());
        }
        StringBuilder sb = new StringBuilder("Option does not exist: ");
        sb.append(option);
        throw new IllegalArgumentException(sb.toString());
    }

    // Passes each option whose id starts with the prefix to the callback until it returns false.
    @Override
    public void findOptions(String prefix, OptionCallback callback) {
        // Starts the walk at the first id not less than prefix. Since all ids with that prefix are
        // contiguous under ID_COMPARATOR, the first non-matching id ends the scan. For ids "a",
        // "b.x", "b.y", "c" and prefix "b.", the walk visits "b.x" and "b.y", then stops at "c".
        for (Map.Entry<Option<?>, Map<Priority, Object>> entry : this.options.tailMap(Option.create(prefix, Void.class)).entrySet()) {
            if (!entry.getKey().getId().startsWith(prefix) || !callback.onOption(entry.getKey())) {
                break;
            }
        }
    }

    @Override
    public Set<Priority> getPriorities(Option<?> option) {
        Map<Priority, Object> map = this.options.get(option);
        // An unknown option yields an empty set instead of the IllegalArgumentException that get
        // and getPriority throw.
        if (map == null) {
            return Collections.emptySet();
        }
        return Collections.unmodifiableSet(map.keySet());
    }
}
