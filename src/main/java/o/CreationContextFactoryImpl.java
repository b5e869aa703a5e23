/*
 * Forwards notify(id) to the factory of the shared CreationContextRegistry instance and returns
 * that context.
 */
package o;

final class CreationContextFactoryImpl implements CreationContextFactory_Factory {
    @Override
    public final CreationContext notify(int id) {
        CreationContext context = CreationContextRegistry.instance.factory.notify(id);
        return context;
    }
}
