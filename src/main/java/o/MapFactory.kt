/*
 * A singleton zero-argument function that returns a new, empty HashMap on each call.
 */
package o

import kotlin.jvm.internal.Lambda

import java.util.HashMap

internal object MapFactory : Lambda<HashMap<Any, Any>>(0), () -> HashMap<Any, Any> {
    override operator fun invoke() = HashMap<Any, Any>()
}
