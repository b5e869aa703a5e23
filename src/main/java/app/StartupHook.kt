package app

/** Runs when the main process starts, right after the application's injection. */
interface StartupHook {
    fun onStart()
}
