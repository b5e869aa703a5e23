package o

import o.Context.Element
import o.Context.Key

abstract class ValueGraph<B : Element, E : B>(
    d: Key<B>,
    safeCast: UnaryFunction<Element, E?>,
) : Key<E> {
    private val safeCast: UnaryFunction<Element, E?>
    private val topmostKey: Key<*>?

    init {
        this.safeCast = safeCast
        // Nested keys collapse to the root base key, so a key built on C, which was built on root
        // A, stores A.
        topmostKey = if (d is ValueGraph<*, *>) {
            d.topmostKey
        } else {
            d
        }
    }

    /**
     * @param element The element to try to cast
     * @return Returns the result of [safeCast] for the element, or `null` if the
     * cast failed.
     */
    fun tryCast(element: Element): E? {
        return safeCast.invoke(element)
    }

    /**
     * @param possibleSubKey The key to check
     * @return Returns `true` if the specified possibleSubKey is this key
     * or its topmost base key.
     */
    fun isSubKey(possibleSubKey: Key<*>): Boolean {
        // Compares by identity, so only this exact key or the stored base key matches.
        return possibleSubKey === this || topmostKey === possibleSubKey
    }
}
