/*
 * A singleton ValueSupplier whose supply method returns RepeatCount.value() on each call. The
 * private constructor keeps INSTANCE the only instance.
 */
package o;

final class RepeatCountSupplier implements ValueSupplier {
    static final ValueSupplier INSTANCE = new RepeatCountSupplier();

    @Override
    public final Object supply() {
        ConfigValue<Long> setting = ConfigValues.longSetting;
        return RepeatCount.value();
    }

    private RepeatCountSupplier() {
    }
}
