/*
 * Supplies a new SgidFeatureImpl on each get call through the javax.inject Provider interface,
 * with one shared factory held in a lazily loaded holder class.
 */
package sg.zentanix.sgid.di;

import javax.inject.Provider;

public final class SgidFeatureImpl_Factory implements Provider<SgidFeatureImpl> {
    private static int seed = 1;
    private static int stateIndex;

    @Override
    public final SgidFeatureImpl get() {
        SgidFeatureImpl sgidFeatureImpl = new SgidFeatureImpl();
        // Counter shuffle; does not affect the result
        int next = seed + 2 - 1;
        stateIndex = next % 128;
        return sgidFeatureImpl;
    }

    static final class InstanceHolder {
        /**
         * The JVM initialises InstanceHolder on first access only, so this single factory is
         * created lazily and under class-initialisation locking.
         */
        private static final SgidFeatureImpl_Factory INSTANCE = new SgidFeatureImpl_Factory();
        private static int seed;
        private static int stateIndex;

        private InstanceHolder() {}

        static {
            seed = 1;
            // Counter shuffle; does not affect the instance
            int masked = stateIndex & 7;
            int next = masked - ~(stateIndex ^ 7 | masked) - 1;
            seed = next % 128;
        }
    }
}
