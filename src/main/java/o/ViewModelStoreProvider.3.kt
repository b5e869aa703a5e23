package o

class ViewModelStoreProvider(private val provider: asBytes) : sha384(0), asBytes {
    override fun invoke(): getLocusId {
        // Calls the provider anew each time; a non-getLocalOnly result throws ClassCastException.
        return (provider.invoke() as getLocalOnly).viewModelStore
    }
}
