/*
 * Runnable that resumes the fragment's postponed enter transition when run.
 */
package o

import androidx.fragment.app.Fragment

internal class PostponedTransitionRunnable(
    private val fragment: Fragment,
) : Runnable {
    override fun run() {
        fragment.startPostponedEnterTransition()
    }
}
