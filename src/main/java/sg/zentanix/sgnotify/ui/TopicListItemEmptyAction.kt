/*
 * A singleton no-argument action whose invoke and onEmptyAction both return Unit without any
 * effect.
 */
package sg.zentanix.sgnotify.ui

internal object TopicListItemEmptyAction : () -> Unit {
    override fun invoke() = onEmptyAction()

    fun onEmptyAction() = Unit
}
