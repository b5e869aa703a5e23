/*
 * Presents the values of an IndexedMap as a live collection. Size, lookups, iteration and removals
 * go straight to the backing map, so changes on either side show up on the other. Adding always
 * throws, and every removal method throws first when the map is read-only.
 */
package common

class MapValuesView<V>(private val map: IndexedMap<*, V>) : BaseMutableCollection<V>(), MutableCollection<V> {
    override val size: Int
        get() = map.size

    override fun isEmpty(): Boolean =
    map.isEmpty()

    override operator fun contains(element: V): Boolean =
    map.containsValue(element)

    override fun add(element: V): Boolean =
    throw UnsupportedOperationException()

    override fun addAll(elements: Collection<V>): Boolean =
    throw UnsupportedOperationException()

    override fun clear() {
        map.clear()
    }

    override fun iterator(): MutableIterator<V> =
    IndexedMap.ValuesIterator(map)

    override fun remove(element: V): Boolean {
        if (map.readOnly) {
            throw UnsupportedOperationException()
        }
        // Only the one index that indexOfValue returns is removed, so a value held under several
        // keys loses a single entry per call.
        val index = map.indexOfValue(element)
        if (index >= 0) {
            map.removeAt(index)
            return true
        }
        return false
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        if (map.readOnly) {
            throw UnsupportedOperationException()
        }
        // The inherited bulk removal runs only after the read-only check has passed.
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        if (map.readOnly) {
            throw UnsupportedOperationException()
        }
        return super.retainAll(elements)
    }
}
