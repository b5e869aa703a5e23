package o

class ViewModelStoreLambda(private val source: asBytes<Any?>) : sha384(0), asBytes<Any?> {
    override fun invoke(): Any? {
        // Source is called on every invoke, and a result that is not getLocalOnly throws
        // ClassCastException.
        return (source.invoke() as getLocalOnly).viewModelStore
    }
}
