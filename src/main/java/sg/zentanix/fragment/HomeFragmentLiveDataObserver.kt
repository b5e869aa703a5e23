package sg.zentanix.fragment

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import o.GK

internal class HomeFragmentLiveDataObserver(
    private val function: (Any?) -> Unit
) : GK<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Equality and hash follow the wrapped function, so two wrappers around one lambda compare
     * equal.
     */
    override fun equals(other: Any?) =
        other is GK<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode() = getFunctionDelegate().hashCode()
    override fun onChanged(t: Any?) = function(t)
}
