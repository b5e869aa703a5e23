/*
 * Supplies a zero-argument retry callback whose invoke does nothing when called.
 */
package sg.zentanix.sgnotify.ui

internal object RetryHandler : () -> Unit {

    override fun invoke() {

    }

}
