/*
 * Provides a cached component that injects AnalyticsFeatureImpl, built from a context plus the
 * AnalyticsDependencies that Hilt resolves from the application.
 */
package sg.zentanix.analytics.di

import android.content.Context
import common.AnalyticsDependencies
import dagger.hilt.android.EntryPointAccessors as DependencyResolver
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
        fun context(context: Context): Builder
        fun moduleDependencies(module: AnalyticsDependencies): Builder
        fun build(): FirebaseAnalyticsComponent
    }

    companion object {
        /**
         * Volatile, so a component assigned inside the lock is visible to threads that read it
         * without taking the lock.
         */
        @Volatile
        private var component: FirebaseAnalyticsComponent? = null

        /**
         * Only the first call's context reaches the builder; contexts passed on later calls are
         * ignored.
         */
        fun getOrCreate(context: Context): FirebaseAnalyticsComponent {
            return component ?: synchronized(this) {
                // This second null check, inside the lock, stops two threads that both saw null
                // from building two components.
                component ?: DaggerFirebaseAnalyticsComponent.builder()
                    .context(context)
                    .moduleDependencies(DependencyResolver.fromApplication(context, AnalyticsDependencies::class.java))
                    .build()
                    .also { component = it }
            }
        }
    }
}
