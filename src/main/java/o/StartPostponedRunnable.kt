package o

class StartPostponedRunnable(private val level: HostFragment) : Runnable {
    override fun run() {
        // Resumes the enter transition that the host fragment postponed.
        level.startPostponedEnterTransition()
    }
}
