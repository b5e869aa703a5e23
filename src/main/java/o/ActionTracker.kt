package o

internal object ActionTracker : BaseLambda(0), NoArgFunction {
    override fun invoke(): Any {
        // Each call yields a new DefaultValue; the object itself holds no state.
        return DefaultValue();
    }
}
