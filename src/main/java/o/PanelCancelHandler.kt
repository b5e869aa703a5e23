package o

import kotlin.jvm.internal.Lambda
import android.view.View

/**
 * Lambda that hands the given view to the panel's renderer.
 */
internal class PanelCancelHandler(private val panel: OrderPanel) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(element: Any?) : Any {
        // A null or non-View element makes this cast throw.
        val view: View = element as View
        val renderer= panel.renderer

        renderer.bind(view)

        // Always the same result, whatever view was bound.
        return Unit
    }
}
