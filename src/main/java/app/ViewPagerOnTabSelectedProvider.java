/*
 * Singleton ValueSupplier whose supply() casts ConfigValues.viewPagerOnTabSelected() to int and
 * returns it boxed as an Integer; the private constructor leaves INSTANCE as the only way in.
 */
package app;

final class ViewPagerOnTabSelectedProvider implements ValueSupplier {
    static final ValueSupplier INSTANCE;

    private ViewPagerOnTabSelectedProvider() {
        super();
    }

    @Override
    public final Object supply() {
        // Reading the flag makes sure ConfigFlags is initialized first.
        ConfigFlag<Long> flag = ConfigFlags.baseFlag;
        return (int) ConfigValues.viewPagerOnTabSelected();
    }

    static {
        INSTANCE = new ViewPagerOnTabSelectedProvider();
    }
}
