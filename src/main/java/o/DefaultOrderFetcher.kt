package o

/**
 * Lambda that hands the image view of the state's views to the panel's renderer.
 */

internal class DefaultOrderFetcher(
    private val panel: OrderPanel,
    private val state: OrderPanel.State
) : LambdaBase(1), UnaryFunction {
    /**
     * The element argument is ignored; this always returns ElementOrder.Default.
     */
    override fun invoke(element: Any?): Any? {
        val renderer: OrderPanel.ValidFragmentManager = panel.renderer
        val views: Views = state.views
        // Only the image view is bound.
        renderer.bind(views.image)

        return ElementOrder.Default
    }
}
