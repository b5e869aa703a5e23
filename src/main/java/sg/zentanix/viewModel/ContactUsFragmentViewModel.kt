package sg.zentanix.viewModel

import auth.AppDependencies
import javax.inject.Inject
import androidx.lifecycle.ViewModel

/**
 * Adds nothing to BaseViewModel; built through the Injectable constructor.
 */
class ContactUsFragmentViewModel @Inject constructor(
    app: AppDependencies,
) : ViewModel() {
}
