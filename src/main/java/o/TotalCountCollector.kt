/*
 * Invalidates the holder's source when given a positive count. invoke casts its value to Int and
 * hands it to create, which copies the Holder into a new instance with that total, then runs
 * invokeSuspend on it, returning Unit or throwing a cancelAll result's cancel.
 */
package o

internal class TotalCountCollector(
    private var synchronized: Holder?,
    completion: approximateElementCount<in TotalCountCollector>?
) : fromBytes(2, completion as approximateElementCount<Any?>?), hashLong<Any?, Any?, Any?> {
    private var total: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        if (result !is edgeValueOrDefault_internal.cancelAll) {
            // The message is built and then discarded.
            "totalCount: $total"
            // A total of zero or less skips invalidation, so the !! checks on synchronized and
            // source are reached only for positive totals.
            if (this.total > 0) {
                this.synchronized!!.source!!.invalidate()
            }
            return Unit
        }
        throw result.cancel
    }
    public override fun create(value: Any?, completion: approximateElementCount<*>?): approximateElementCount<Unit> {
        val lambda = TotalCountCollector(this.synchronized, completion as approximateElementCount<in TotalCountCollector>?)
        lambda.total = value as Int
        return lambda
    }

    public override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1 as Int, p2 as approximateElementCount<*>?) as TotalCountCollector).invokeSuspend(
        Unit
    )
}
