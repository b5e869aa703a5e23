/*
 * Keeps a class alongside a lock handle given to LockBase; resolve passes the class to
 * TypeRegistry.Resolver.resolve and casts the result to Interfaces.
 */
package o;

public final class TypeHolder extends LockBase implements TypeLookup {

    private final Class<?> type;

    public TypeHolder(ReadWriteLockHandle lock, Class<?> cls) {
        super(lock);
        type = cls;
    }

    @Override
    public final Interfaces resolve() {
        TypeRegistry.Resolver resolver = TypeRegistry.RESOLVER;
        return (Interfaces) TypeRegistry.Resolver.resolve(type);
    }
}
