package o

/** Lambda that returns a dimension resource of the panel's context in pixels. */
internal class PanelPaddingProvider(private val panel: OrderPanel): LambdaBase(0), NullaryFunction {
    override fun invoke(): Any
    {
        val ctx = OrderPanel.contextOf(panel)
        // getDimensionPixelSize rounds to whole pixels; the Int is boxed as Any.
        return ctx.resources.getDimensionPixelSize(2131165739)
    }
}
