package o

import kotlin.jvm.internal.Lambda
/**
 * Lambda that hands the image view of the state's views to the panel's renderer.
 */

internal class DefaultOrderFetcher(
    private val panel: OrderPanel,
    private val state: OrderPanel.State
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * The element argument is ignored; this always returns Unit.
     */
    override fun invoke(element: Any?): Any? {
        val renderer: OrderPanel.ValidFragmentManager = panel.renderer
        val views: Views = state.views
        // Only the image view is bound.
        renderer.bind(views.image)

        return Unit
    }
}
