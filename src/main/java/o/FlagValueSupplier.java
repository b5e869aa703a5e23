/*
 * Supplies a flag's value by looking up the flag's key in the config source's value map and
 * casting the result to String.
 */
package o;

final class FlagValueSupplier implements ValueSupplier {
    private final ConfigFlag destination;
    private final ConfigSource cctDestination;

    FlagValueSupplier(ConfigFlag destination, ConfigSource cctDestination) {
        this.destination = destination;
        this.cctDestination = cctDestination;
    }

    @Override
    public final Object get() {
        ConfigFlag flag = this.destination;
        // A non-String value fails the cast with ClassCastException.
        return (String)this.cctDestination.values().get(flag.key);
    }
}
