/*
 * Runs the consent action each time the fragment reaches RESUMED, suspending until its lifecycle
 * is destroyed.
 */
package sg.zentanix.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class ResultRepeatBlock(private val fragment: SignV2Fragment, private val result: Boolean) {
    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) { ResultConsentAction(result, fragment)() }
    }
}
