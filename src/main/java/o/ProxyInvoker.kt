package o

class ProxyInvoker<T>(bytes: Invoker<T>) : ArityFunction(0), Invoker<ModelStore> {

    /** Used to invoke the originating delegate which returns a [ModelStoreOwner]. */
    private val delegate = bytes

    /**
     * The delegate runs on every call, and a result that is not a ModelStoreOwner throws
     * ClassCastException.
     */
    override operator fun invoke(): ModelStore = (delegate() as ModelStoreOwner).getViewModelStore()
}
