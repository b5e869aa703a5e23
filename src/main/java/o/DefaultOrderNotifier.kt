package o

import kotlin.jvm.internal.Lambda
import android.view.View

/**
 * Lambda that hands the root view of the state's binding to the panel's renderer.
 */

internal class DefaultOrderNotifier(
    private val panel: OrderPanel,
    private val state: OrderPanel.State
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * The element argument is ignored; this always returns Unit.
     */
    override fun invoke(element: Any?): Any? {
        val renderer: OrderPanel.ValidFragmentManager = panel.renderer
        val views: Views = state.views
        // Binds the binding's root, so the whole bound layout goes to the renderer.
        val view: View = views.binding.root
        renderer.bind(view)

        return Unit
    }
}
