/*
 * Casts its argument to Number, passes the Int value to the view model, and returns a fixed
 * constant.
 */
package sg.zentanix.viewModel

import o.ElementOrder
import kotlin.jvm.internal.Lambda

internal class StateItemLookup(
    private val model: InitializationActivityViewModel
) : Lambda<Any>(1), (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        // A null or non-Number argument makes this cast throw; a Double 2.7 becomes 2.
        val intValue = (value as Number).toInt()
        model.handleValue(intValue)
        return ElementOrder.`INotificationSideChannel$Default`
    }

}
