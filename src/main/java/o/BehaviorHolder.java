/*
 * Holds behavior flags behind a supplier built from one DefaultBehaviorFlags created in the
 * constructor. The static checks read the primary and secondary switches through the shared static
 * instance, and get exposes the same flags through the ValueSupplier interface.
 */
package o;

public final class BehaviorHolder implements ValueSupplier {
    private final ValueSupplier<BehaviorFlags> behaviorProvider;
    private static final BehaviorHolder instance = new BehaviorHolder();

    public BehaviorHolder() {
        this.behaviorProvider = SupplierUtil.memoize(SupplierUtil.ofInstance(new DefaultBehaviorFlags()));
    }

    public static boolean checkPrimary() {
        return instance.behavior().isPrimaryEnabled();
    }

    public static boolean checkSecondary() {
        return instance.behavior().isSecondaryEnabled();
    }

    public final BehaviorFlags behavior() {
        return this.behaviorProvider.get();
    }

    @Override
    public final Object get() {
        return behavior();
    }
}
