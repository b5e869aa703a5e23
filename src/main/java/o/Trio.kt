/*
 * Holds three read-only covariant values. toString renders Trio(1, "a", true) as (1, a, true).
 */
package o

import java.io.Serializable

data class Trio<out A, out B, out C>(
    @JvmField val first: A,
    @JvmField val second: B,
    @JvmField val third: C

) : Serializable {
    override fun toString() : String = "($first, $second, $third)"
}
