package sg.zentanix.core.ui.components

/**
 * Invoke-operator object that forwards a radio-button selection `(key, checked)` change to
 * the consumer's [selectedChange] callback.
 */
internal class RadioSelectionChangeHandler(
    private val selectedChange: (String, Boolean) -> Unit,
) : (String, Boolean) -> Unit {
    /** Forwards [key] and [checked] to [selectedChange]. */
    override fun invoke(key: String, checked: Boolean) {
        // Key and checked flag pass through unchanged. No selection state is kept here.
        selectedChange(key, checked)
    }
}
