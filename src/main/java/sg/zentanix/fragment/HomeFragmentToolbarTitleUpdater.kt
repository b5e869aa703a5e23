/*
 * Sets the toolbar title from nameOrMask; the flag passed in is ignored.
 */
package sg.zentanix.fragment

internal fun HomeFragment.applyToolbarTitle(@Suppress("UNUSED_PARAMETER") masked: Boolean) {
    updateToolbarTitle(nameOrMask)
}
