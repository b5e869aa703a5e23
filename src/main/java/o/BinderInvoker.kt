package o

/** Invoker that builds a [ChildMeasurer]. */
private object BinderInvoker : ArityFunction(0), Invoker<ChildMeasurer> {
    /**
     * A new measurer is built on every call and none is cached.
     */
    override operator fun invoke(): ChildMeasurer = ChildMeasurer.Builder().setMode(1).build()
}
