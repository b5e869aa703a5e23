package sg.zentanix.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import o.PushNotificationStore
import sg.zentanix.core.model.AuthenticationRequest
import sg.zentanix.db.AuthPushNotificationDB

class PushAuthenticationFragmentViewModel(
    private val db: AuthPushNotificationDB,
) : ViewModel() {

    /**
     * Handles cancelling of Push notifications
     */
    fun cancelIssuerSideNotification(
        request: AuthenticationRequest
    ) {
        // Returns at once; the launched work is cancelled if this ViewModel is cleared before it
        // finishes.
        viewModelScope.launch {
            PushNotificationStore.cancelAll(db, request)
        }
    }
}
