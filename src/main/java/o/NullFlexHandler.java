/*
 * Supports no class: isSupported always returns false, and infoFor throws IllegalStateException if
 * it is called anyway.
 */
package o;

final class NullFlexHandler implements TypeInfoFactory
{
    @Override
    public final TypeInfo infoFor(final Class<?> clazz) {
        throw new IllegalStateException("This should never be called.");
    }
    
    @Override
    public final boolean isSupported(final Class<?> obj) {
        return false;
    }
}
