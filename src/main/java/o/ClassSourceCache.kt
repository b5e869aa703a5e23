/*
 * Hands out one ClassSource per Class, keyed by class name in a persistent map that is replaced as
 * a whole on each write. A lookup reads the name's hash bucket straight from the map's internal
 * int map, walks that bucket's entries to find the name, and then checks that the stored
 * ClassSource still wraps the same Class. A name holds either a single weak reference or an array
 * of weak references. A single reference is replaced on a miss, while an array grows by one slot.
 */
package o

import java.lang.ref.WeakReference

object ClassSourceCache {

    private var cache = PersistentHashMap.empty<String, Any>()

    fun <T> sourceFor(c: Class<T>): ClassSource<T> {
        val name = c.name
        // A missing bucket becomes an empty stack, so the walk below is skipped and a fresh entry
        // is created.
        var callbacks = cache.intMap.root.get(name.hashCode()) as PersistentStack? ?: PersistentStack.empty()
        var cached: Any? = null
        // Walk the entries sharing this hash until the key matches
        while (callbacks != null && callbacks.size > 0) {
            val entry = callbacks.value as MapEntry
            if (entry.key == name) {
                cached = entry.value
                break
            }
            callbacks = callbacks.next
        }

        if (cached is WeakReference<*>) {
            val cachedCharSource = cached.get() as ClassSource<T>?
            val cachedClass = cachedCharSource?.sourceClass
            if (if (cachedClass == null) c == null else cachedClass == c) {
                return cachedCharSource!!
            }
        } else if (cached != null) {
            val cachedArray = cached as Array<WeakReference<ClassSource<T>>>
            for (classWeakRef in cachedArray) {
                val cachedCharSource = classWeakRef.get()
                val cachedClass = cachedCharSource?.sourceClass
                if (if (cachedClass == null) c == null else cachedClass == c) {
                    return cachedCharSource!!
                }
            }
            // Copies into an array one slot longer, leaving the old array unchanged, and stores
            // the new source in the last slot.
            val oldLen = cachedArray.size
            val newCache = arrayOfNulls<WeakReference<ClassSource<T>>>(oldLen + 1)
            System.arraycopy(cached, 0, newCache, 0, oldLen)
            val newCharSource = ClassSource(c)
            newCache[oldLen] = WeakReference(newCharSource)
            cache = cache.plus(name, newCache)
            return newCharSource
        }
        val newCharSource = ClassSource(c)
        cache = cache.plus(name, WeakReference(newCharSource))
        return newCharSource
    }

}
