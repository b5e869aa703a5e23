/*
 * Click handler that forwards each invocation to the supplied onClick lambda unchanged.
 */
package sg.zentanix.fragment

internal class BasicTutorialBodyReadMoreClick(
    private val onClick: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        onClick.invoke()
    }
}
