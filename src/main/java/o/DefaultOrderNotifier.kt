package o

import android.view.View

/**
 * Lambda that hands the root view of the state's binding to the panel's renderer.
 */

internal class DefaultOrderNotifier(
    private val panel: OrderPanel,
    private val state: OrderPanel.State
) : LambdaBase(1), UnaryFunction {
    /**
     * The element argument is ignored; this always returns ElementOrder.Default.
     */
    override fun invoke(element: Any?): Any? {
        val renderer: OrderPanel.ValidFragmentManager = panel.renderer
        val views: Views = state.views
        // Binds the binding's root, so the whole bound layout goes to the renderer.
        val view: View = views.binding.root
        renderer.bind(view)

        return ElementOrder.Default
    }
}
