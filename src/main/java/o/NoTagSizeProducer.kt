/*
 * Singleton producer that creates a new NoTagSize with argument 0 on each call.
 */
package o

object NoTagSizeProducer : NullaryFunction<NoTagSize> {
    override fun invoke(): NoTagSize = NoTagSize(0)
}
