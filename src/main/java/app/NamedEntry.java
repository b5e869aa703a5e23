/*
 * Base class for entries that carry a fixed name and a public enabled flag.
 */
package app;

public abstract class NamedEntry {
    private final String name;
    public final boolean enabled;

    public NamedEntry(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Final and routed through getName, so a subclass that overrides getName changes toString as
     * well.
     */
    @Override
    public final String toString() {
        return getName();
    }

    /**
     * Returns EntryComparator.compare(this, other) boxed as an Integer.
     */
    public Integer compareWith(NamedEntry other) {
        EntryComparator instance = EntryComparator.INSTANCE;
        return EntryComparator.compare(this, other);
    }

    public NamedEntry self() {
        return this;
    }
}
