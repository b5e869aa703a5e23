/*
 * Wraps a backToHome lambda in a function object that only calls it.
 */
package sg.zentanix.fragment

internal class NoUenScreenBackToHomeClick(private val backToHome: () -> Unit) : () -> Unit {
    override fun invoke() {
        backToHome()
    }
}
