/*
 * Shared singleton supplier whose get returns whatever ConfigReader.read yields; the private
 * constructor keeps INSTANCE the only instance.
 */
package o;

final class ConstantSupplier implements ValueSupplier {
    static final ValueSupplier INSTANCE = new ConstantSupplier();

    private ConstantSupplier() {
    }

    @Override // o.ValueSupplier
    public final Object get() {
        ConfigValue<Long> value = ConfigValues.LONG_VALUE;
        return ConfigReader.read();
    }
}
