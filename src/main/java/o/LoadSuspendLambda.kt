package o

// Continuation state for HostFragment.loadData; resuming re-enters that call with this state.
internal class LoadSuspendLambda(
    private val host: HostFragment,
    count: approximateElementCount<in LoadSuspendLambda>
) : Funnels(count as approximateElementCount<Any?>) {
    @JvmField
    var result: Any? = null

    @JvmField
    var spilledValue: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(o: Any?): Any? {
        result = o
        // Setting the sign bit marks this object as resumed, so loadData reuses it instead of
        // starting fresh.
        label = label or Int.MIN_VALUE
        return HostFragment.loadData(host, this)
    }
}
