package sg.zentanix.analytics.di

import android.content.Context
import common.AnalyticsDependencies
import common.DependencyResolver
import common.FeatureScope
import sg.zentanix.analytics.AnalyticsFeatureImpl

/**
 * Dagger component that injects [AnalyticsFeatureImpl]. One instance is created on first use
 * and reused afterwards.
 */
@FeatureScope
interface FirebaseAnalyticsComponent {

    fun inject(feature: AnalyticsFeatureImpl)

    interface Builder {
        fun setContext(context: Context): Builder
        fun setModule(module: AnalyticsDependencies): Builder
        fun build(): FirebaseAnalyticsComponent
    }

    companion object {
        private var component: FirebaseAnalyticsComponent? = null

        /**
         * Returns the cached component when set; otherwise builds one under the companion lock and
         * caches it. Once cached, later context arguments are ignored.
         */
        fun getOrCreate(context: Context): FirebaseAnalyticsComponent {
            return component ?: synchronized(this) {
                DaggerFirebaseAnalyticsComponent.builder()
                    .setContext(context)
                    .setModule(DependencyResolver.resolve(context, AnalyticsDependencies::class.java))
                    .build()
                    .also { component = it }
            }
        }
    }
}
