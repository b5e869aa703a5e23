package sg.zentanix.core.ui.components

/**
 * Invoke-operator object that always returns `null` for any item, used as the default
 * per-item lambda of the radio `items` list.
 */
internal object RadioItemsNullKey : (Any?) -> Void? {
    /** Always returns `null`. */
    override fun invoke(item: Any?): Void? = null
}
