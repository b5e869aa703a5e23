/*
 * Function object whose invocation does nothing and returns Unit.
 */
package sg.zentanix.core.ui.components

internal object SecondaryButtonNoOp : () -> Unit {
    override fun invoke() = Unit
}
