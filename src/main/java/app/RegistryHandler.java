/*
 * Casts each incoming value to Integer and hands it with the stored registry to Registry.register,
 * then advances a static counter.
 */
package app;

public final class RegistryHandler implements Handler {
    private static int counter = 0;
    private static int mirror = 1;
    private Registry registry;

    public RegistryHandler(Registry registry) {
        this.registry = registry;
    }

    @Override // app.Handler
    public final void handle(Object obj) {
        int i = counter + 61;
        mirror = i % 128;
        Registry.register(this.registry, (Integer) obj);
        // Each call moves counter by 180 modulo 128, i.e. 52: 0, then 52, then 104; i2 stays even,
        // so the odd-state check is false.
        int i2 = mirror + 119;
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            // deliberately dereferences null on an odd state
            ((RegistryHandler) null).hashCode();
        }
    }
}
