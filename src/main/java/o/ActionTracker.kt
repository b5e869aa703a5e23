/*
 * Returns a new DefaultValue each time the no-argument lambda is invoked.
 */
package o

import kotlin.jvm.internal.Lambda
internal object ActionTracker : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return DefaultValue();
    }
}
