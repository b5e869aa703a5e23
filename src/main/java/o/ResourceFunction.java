/*
 * A single-argument function that derives KeyData for a Path. It takes the keyset of the "String"
 * entry in the stored registry and derives it through the path's own registry in INVARIANT mode.
 */
package o;

final class ResourceFunction extends LambdaBase implements UnaryFunction {
    private Registry registry;

    @Override
    public final Object invoke(final Object o) {
        final Registry moduleRegistry = ((Path) o).getRegistry();
        final Mode mode = Mode.INVARIANT;
        final Keyset keyset = this.registry.get("String").getKeyset();
        // A missing keyset is reported through Registry.throwNotFound rather than passed on to
        // derive.
        if (keyset == null) {
            Registry.throwNotFound(64);
        }
        return (KeyData) moduleRegistry.derive(mode, (KeyData) keyset);
    }

    ResourceFunction(final Registry registry) {
        super(1);
        this.registry = registry;
    }
}
