package o

/**
 * Hands the title view of the listener's views to the panel's renderer when text arrives.
 */

class OrderPanelListener internal constructor(private val panel: OrderPanel, private val listener: OrderPanel.Listener) : TextDispatcher.PanelSink {
    /**
     * The text content is unused; its arrival alone triggers the bind.
     */
    override fun accept(text: String) {
        val renderer: OrderPanel.ValidFragmentManager = panel.renderer

        // The listener must be an OrderPanel.State, otherwise this cast throws.
        val newState: OrderPanel.State = listener as OrderPanel.State
        val views: Views = newState.views

        renderer.bind(views.title)
    }
}
