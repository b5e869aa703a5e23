package sg.zentanix.viewModel

import o.ElementOrder
import o.asInt
import o.sha384

internal class StateItemLookup(
    private val model: InitializationActivityViewModel
) : sha384(1), asInt {

    override fun invoke(value: Any?): Any {
        // Non-Number input throws ClassCastException; toInt truncates, so 2.9 becomes 2.
        val intValue = (value as Number).toInt()
        model.handleValue(intValue)
        return ElementOrder.`INotificationSideChannel$Default`
    }

}
