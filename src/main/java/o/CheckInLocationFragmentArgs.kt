/*
 * Holds the one navigation argument of a destination, a ResourceHubCard.ResourceHubItemObject, and
 * rebuilds it from a Bundle. The constructor is private, so code outside the class creates
 * instances through fromBundle. That method sets the bundle's class loader, then checks that the
 * key is present, that the type is Parcelable or Serializable, and that the value is not null, and
 * it throws if any check fails. Equality, hash and text form depend only on resourceHubItem. The
 * nested Mappers class groups a MapperContext with nullable mappers and shares no state with the
 * argument.
 */
package o

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.model.ResourceHubCard

class CheckInLocationFragmentArgs private constructor(
   public  val resourceHubItem: ResourceHubCard.ResourceHubItemObject
) : NavArgs {

    /**
     * Returns true for the same instance, false for any other type, and otherwise compares only
     * the items.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is CheckInLocationFragmentArgs)
            return false
        if (resourceHubItem != other.resourceHubItem)
            return false
        return true
    }

    /**
     * The hash is the item's hash, so instances that are equal by item also have equal hashes.
     */
    override fun hashCode(): Int {
        var _hash = resourceHubItem.hashCode()
        return _hash
    }

    override fun toString(): String {
        return "CheckInLocationFragmentArgs(" +
                "resourceHubItem=" + resourceHubItem +
                ")"
    }

    /**
     * Holds a [MapperContext] together with the mappers that turn each model type into list items.
     */
    open class Mappers {
        /**
         * Each field is a public, mutable JVM field that can stay null.
         */
        @JvmField
        var context: MapperContext? = null
        @JvmField
        var summaryMapper: Mapping.Mapper<Models.Summary, List<Models.Item>>? = null
        @JvmField
        var detailMapper: Mapping.Mapper<Models.Detail, List<Models.Item>>? = null
        @JvmField
        var overviewMapper: Mapping.Mapper<Models.Overview, List<Models.Item>>? = null
        /**
         * The three record mappers share the same Models.Record to list type and differ only by
         * field.
         */
        @JvmField
        var firstRecordMapper: Mapping.Mapper<Models.Record, List<Models.Item>>? = null
        @JvmField
        var secondRecordMapper: Mapping.Mapper<Models.Record, List<Models.Item>>? = null
        @JvmField
        var thirdRecordMapper: Mapping.Mapper<Models.Record, List<Models.Item>>? = null
        @JvmField
        var listingMapper: Mapping.Mapper<Models.Listing, List<Models.Item>>? = null
        /**
         * This mapper turns one record into a single Models.Item.Group.Entry, where every other
         * mapper here returns a list.
         */
        @JvmField
        var recordEntryMapper: Mapping.Mapper<Models.Record, Models.Item.Group.Entry>? = null
        @JvmField
        var catalogMapper: Mapping.Mapper<Models.Catalog, List<Models.Item>>? = null
        @JvmField
        var mediaMapper: Mapping.Mapper<Models.Media, List<Models.Item>>? = null
        @JvmField
        var draftMapper: Mapping.Mapper<Models.Draft, List<Models.Item>>? = null

        /**
         * The no-argument constructor leaves every field null and can be called only from inside
         * Mappers.
         */
        private constructor()

        /**
         * Copies each argument into the field of the same name, in order, and accepts nulls.
         */
        constructor(
            context: MapperContext?,
            summaryMapper: Mapping.Mapper<Models.Summary, List<Models.Item>>?,
            detailMapper: Mapping.Mapper<Models.Detail, List<Models.Item>>?,
            overviewMapper: Mapping.Mapper<Models.Overview, List<Models.Item>>?,
            firstRecordMapper: Mapping.Mapper<Models.Record, List<Models.Item>>?,
            secondRecordMapper: Mapping.Mapper<Models.Record, List<Models.Item>>?,
            thirdRecordMapper: Mapping.Mapper<Models.Record, List<Models.Item>>?,
            listingMapper: Mapping.Mapper<Models.Listing, List<Models.Item>>?,
            recordEntryMapper: Mapping.Mapper<Models.Record, Models.Item.Group.Entry>?,
            catalogMapper: Mapping.Mapper<Models.Catalog, List<Models.Item>>?,
            mediaMapper: Mapping.Mapper<Models.Media, List<Models.Item>>?,
            draftMapper: Mapping.Mapper<Models.Draft, List<Models.Item>>?
        ) {
            this.context = context
            this.summaryMapper = summaryMapper
            this.detailMapper = detailMapper
            this.overviewMapper = overviewMapper
            this.firstRecordMapper = firstRecordMapper
            this.secondRecordMapper = secondRecordMapper
            this.thirdRecordMapper = thirdRecordMapper
            this.listingMapper = listingMapper
            this.recordEntryMapper = recordEntryMapper
            this.catalogMapper = catalogMapper
            this.mediaMapper = mediaMapper
            this.draftMapper = draftMapper
        }
    }


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckInLocationFragmentArgs {
                // The class loader is set before reading so the bundle can unmarshal the custom
                // item class.
                bundle.classLoader = CheckInLocationFragmentArgs::class.java.classLoader
            var resourceHubItem: ResourceHubCard.ResourceHubItemObject?
            if (bundle.containsKey("resourceHubItem")) {
                // The test checks the declared class, not the stored value, and the check holds
                // for both interfaces.
                if (Parcelable::class.java.isAssignableFrom(ResourceHubCard.ResourceHubItemObject::class.java) ||
                    Serializable::class.java.isAssignableFrom(ResourceHubCard.ResourceHubItemObject::class.java)) {
                    // The nullable cast lets a stored null reach the check below, while a value of
                    // another type throws ClassCastException.
                    resourceHubItem = bundle.get("resourceHubItem") as ResourceHubCard.ResourceHubItemObject?
                } else {
                     throw UnsupportedOperationException(ResourceHubCard.ResourceHubItemObject::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null is still rejected.
                if (resourceHubItem == null) {
                    throw IllegalArgumentException("Argument \"resourceHubItem\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default value, so a missing key fails here.
                throw IllegalArgumentException("Required argument \"resourceHubItem\" is missing and does not have an android:defaultValue")
            }
            return CheckInLocationFragmentArgs(resourceHubItem)
        }
    }
}
