/*
 * Sets the firebaseInitializerFeature field of an AnalyticsFeatureImpl, surrounded by counter
 * arithmetic on two static ints that ends in a parity check.
 */
package sg.zentanix.analytics;

import common.FirebaseInitializerFeature;
import javax.inject.Provider;

public final class AnalyticsFeatureImpl_MembersInjector {
    private static int cancelSlot = 1;
    private static int sideChannelSlot;
    private Provider<FirebaseInitializerFeature> p0Provider;

    public static void injectFirebaseInitializerFeature(AnalyticsFeatureImpl analyticsFeatureImpl, FirebaseInitializerFeature firebaseInitializerFeature) {
        int i3 = cancelSlot;
        // (a ^ 73) + ((a & 73) << 1) equals a + 73, so cancelSlot 1 gives 74.
        int i5 = (i3 ^ 73) + ((i3 & 73) << 1);
        sideChannelSlot = i5 % 128;
        analyticsFeatureImpl.firebaseInitializerFeature = firebaseInitializerFeature;
        int i6 = cancelSlot;
        // 2 * (a | 39) - (a ^ 39) equals a + 39; with cancelSlot at 1 this is 40, even, so the
        // method returns.
        int i7 = ((i6 | 39) << 1) - (i6 ^ 39);
        sideChannelSlot = i7 % 128;
        // Counter check: an odd value dereferences null.
        if (i7 % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }
}
