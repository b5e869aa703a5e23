/*
 * Declares the Dagger component that injects the push feature and the FCM listener service, and
 * builds one shared instance on first use from the application's Hilt entry points. Both injection
 * targets reach it through getInstance, so they share its scoped objects.
 */
package sg.zentanix.push.di

import android.content.Context
import common.AnalyticsDependencies
import common.CoreModuleDependencies
import common.FeatureScope as aPh
import common.PushNotificationModuleDependencies
import dagger.hilt.android.EntryPointAccessors as DependencyProvider
import sg.zentanix.push.service.FcmListenerService

@aPh
interface FirebaseMsgingComponent {

    fun inject(fcmPushNotificationFeatureImpl: FcmPushNotificationFeatureImpl)
    fun inject(fcmListenerService: FcmListenerService)

    interface Builder {
        fun context(context: Context): Builder

        fun setCoreModuleDependencies(module: CoreModuleDependencies): Builder
        fun setPushNotificationModuleDependencies(module: PushNotificationModuleDependencies): Builder
        fun setFirebaseModuleDependencies(module: AnalyticsDependencies): Builder

        fun build(): FirebaseMsgingComponent
    }

    companion object {
        /**
         * Volatile lets the unlocked first read see a fully built component that another thread
         * published.
         */
        @Volatile
        private var component: FirebaseMsgingComponent? = null

        fun getInstance(context: Context): FirebaseMsgingComponent {
            // The field is tested again under the lock, so threads racing on the first call build
            // only one component.
            return component ?: synchronized(this) {
                // Only the first caller's context is used; contexts passed on later calls are
                // ignored.
                component = component ?: DaggerFirebaseMsgingComponent.builder()
                    .context(context)
                    .setCoreModuleDependencies(DependencyProvider.fromApplication(context, CoreModuleDependencies::class.java))
                    .setPushNotificationModuleDependencies(DependencyProvider.fromApplication(context, PushNotificationModuleDependencies::class.java))
                    .setFirebaseModuleDependencies(DependencyProvider.fromApplication(context, AnalyticsDependencies::class.java))
                    .build()
                component!!
            }
        }
    }
}
