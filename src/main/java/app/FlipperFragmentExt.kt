package app

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Flips to the next view with the fragment's animations, waits two seconds
 * and then lets the host activity or the fragment continue.
 */
internal fun FlipperFragment.flipAndContinue(): Job = lifecycleScope.launch {
    // Set before showNext so this flip uses these animations.
    binding!!.flipper.setInAnimation(inAnimation)
    binding!!.flipper.setOutAnimation(outAnimation)
    binding!!.flipper.showNext()
    // lifecycleScope cancels this wait if the fragment is destroyed, so navigation then doesn't
    // run.
    delay(2000L)
    if (parentActivity.handledByActivity) {
        ActivityNavigator.open(requireActivity())
    } else {
        navigateNext()
    }
}
