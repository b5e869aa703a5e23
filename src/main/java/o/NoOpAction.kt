/*
 * Accepts a ButtonBar, ignores it, and always returns UnitValue.INSTANCE.
 */
package o

internal object NoOpAction : UnaryFunction<ButtonBar, UnitValue> {
    override fun invoke(it: ButtonBar) = UnitValue.INSTANCE
}
