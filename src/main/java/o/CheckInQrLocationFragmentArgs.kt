/*
 * Holds the two required arguments of a fragment, a ResourceHubItemObject and a path string, with
 * equality, hashing and toString based on both values. fromBundle rebuilds an instance from a
 * Bundle and throws if either key is missing or null. The nested EntryFinder builds a key-to-entry
 * map once, in its init block, and each later cancel call reads that map.
 */
package o

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import java.util.LinkedHashMap
import sg.zentanix.model.ResourceHubCard

class CheckInQrLocationFragmentArgs(
        @JvmField val resourceHubItem: ResourceHubCard.ResourceHubItemObject,
        @JvmField val path: String
) : FragmentArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        
        val that = other as CheckInQrLocationFragmentArgs
        
        if (resourceHubItem != that.resourceHubItem) return false
        if (path != that.path) return false
        
        return true
    }

    override fun hashCode(): Int {
        // The usual 31-multiplier mix, so two instances equal under equals always give the same
        // hash.
        var result = resourceHubItem.hashCode()
        result = 31 * result + path.hashCode()
        return result
    }

    override fun toString(): String {
        return "CheckInQrLocationFragmentArgs(" +
                "resourceHubItem=" + resourceHubItem +
                ", path=" + path +
                ")"
    }

    /**
     * Indexes the fragment's entries by the key resolved from each entry's index,
     * and builds entry data on lookup.
     */
    open class EntryFinder(
            fragment: AtomicDouble.onTransact,
            private val resolver: AtomicLongMap,
            private val context: EntryContext,
            private val sourceFor: (Callables) -> EntrySource
    ) : SimpleTimeLimiter {

        /**
         * Filled once by init, then read by every cancel lookup.
         */
        @JvmField
        var entriesByKey: Map<Callables, AtomicDouble.Default>

        init {
            @Suppress("UNCHECKED_CAST")
            val entries = fragment.notify as Iterable<AtomicDouble.Default>
            // Uses the real size when the entries form a Collection, otherwise 10, passed through
            // cancelAll.
            val capacity = MutableValueGraph.cancelAll(if (entries is Collection<*>) entries.size else 10)
            // Floors the map capacity at 16: if cancelAll returns 3, the map still starts at 16.
            val map = LinkedHashMap<Callables, AtomicDouble.Default>(if (capacity < 16) 16 else capacity)
            for (entry in entries) {
                val index = entry.`INotificationSideChannel$Stub`
                // If two entries resolve to the same key, the later entry replaces the earlier
                // one's value, and the key stays at its first insertion position.
                map[Callables.cancel(resolver.notify(index), resolver.`INotificationSideChannel$Default`(index))] = entry
            }
            entriesByKey = map
        }

        override fun cancel(key: Callables): EntryData? {
            // An unknown key gives null, and sourceFor is not called.
            val entry = entriesByKey[key] ?: return null
            // A new EntryData is built on each call, with sourceFor evaluated for this key.
            return EntryData(resolver, entry, context, sourceFor(key))
        }
    }

    /**
     * Covers the deprecated untyped bundle.get used below.
     */
    @Suppress("DEPRECATION")
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckInQrLocationFragmentArgs {
            // Set before any read so Parcelable or Serializable values can be unmarshalled with
            // this class's loader.
            bundle.classLoader = CheckInQrLocationFragmentArgs::class.java.classLoader
            
            val resourceHubItem = if (bundle.containsKey("resourceHubItem")) {
                // If the type is neither Parcelable nor Serializable, this throws even when the
                // key is present.
                if (Parcelable::class.java.isAssignableFrom(ResourceHubCard.ResourceHubItemObject::class.java) ||
                        Serializable::class.java.isAssignableFrom(ResourceHubCard.ResourceHubItemObject::class.java)) {
                    bundle.get("resourceHubItem") as ResourceHubCard.ResourceHubItemObject?
                            ?: throw IllegalArgumentException("Argument \"resourceHubItem\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ResourceHubCard.ResourceHubItemObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resourceHubItem\" is missing and does not have an android:defaultValue")
            }
            
            // A present key holding null and an absent key both throw, with different messages.
            val path = if (bundle.containsKey("path")) {
                bundle.getString("path")
                        ?: throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue")
            }
            
            return CheckInQrLocationFragmentArgs(resourceHubItem, path)
        }
    }
}
