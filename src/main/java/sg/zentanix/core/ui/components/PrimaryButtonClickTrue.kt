/*
 * Zero-argument click handler that forwards true to the stored callback; it is the primary
 * button's click.
 */
package sg.zentanix.core.ui.components

internal class PrimaryButtonClickTrue(
    private val buttonOnClick: Function1<Boolean, Unit>,
) : Function0<Unit> {
    override fun invoke() {
        buttonOnClick(true)
    }
}
