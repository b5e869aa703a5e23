package sg.zentanix.viewModel

import auth.AppDependencies
import auth.BaseViewModel
import auth.Injectable

/**
 * Adds nothing to BaseViewModel; built through the Injectable constructor.
 */
class ContactUsFragmentViewModel @Injectable constructor(
    app: AppDependencies,
) : BaseViewModel() {
}
