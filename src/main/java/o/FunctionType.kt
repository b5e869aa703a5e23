package o

/**
 * Adds a parameter count to TypedFunction.
 */
public interface FunctionType<R> : TypedFunction<R> {

    /**
     * Returns the arity of this function.
     */
    public val arity: Int
}
