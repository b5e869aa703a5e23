package o

/**
 * Renders the given item with [callback].
 */
internal class NotifyCallback(
    private val callback: Renderer,
) : (Renderable) -> CharSequence {
    /**
     * Returns exactly what the renderer produces for the item.
     */
    override fun invoke(item: Renderable): CharSequence = callback.render(item)
}
