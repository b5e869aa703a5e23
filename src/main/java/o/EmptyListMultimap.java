/*
 * A singleton empty immutable list multimap, backed by an empty map with size zero, whose
 * deserialization resolves back to INSTANCE.
 */
package o;

public final class EmptyListMultimap extends com.google.common.collect.ImmutableListMultimap<Object, Object> {
    public static final EmptyListMultimap INSTANCE = new EmptyListMultimap();

    private EmptyListMultimap() {
        super(com.google.common.collect.ImmutableMap.of(), 0);
    }

    private Object readResolve() {
        return INSTANCE;
    }
}
