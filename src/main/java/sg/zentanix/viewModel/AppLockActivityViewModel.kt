package sg.zentanix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.NdiApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The lock screen's (app.LockActivity) view model: the app's lock state as the app's preferences
 * hold it (APP_LOCKED: 1 locked, 0 unlocked, -1 set-up unfinished; -1 here until first read).
 */
class AppLockActivityViewModel(application: Application) : AndroidViewModel(application) {

    private val _lockState = MutableStateFlow(-1)

    /** The lock state as last read by [refreshLockState]; -1 until the first read. */
    val lockState: StateFlow<Int> = _lockState.asStateFlow()

    /** Reads the lock state again from the app's preferences (the screen calls it off the main thread). */
    fun refreshLockState() {
        _lockState.value = getApplication<NdiApplication>().preferences.getInt("APP_LOCKED", 0)
    }
}
