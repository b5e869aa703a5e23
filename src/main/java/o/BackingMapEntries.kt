/*
 * Presents the entries of a BackingMap as a set whose size, lookups and clearing go straight to
 * the map. Removals first check the map's readOnly flag, then delete by index, and adding always
 * throws.
 */
package o

/**
 * Entry set view of a [BackingMap]; entries can be removed but not added.
 */
class BackingMapEntries<K, V>(private val backing: BackingMap<K, V>) : BaseMap() {

    override val size: Int
        get() = backing.size

    override fun isEmpty() = backing.isEmpty()

    override fun containsEntry(entry: Map.Entry<*, *>) = backing.containsEntry(entry)

    override fun clear() = backing.clear()

    override fun addAll(elements: Collection<*>): Boolean = throw UnsupportedOperationException()

    override fun removeEntry(entry: Map.Entry<*, *>): Boolean {
        backing.let { map ->
            if (map.readOnly) throw UnsupportedOperationException()

            @Suppress("UNCHECKED_CAST")
            val i = map.indexOf(entry.key as K)
            if (i < 0) return false
            val v = map.valuesArray[i]
            // An entry matches only if the stored value equals entry.value, with null matching
            // only null; e.g. with map {a=1}, entry (a, 2) finds the index of a but returns false
            // here and removes nothing.
            if (if (v == null) entry.value != null else v != entry.value) return false
            map.removeAt(i)
            return true
        }
    }


    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> {
        val backing = backing

        return BackingMap.EntryIterator(backing)
    }



    override fun containsAll(elements: Collection<*>) = backing.containsAll(elements)

    override fun removeAll(elements: Collection<*>): Boolean {
        // Checked before delegating, so a read-only map throws even when elements is empty or
        // nothing would match.
        if (backing.readOnly) throw UnsupportedOperationException()

        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<*>): Boolean {
        if (backing.readOnly) throw UnsupportedOperationException()

        return super.retainAll(elements)
    }

    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean = throw UnsupportedOperationException()
}
