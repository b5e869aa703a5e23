/*
 * Wraps a KeyData taken once from a KeyDataProvider as a Projection that always reports a star
 * projection with out variance. refine returns this same instance.
 */
package o;

public final class KeyDataWrapper extends Projection {
    private final KeyData keyData;

    @Override
    public final boolean isStarProjection() {
        return true;
    }

    @Override
    public final Variance getVariance() {
        return Variance.OUT_VARIANCE;
    }

    public KeyDataWrapper(KeyDataProvider provider) {
        this.keyData = (KeyData) provider.provideKeyData();
    }

    @Override
    public final Projection refine(Refiner refiner) {
        return this;
    }

    @Override
    public final KeyData getKeyData() {
        return this.keyData;
    }
}
