/*
 * Immutable value holding four integer side offsets, exposed as plain Java fields.
 */
package o

data class InitialPadding(
    @JvmField val left: Int,
    @JvmField val top: Int,
    @JvmField val right: Int,
    @JvmField val bottom: Int
)
