/*
 * Returns the viewModelStore of an owner fetched anew on each call.
 */
package o

class StoreProducer(private val ownerProducer: Producer<StoreOwner>) : LambdaBase<ModelStore>(0),
    Producer<ModelStore> {
    override fun invoke() = ownerProducer.invoke().viewModelStore
}
