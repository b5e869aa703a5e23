/*
 * A singleton ValueSupplier, reachable only through INSTANCE because the constructor is private,
 * whose get returns FlagValues.currentValue().
 */
package app;

final class SharedBinderProvider implements ValueSupplier {
    static final ValueSupplier INSTANCE = new SharedBinderProvider();

    private SharedBinderProvider() {
    }

    @Override // app.ValueSupplier
    public final Object get() {
        Flag<Long> flag = FlagDefinitions.longFlag;
        return FlagValues.currentValue();
    }
}
