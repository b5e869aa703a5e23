package o

/** Marks the tutorial as seen once index 2 is reached. */
class DefaultSideChannel internal constructor(private val tutorialPrefs: TutorialPrefs) : IndexCallbacks.Callback() {
    override fun onIndexChanged(index: Int) {
        super.onIndexChanged(index)
        // Writes only once: any index but 2, or a flag already set, returns early; null prefs
        // throw.
        if (index != 2 || tutorialPrefs.sharedPreferences!!.getBoolean("TUTORIAL_SEEN", false)) {
            return
        }
        tutorialPrefs.editor!!.putBoolean("TUTORIAL_SEEN", true).apply()
    }
}
