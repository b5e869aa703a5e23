/*
 * Extensions that derive new FlowWithContext values from an existing one, each keeping the
 * receiver's context while rebuilding the inner flow.
 */
package o

import kotlin.coroutines.CoroutineContext

fun <T : R, R> FlowWithContext<T>.mapPairs(
   context: CoroutineContext,
   block: suspend (T, T) -> R
): FlowWithContext<R> {
   return FlowWithContext(flow.combinePairs(context, block = block), this.context)
}

@Suppress("UNCHECKED_CAST")
fun <T> FlowWithContext<T>.withDefault(context: CoroutineContext, defaultValue: T): FlowWithContext<T> {
   // Yields the default while the first value is null, and the value otherwise.
   val block: suspend (T, T) -> T = { value, _ -> if (value == null) defaultValue else value }
   // The context argument only goes to combinePairs; the result still carries the receiver's own
   // context.
   return FlowWithContext(flow.combinePairs(context, block), this.context)
}

fun <T, R> FlowWithContext<T>.mapEach(transform: suspend (T) -> R): FlowWithContext<R> {
   return FlowWithContext(MappingFlow(flow, transform), context)
}
