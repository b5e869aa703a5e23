package sg.zentanix.core.ui.components

/**
 * Invoke-operator object that always returns `null` for any item, used as the default
 * per-item lambda of the checkbox `items` list.
 */
internal object CheckboxItemsNullKey : (Any?) -> Void? {
    /** Always returns `null`. */
    override fun invoke(item: Any?): Void? = null
}
