/*
 * Wraps a click callback so that it runs through the given debouncer, or runs directly when the
 * debouncer is null.
 */
package sg.zentanix.sgnotify.ui

import sg.zentanix.core.ui.components.DebouncedClickCallback

internal class BannerClickHandler(
    private val debouncer: DebouncedClickCallback?,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() = onBannerClick()

    fun onBannerClick() {
        debouncer?.onClick { onClick() } ?: onClick()
    }
}
