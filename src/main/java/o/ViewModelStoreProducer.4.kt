package o

class ViewModelStoreProducer(private val bytes: NoArgFunction) : LambdaBase(0), NoArgFunction {
    override fun invoke(): Any? {
        // The supplier must return a StoreOwner, otherwise the cast throws ClassCastException.
        return (bytes.invoke() as StoreOwner).getViewModelStore()
    }
}
