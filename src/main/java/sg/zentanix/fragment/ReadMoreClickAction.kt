/*
 * Wraps a no-argument callback and runs it each time it is invoked.
 */
package sg.zentanix.fragment

internal class ReadMoreClickAction(private val readMoreClicked: () -> Unit) : () -> Unit {
    override fun invoke() {
        readMoreClicked()
    }
}
