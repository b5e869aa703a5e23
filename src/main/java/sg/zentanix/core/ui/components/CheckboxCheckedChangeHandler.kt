package sg.zentanix.core.ui.components

/**
 * Invoke-operator object that forwards a checkbox `(key, checked)` change to the consumer's
 * [checkedChanged] callback.
 */
internal class CheckboxCheckedChangeHandler(
    private val checkedChanged: (String, Boolean) -> Unit,
) : (String, Boolean) -> Unit {
    /** Forwards [key] and [checked] to [checkedChanged]. */
    override fun invoke(key: String, checked: Boolean) {
        // Key and checked state pass through unchanged. No filtering or deduplication happens
        // here.
        checkedChanged(key, checked)
    }
}
