/*
 * A Lazy given its value up front, so it always reports initialized and prints that value.
 */
package o

import java.io.Serializable

class InitializedLazy<T>(override val value: T) : Lazy<T>, Serializable {

    override fun toString(): String {
        return value.toString()
    }

    override fun isInitialized(): Boolean {
        return true
    }
}
