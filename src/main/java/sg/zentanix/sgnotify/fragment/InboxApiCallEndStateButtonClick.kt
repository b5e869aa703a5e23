/*
 * Wraps a plain click action as a Boolean callback; the forSucceeded flag is ignored and the
 * action always runs.
 */
package sg.zentanix.sgnotify.fragment

internal class InboxApiCallEndStateButtonClick(
    val buttonClick: () -> Unit
) : (Boolean) -> Unit
{
    override fun invoke(p1: Boolean) = onButtonClick(
        forSucceeded = p1
    )

    fun onButtonClick(
        forSucceeded: Boolean
    ) {
        buttonClick()
    }
}
