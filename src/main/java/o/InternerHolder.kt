/*
 * Contract for exposing a default Interner, an active flag and a reset.
 */
package o

interface InternerHolder {
    fun defaultInterner(): Interner

    fun isActive(): Boolean

    fun reset()
}
