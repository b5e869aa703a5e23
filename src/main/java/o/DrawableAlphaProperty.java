/*
 * Holds one MotionSpec behind a provider built from a MotionSpecLoader and wrapped by
 * Suppliers.memoize. The static clear and isEmpty act only on the INSTANCE singleton's spec, and
 * get() returns the same spec through the raw Provider interface.
 */
package o;

public final class DrawableAlphaProperty implements Provider {

    private static final DrawableAlphaProperty INSTANCE = new DrawableAlphaProperty();

    private final Provider<MotionSpec> motionSpecProvider;

    public DrawableAlphaProperty() {
        Provider instance = Suppliers.of(new MotionSpecLoader());
        motionSpecProvider = Suppliers.memoize(instance);
    }

    public static boolean clear() {
        // Always reports true once the spec's clear() returns.
        INSTANCE.getMotionSpec().clear();
        return true;
    }

    public static boolean isEmpty() {
        return INSTANCE.getMotionSpec().isEmpty();
    }

    public final MotionSpec getMotionSpec() {
        return motionSpecProvider.get();
    }

    @Override
    public final Object get() {
        return getMotionSpec();
    }
}
