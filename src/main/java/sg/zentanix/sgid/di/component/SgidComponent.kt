/*
 * Keeps one lazily built dependency graph for the sgid screens, made from a Context and a
 * FeatureDependencies entry point taken from the application. obtain builds it through
 * DaggerSgidComponent's builder on the first call and returns that same instance after. The inject
 * methods then fill the listed fragments and activity, and viewModelFactory hands out their view
 * models.
 */
package sg.zentanix.sgid.di.component

import android.content.Context
import dagger.hilt.android.EntryPointAccessors as DependencyResolver
import javax.inject.Singleton
import o.FeatureDependencies
import o.ViewModelFactory
import sg.zentanix.sgid.activity.SgidRequestActivity
import sg.zentanix.sgid.fragment.SgidRequestAuthorisationFragment
import sg.zentanix.sgid.fragment.SgidRequestSendingFragment
import sg.zentanix.sgid.fragment.SgidRequestSuccessFragment
import sg.zentanix.sgid.fragment.SgidResetFragment
import sg.zentanix.sgid.fragment.SgidTermsAndConditionsFragment

@Singleton
interface SgidComponent {
    interface Builder {
        fun context(context: Context): Builder
        fun module(module: FeatureDependencies): Builder
        fun build(): SgidComponent
    }
    companion object {
        /**
         * Volatile makes the graph written inside the lock visible to other threads, which read it
         * at the first check without locking.
         */
        @Volatile
        private var component: SgidComponent? = null
        fun obtain(context: Context): SgidComponent {
            // Reading into a local means the null check and the return see the same value.
            var component = SgidComponent.component
            if (component == null) {
                synchronized(this) {
                    // Reading again inside the lock lets a thread that waited while another built
                    // the graph reuse it, so only one graph is ever built. Only the first caller's
                    // context is used.
                    component = SgidComponent.component ?: DaggerSgidComponent.builder()
                        .context(context)
                        .module(DependencyResolver.fromApplication(context, FeatureDependencies::class.java))
                        .build()
                    SgidComponent.component = component
                }
            }
            // The !! cannot fail, because the value was either non-null when first read or
            // assigned inside the lock.
            return component!!
        }
    }

    fun injectResetFragment(fragment: SgidResetFragment)
    fun injectRequestSendingFragment(fragment: SgidRequestSendingFragment)
    fun injectRequestAuthorisationFragment(fragment: SgidRequestAuthorisationFragment)
    fun injectRequestSuccessFragment(fragment: SgidRequestSuccessFragment)
    fun injectTermsAndConditionsFragment(fragment: SgidTermsAndConditionsFragment)
    fun injectRequestActivity(activity: SgidRequestActivity)

    /** Makes the module's view models (the request screens share one, scoped to sgid_navigation). */
    fun viewModelFactory(): ViewModelFactory
}
