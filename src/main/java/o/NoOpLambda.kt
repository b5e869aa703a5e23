/*
 * A one-argument function that discards its input, shared through a single static instance.
 */
package o

import kotlin.jvm.internal.Lambda

internal class NoOpLambda : Lambda<Unit>(1), (Any?) -> Unit {
   // Ignores its argument.
   override fun invoke(value: Any?) {
   }

   companion object {
      @JvmField
      val INSTANCE = NoOpLambda()
   }
}
