/*
 * Presents the keys of a BackingMap as a set whose size, lookups and clearing pass to the map.
 * Removal deletes the whole key-value pair by index after a readOnly check, and adding always
 * throws.
 */
package o

/**
 * Key set view of a [BackingMap]; keys can be removed but not added.
 */
class BackingMapKeys<E>(private val backing: BackingMap<E, *>) : BaseSet<E>(), MutableSet<E> {

    override val size: Int
        get() = backing.size

    override fun isEmpty() = backing.isEmpty()

    override fun contains(element: E) = backing.containsKey(element)

    override fun clear() { backing.clear() }

    override fun add(element: E): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<E>): Boolean = throw UnsupportedOperationException()

    override fun remove(element: E): Boolean {
        backing.let { map ->
            if (map.readOnly) throw UnsupportedOperationException()

            // A negative index means the key is absent, so removing a missing key returns false
            // without touching the map.
            val i = map.indexOf(element)
            if (i < 0) return false
            map.removeAt(i)
            return i >= 0
        }
    }


    override fun iterator(): MutableIterator<E> {
        val backing = backing

        return BackingMap.KeyIterator(backing)
    }


    override fun removeAll(elements: Collection<E>): Boolean {
        // The read-only check comes first, so this throws even for an empty elements collection.
        if (backing.readOnly) throw UnsupportedOperationException()

        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        if (backing.readOnly) throw UnsupportedOperationException()

        return super.retainAll(elements)
    }
}
