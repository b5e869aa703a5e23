package o

import kotlin.jvm.internal.Lambda
/**
 * A lambda that creates an [AnonymousSignIn] for the connection.
 */
internal class DefaultImplProvider(
    private val connection: ConnectionHolder
) : Lambda<Any>(0), () -> Any {
    /**
     * Each call builds a new AnonymousSignIn.
     */
    override fun invoke(): Any = AnonymousSignIn(connection)

    companion object {
        /**
         * Starts the connection's pending transition and reports success.
         */
        @JvmStatic
        fun tryStartPendingTransition(connection: ConnectionHolder): Boolean {
            connection.startPendingTransition()
            // True is returned whenever startPendingTransition returns without throwing.
            return true
        }
    }
}
