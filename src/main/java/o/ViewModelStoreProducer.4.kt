/*
 * Calls the wrapped producer, casts its result to StoreOwner and returns that owner's view-model
 * store.
 */
package o

import kotlin.jvm.internal.Lambda
class ViewModelStoreProducer(private val bytes: NoArgFunction) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return (bytes.invoke() as StoreOwner).getViewModelStore()
    }
}
