package sg.zentanix.viewModel

import app.NdiApplication
import javax.inject.Inject
import androidx.lifecycle.ViewModel

/**
 * Adds nothing to BaseViewModel; built through the Injectable constructor.
 */
class ContactUsFragmentViewModel @Inject constructor(
    app: NdiApplication,
) : ViewModel() {
}
