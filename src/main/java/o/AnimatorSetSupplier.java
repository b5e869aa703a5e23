/*
 * Supplies an AnimatorSetCompat through a wrapped ValueSupplier that the constructor builds from a
 * ChildrenAlphaProperty. Both get and getAnimatorSet read that supplier, and isEnabled asks the
 * shared static instance.
 */
package o;

public final class AnimatorSetSupplier implements ValueSupplier {

    private final ValueSupplier<AnimatorSetCompat> supplier;

    public final AnimatorSetCompat getAnimatorSet() {
        return supplier.get();
    }

    @Override
    public final Object get() {
        return getAnimatorSet();
    }

    public static boolean isEnabled() {
        return INSTANCE.getAnimatorSet().isEnabled();
    }

    private static final AnimatorSetSupplier INSTANCE = new AnimatorSetSupplier();

    public AnimatorSetSupplier() {
        ChildrenAlphaProperty inAnimatorSet = new ChildrenAlphaProperty();
        ValueSupplier baseSupplier = SupplierUtils.create(inAnimatorSet);
        this.supplier = SupplierUtils.wrap(baseSupplier);
    }
}
