/*
 * Supplies a zero-argument callback whose invoke returns without changing any state.
 */
package sg.zentanix.sgnotify.ui

internal object DismissHandler : () -> Unit {

    override fun invoke() {

    }

}
