package o

/**
 * authverify: an activity that follows its screens' pauses (the verify screen tells its host
 * when it pauses).
 */
interface AppContext {
    fun onFragmentPaused()
}
