/*
 * A ClassKey that accepts no class, since canHandle always returns false. create throws
 * IllegalStateException if it is called anyway.
 */
package o;

final class MapKey implements ClassKey
{
    @Override
    public final Subcomponent$Builder create(final Class<?> clazz) {
        throw new IllegalStateException("This should never be called.");
    }
    
    @Override
    public final boolean canHandle(final Class<?> clazz) {
        return false;
    }
}
