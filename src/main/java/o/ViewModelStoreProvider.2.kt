/*
 * Casts the wrapped provider's result to getLocalOnly, returning its viewModelStore.
 */
package o

class ViewModelStoreProvider(private val provider: asBytes) : asBytes {
    override fun invoke(): getLocusId {
        return (provider() as getLocalOnly).viewModelStore
    }
}
