package o

/**
 * Hands the stored name to the target fragment; the text passed to the callback is ignored.
 */
class NotifyTask internal constructor(private val target: HostFragment, private val name: String) : TextPrompt.Listener {

    /**
     * Every call passes the same stored name, whatever text arrives.
     */
    override fun onText(e: String) {
        HostFragment.handleName(
            this.target,
            this.name,
        )
    }
}
