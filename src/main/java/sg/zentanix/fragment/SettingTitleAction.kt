/*
 * Runs the optional title click callback, or does nothing when it is null.
 */
package sg.zentanix.fragment

internal class SettingTitleAction(
    private val onTitleClick: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        onTitleClick?.invoke()
    }
}
