/*
 * Hands the sgid request view model back unchanged, typed as a plain ViewModel.
 */
package sg.zentanix.sgid.di.module

import androidx.lifecycle.ViewModel as ViewModelBase
import sg.zentanix.sgid.viewModel.SgidRequestFragmentViewModel

class SgidViewModelModule {
    fun bindViewModel(viewModel: SgidRequestFragmentViewModel): ViewModelBase = viewModel
}
