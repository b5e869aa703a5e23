package sg.zentanix.fragment

import androidx.lifecycle.repeatOnLifecycle
import androidx.fragment.app.Fragment
import kotlinx.coroutines.delay
import androidx.lifecycle.Lifecycle

/**
 * Each time the view lifecycle reaches [minActiveState], waits briefly and then opens the e-service webpage.
 */
internal suspend fun launchOpenEServiceWebpage(
    fragment: Fragment,
    minActiveState: Lifecycle.State,
    verifyFragment: AuthenticationVerifyFragment
) = fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
    // The block restarts each time the state is reached and is cancelled below it, so the webpage
    // may open repeatedly.
    delay(300)
    verifyFragment.tryOpenEServiceWebpage()
}
