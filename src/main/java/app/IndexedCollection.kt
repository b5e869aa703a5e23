/*
 * Read-only contract for a collection accessed by integer index, with size and capacity.
 */
package app

interface IndexedCollection<T> {
    fun size(): Int

    fun capacity(): Int

    fun first(): Int

    fun last(): Int

    operator fun get(index: Int): T
}
