/*
 * Dagger component that injects GooglePlayFeatureImpl, taking bindings from two entry-point
 * dependencies plus a bound Context. The companion holds one lazily built instance. obtain builds
 * it with double-checked locking, fills the builder with the context and both entry points
 * returned by aNH.d, and caches the result for later calls.
 */
package sg.zentanix.appstore.di

import android.content.Context
import common.ApiServiceEntryPoint
import common.AppEntryPoint
import dagger.BindsInstance
import dagger.Component
import o.aNH
import o.aPh
import sg.zentanix.appstore.GooglePlayFeatureImpl

@aPh
@Component(
    dependencies = [ApiServiceEntryPoint::class, AppEntryPoint::class]
)
interface GooglePlayComponent {
    fun inject(feature: GooglePlayFeatureImpl)
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun appContext(context: Context): Builder
        fun appEntryPoint(appEntryPoint: AppEntryPoint): Builder
        fun getApiService(apiServiceEntryPoint: ApiServiceEntryPoint): Builder
        fun build(): GooglePlayComponent
    }

    companion object {
        /**
         * Volatile so that threads reading without the lock see a component written inside the
         * synchronized block.
         */
        @Volatile
        private var component: GooglePlayComponent? = null

        /**
         * Only the first successful call's context is used; once the cache is set, later contexts
         * are ignored.
         */
        fun obtain(context: Context): GooglePlayComponent {
            return component ?: synchronized(this) {
                component ?: DaggerGooglePlayComponent.builder()
                    .appContext(context)
                    .getApiService(
                        aNH.d(
                            context,
                            ApiServiceEntryPoint::class.java
                        )
                    )
                    .appEntryPoint(
                        aNH.d(
                            context,
                            AppEntryPoint::class.java
                        )
                    )
                    .build()
                    .also { component = it }
            }
        }
    }
}
