/*
 * Supplies a Boolean callback that ignores its argument and changes no state.
 */
package sg.zentanix.sgnotify.ui

internal object DismissStateChangedHandler : (Boolean) -> Unit {

    override fun invoke(isDismissed: Boolean) {

    }

}
