/*
 * Returns a new DebouncedClickCallback each time it is invoked.
 */
package sg.zentanix.fragment

import sg.zentanix.core.ui.components.DebouncedClickCallback

internal object DebouncerProvider : () -> DebouncedClickCallback {
    override fun invoke() = DebouncedClickCallback()
}
