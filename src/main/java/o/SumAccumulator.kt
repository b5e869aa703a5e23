/*
 * Adds two Int arguments on a fresh instance per call, returning the sum or throwing the cancel of
 * a cancelAll result.
 */
package o

internal class SumAccumulator(
    completion: approximateElementCount<in SumAccumulator>?
) : fromBytes(3, completion as approximateElementCount<Any?>?), putObject<Any?, Any?, Any?, Any?> {
    private var base: Int = 0
    private var offset: Int = 0

    /**
     * Any result other than a cancelAll yields the sum: base 2 and offset 5 give 7, and Int
     * addition wraps on overflow.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        if (result !is edgeValueOrDefault_internal.cancelAll) {
            return this.base + this.offset
        } else {
            throw result.cancel
        }
    }

    public override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val base = p1 as Int
        val offset = p2 as Int
        // The fields are set on a new instance, so invoke leaves this one's fields unchanged.
        val lambda = SumAccumulator(p3 as approximateElementCount<in SumAccumulator>?)
        lambda.base = base
        lambda.offset = offset
        return lambda.invokeSuspend(Unit)
    }
}
