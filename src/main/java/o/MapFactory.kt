package o

import java.util.HashMap

internal object MapFactory : LambdaBase(0), NoArgFunction {
    /**
     * Each call returns a new empty map, so callers never share one.
     */
    override operator fun invoke() = HashMap<Any, Any>()
}
