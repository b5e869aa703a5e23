package app

class DefaultViewModelFactoryInvoker(private val receiver: ViewModelHost) : LambdaBase(0), NoArgFunction {

    override fun invoke(): Any? {
        // Reads the property on every call instead of caching it.
        return receiver.defaultViewModelProviderFactory
    }
}
