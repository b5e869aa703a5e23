/*
 * Declares a Dagger component that injects fields into the inbox fragments, two view models and
 * the feature implementation. The companion keeps one lazily built instance in a volatile field.
 * It builds that instance with double-checked locking, passing in the context plus two Hilt entry
 * points taken from the application. Every caller shares that instance, whatever context it passes
 * later.
 */
package sg.zentanix.sgnotify.di.component

import android.content.Context
import common.CoreModuleDependencies as AppModule
import dagger.hilt.android.EntryPointAccessors as ModuleLookup
import javax.inject.Singleton as DiScope
import o.NetworkModule
import sg.zentanix.sgnotify.di.SgNotifyFeatureImpl
import sg.zentanix.sgnotify.fragment.EnableNotificationsFragment
import sg.zentanix.sgnotify.fragment.InboxApiCallFragment
import sg.zentanix.sgnotify.fragment.InboxCtaActionsDialogFragment
import sg.zentanix.sgnotify.fragment.InboxFragment
import sg.zentanix.sgnotify.fragment.InboxMessageFragment
import sg.zentanix.sgnotify.fragment.InboxMessageListFragment
import sg.zentanix.sgnotify.fragment.InboxSearchFragment
import sg.zentanix.sgnotify.fragment.NotificationSettingsFragment
import sg.zentanix.sgnotify.viewModel.InboxApiCallFragmentViewModel
import sg.zentanix.sgnotify.viewModel.InboxMessageFragmentViewModel

@DiScope
interface SgNotifyComponent {
    fun inject(fragment: InboxSearchFragment)
    fun inject(fragment: InboxFragment)
    fun inject(fragment: InboxMessageListFragment)
    fun inject(fragment: NotificationSettingsFragment)
    fun inject(fragment: InboxApiCallFragment)
    fun inject(messageCtaActionsDialogFragment: InboxCtaActionsDialogFragment)
    fun inject(inboxMessageFragment: InboxMessageFragment)
    fun inject(enableNotificationsFragment: EnableNotificationsFragment)
    fun inject(fragment: sg.zentanix.sgnotify.fragment.InboxSpecialMessagesFragment)
    /** The message and API-call screens' view models inject themselves as they are made. */
    fun inject(viewModel: InboxApiCallFragmentViewModel)
    fun inject(viewModel: InboxMessageFragmentViewModel)
    fun inject(sgNotifyFeatureImpl: SgNotifyFeatureImpl)

    /**
     * The two setModule overloads are told apart only by argument type; each setter returns the
     * builder for chaining.
     */
    interface Builder {
        fun setContext(context: Context): Builder
        fun setModule(module: NetworkModule): Builder
        fun setModule(module: AppModule): Builder
        fun build(): SgNotifyComponent
    }

    companion object {
        @Volatile
        private var component: SgNotifyComponent? = null

        fun getComponent(context: Context): SgNotifyComponent {
            // The first check skips the lock once a component exists; the second check, inside the
            // lock, stops two racing threads from both building one.
            return component ?: synchronized(this) {
                // Only the first caller's context is used to build the component; later calls
                // ignore theirs.
                component ?: DaggerSgNotifyComponent.builder()
                    .setContext(context)
                    .setModule(ModuleLookup.fromApplication(context, AppModule::class.java))
                    .setModule(ModuleLookup.fromApplication(context, NetworkModule::class.java))
                    .build()
                    .also { component = it }
            }
        }
    }
}
