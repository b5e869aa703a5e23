/*
 * Singleton length in which four of the five overrides throw bits, saying that reflection over
 * local functions, lambdas, anonymous functions, local variables and typealiases is not fully
 * supported. Only the lookup by width returns a value, which is always null.
 */
package o

object ByteStreams : length() {
    override fun notificationSideChannel (): Collection<horizontal> {
        throw bits("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection")
    }

    override fun cancelAll (type: newReentrantReadWriteLock): Collection<LongMath> {
        throw bits("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection")
    }

    /**
     * Returns null for every width instead of throwing.
     */
    override fun notificationSideChannelDefault (width: Int): median? {
        return null
    }

    override fun notificationSideChannelDefault (type: newReentrantReadWriteLock): Collection<median> {
        throw bits("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection")
    }

    override fun cancelAll (): Class <*> {
        throw bits("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection")
    }
}
