package sg.zentanix.push.di

import android.content.Context
import common.ClientModule
import common.ConfigModule
import common.DependencyProvider
import common.ServiceModule
import o.aPh
import sg.zentanix.push.service.FcmListenerService

@aPh
interface FirebaseMsgingComponent {

    fun inject(fcmPushNotificationFeatureImpl: FcmPushNotificationFeatureImpl)
    fun inject(fcmListenerService: FcmListenerService)

    interface Builder {
        fun context(context: Context): Builder

        fun configModule(module: ConfigModule): Builder
        fun serviceModule(module: ServiceModule): Builder
        fun clientModule(module: ClientModule): Builder

        fun build(): FirebaseMsgingComponent
    }

    companion object {
        private var component: FirebaseMsgingComponent? = null

        /**
         * The first call builds and caches the component. Later calls return the cached one and
         * ignore their context argument.
         */
        fun getInstance(context: Context): FirebaseMsgingComponent {
            return component ?: synchronized(this) {
                // Each module comes from DependencyProvider with the same context handed to the
                // builder.
                component = DaggerFirebaseMsgingComponent.builder()
                    .context(context)
                    .configModule(DependencyProvider.provide(context, ConfigModule::class.java))
                    .serviceModule(DependencyProvider.provide(context, ServiceModule::class.java))
                    .clientModule(DependencyProvider.provide(context, ClientModule::class.java))
                    .build()
                // Not null here, since it was assigned on the line above.
                component!!
            }
        }
    }
}
