/*
 * Provider that always returns null, typed as Any? so it fits nullable slots.
 */
package sg.zentanix.sgnotify.ui

internal object SearchScreenNullProvider : () -> Any? {
    override fun invoke() = null
}
