/*
 * Each call reads viewModelStore from the provider's current result, which must be getLocalOnly.
 */
package o

import kotlin.jvm.internal.Lambda
class ViewModelStoreProvider(private val provider: asBytes) : Lambda<getLocusId>(0), () -> getLocusId {
    override fun invoke(): getLocusId {
        return (provider.invoke() as getLocalOnly).viewModelStore
    }
}
