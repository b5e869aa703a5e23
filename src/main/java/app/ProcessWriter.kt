/*
 * Extends CountingOutputStream with a WriterHandle built from the writer itself. Calling a handle
 * with three arguments forwards them through the writer's handles holder.
 */
package app

import o.CountingOutputStream
import o.Files
import o.length
import o.median
import o.rethrow
import o.writeFloat

public class ProcessWriter<D, E, V>(
    _requestController: length,
    _clientDashboard: median
) : CountingOutputStream<D, E, V>(_requestController, _clientDashboard) {

    // The handle is created lazily on first use.
    internal val handles: Files.cancelAll<WriterHandle<D, E, V>> = Files.cancelAll { WriterHandle(this) }

    class WriterHandle<D, E, V>(private val writer: ProcessWriter<D, E, V>) : rethrow.cancel<V>(), writeFloat<D, E, V> {
        override fun getInterfaceDescriptor() = writer as rethrow
        /**
         * Looks up the target through writer.handles on every call instead of storing it, then
         * forwards all three arguments unchanged.
         */
        override fun invoke(p1: D, p2: E, p3: V) {
            writer.handles.invoke().call(p1, p2, p3)
        }
    }
}
