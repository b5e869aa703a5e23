/*
 * Exposes the factories of five inbox and notification-settings view models under the one shared
 * type ViewModelAssistedFactory<BaseViewModel>. Each method returns its argument unchanged, so a
 * caller gets a common type instead of each concrete Factory. The class holds no state, so its
 * methods can be called in any order.
 */
package sg.zentanix.sgnotify.di.module

import o.BaseViewModel
import o.ViewModelAssistedFactory
import sg.zentanix.sgnotify.viewModel.InboxApiCallFragmentViewModel
import sg.zentanix.sgnotify.viewModel.InboxFragmentViewModel
import sg.zentanix.sgnotify.viewModel.InboxMessageFragmentViewModel
import sg.zentanix.sgnotify.viewModel.InboxSearchFragmentViewModel
import sg.zentanix.sgnotify.viewModel.NotificationSettingsFragmentViewModel

class InboxViewModelModule {
	/**
	 * This compiles only because InboxFragmentViewModel.Factory is assignable to
	 * ViewModelAssistedFactory<BaseViewModel>; nothing is wrapped or cast at runtime.
	 */
	fun bindInboxFragmentFactory(factory: InboxFragmentViewModel.Factory): ViewModelAssistedFactory<BaseViewModel> {
		return factory
	}

	fun bindInboxMessageFragmentFactory(factory: InboxMessageFragmentViewModel.Factory): ViewModelAssistedFactory<BaseViewModel> {
		return factory
	}

	fun bindInboxApiCallFragmentFactory(factory: InboxApiCallFragmentViewModel.Factory): ViewModelAssistedFactory<BaseViewModel> {
		return factory
	}

	fun bindInboxSearchFragmentFactory(factory: InboxSearchFragmentViewModel.Factory): ViewModelAssistedFactory<BaseViewModel> {
		return factory
	}

	/**
	 * This uses the same unchanged return as the methods above, this time for the
	 * notification-settings factory.
	 */
	fun bindNotificationSettingsFragmentFactory(factory: NotificationSettingsFragmentViewModel.Factory): ViewModelAssistedFactory<BaseViewModel> {
		return factory
	}

}
