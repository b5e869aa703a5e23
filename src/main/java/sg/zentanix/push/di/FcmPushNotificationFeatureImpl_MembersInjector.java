/*
 * Holds a static setter that writes a FirebaseInitializerFeature straight into a field of
 * FcmPushNotificationFeatureImpl. The Firebase messaging component's inject method calls it with
 * the value from its analytics dependencies.
 */
package sg.zentanix.push.di;

import javax.inject.Provider;
import common.FirebaseInitializerFeature;

public final class FcmPushNotificationFeatureImpl_MembersInjector {
    private Provider<FirebaseInitializerFeature> firebaseInitializerFeatureProvider;

    /**
     * Injects the given value into the feature's firebaseInitializerFeature field.
     **/
    public static void injectFirebaseInitializerFeature(FcmPushNotificationFeatureImpl fcmPushNotificationFeature,
                                                        FirebaseInitializerFeature firebaseInitializerFeature) {
        fcmPushNotificationFeature.firebaseInitializerFeature = firebaseInitializerFeature;
    }
}
