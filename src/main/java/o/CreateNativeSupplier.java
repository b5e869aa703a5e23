/*
 * A singleton ValueSupplier whose supply method returns NativeValue.value() on each call. The
 * private constructor keeps INSTANCE the only instance.
 */
package o;

final class CreateNativeSupplier implements ValueSupplier {
    static final ValueSupplier INSTANCE = new CreateNativeSupplier();

    @Override
    public final Object supply() {
        ConfigValue<Long> setting = ConfigValues.longSetting;
        return NativeValue.value();
    }

    private CreateNativeSupplier() {
    }
}
