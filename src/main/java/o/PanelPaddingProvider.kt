package o

import kotlin.jvm.internal.Lambda
/** Lambda that returns a dimension resource of the panel's context in pixels. */
internal class PanelPaddingProvider(private val panel: OrderPanel): Lambda<Any>(0), () -> Any {
    override fun invoke(): Any
    {
        val ctx = OrderPanel.contextOf(panel)
        // getDimensionPixelSize rounds to whole pixels; the Int is boxed as Any.
        return ctx.resources.getDimensionPixelSize(2131165739)
    }
}
