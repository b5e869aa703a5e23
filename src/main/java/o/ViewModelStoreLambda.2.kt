/*
 * Calls source, casts its result to getLocalOnly and returns that object's viewModelStore.
 */
package o

import kotlin.jvm.internal.Lambda
class ViewModelStoreLambda(private val source: asBytes<Any?>) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return (source.invoke() as getLocalOnly).viewModelStore
    }
}
