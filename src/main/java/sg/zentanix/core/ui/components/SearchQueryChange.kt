/*
 * Forwards each query to the optional search callback; does nothing when null.
 */
package sg.zentanix.core.ui.components

internal class SearchQueryChange(
    private val onSearch: ((String) -> Unit)?
) : (String) -> Unit {
    override fun invoke(it: String) {
        onSearch?.invoke(it)
    }
}
