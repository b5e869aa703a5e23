/*
 * Runnable that starts the stored fragment's postponed enter transition when run.
 */
package o

import androidx.fragment.app.Fragment

class StartPostponedRunnable(private val level: Fragment) : Runnable {
    override fun run() {
        level.startPostponedEnterTransition()
    }
}
