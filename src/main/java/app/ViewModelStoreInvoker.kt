package app

class ViewModelStoreInvoker(private val receiver: ViewModelHost) : LambdaBase(0), NoArgFunction {

    override fun invoke(): Any? {
        // Reads the store on every call instead of caching it.
        return receiver.viewModelStore
    }
}
