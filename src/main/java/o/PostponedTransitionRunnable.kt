package o

/**
 * Lets startPostponedEnterTransition be passed to anything that accepts a Runnable.
 */
internal class PostponedTransitionRunnable(
    private val fragment: ReportFragment,
) : Runnable {
    override fun run() {
        fragment.startPostponedEnterTransition()
    }
}
