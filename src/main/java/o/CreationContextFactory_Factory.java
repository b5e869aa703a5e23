/*
 * Generic factory producing a CreationContext subtype from an integer value.
 */
package o;

public interface CreationContextFactory_Factory<T extends CreationContext>
{
    T create(final int value);
}
