/*
 * Converts DocDetailsItem to and from a JSON object using Moshi. Keys are matched against a fixed
 * options table, and each value is decoded by a delegate adapter built once in init. The decoded
 * values are held in locals until the object closes. A required key that holds JSON null fails at
 * once, while an absent required key fails after the object ends; the five nullable keys simply
 * stay null. The keys lastRefreshTime, isRefreshable and hasRefreshedBefore are tracked in a
 * bitmask. If all three were present the primary constructor is called; otherwise a reflectively
 * found constructor that takes a mask lets DocDetailsItem supply the missing values.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DocDetailsItemJsonAdapter(moshi: Moshi) : JsonAdapter<DocDetailsItem>() {
    /**
     * selectName returns the position of a key in this list, so this order must match the when
     * branches in fromJson (documentID is 0, expiryDate is 18); any key not listed gives -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("documentID", "documentType", "documentSubType", "relationship", "status", "statusLabel", "documentName", "issueDate", "issuerLogo", "issuerName", "createdDate", "isLatest", "metadata", "qr", "lastRefreshTime", "isRefreshable", "hasRefreshedBefore", "isExpired", "expiryDate")

    /**
     * Delegates are keyed by type and nullability rather than by property, so one instance serves
     * every property of that shape; for example, stringAdapter decodes all eight required strings
     * and longAdapter all three required longs.
     */
    private val stringAdapter: JsonAdapter<String>

    private val nullableStringAdapter: JsonAdapter<String?>

    private val longAdapter: JsonAdapter<Long>

    private val nullableBooleanAdapter: JsonAdapter<Boolean?>

    private val listOfDocMetadataAdapter: JsonAdapter<List<DocMetadata>>

    private val nullableListOfDocQRAdapter: JsonAdapter<List<DocQR>?>

    private val booleanAdapter: JsonAdapter<Boolean>

    private val nullableLongAdapter: JsonAdapter<Long?>

    @Volatile
    private var constructorRef: Constructor<DocDetailsItem>? = null

    init {
        // The last argument only names a property in any error Moshi raises while building the
        // adapter; since the adapter is shared, it names just the first property of that type.
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "documentID")
        nullableStringAdapter = moshi.adapter(
            String::class.java,
            emptySet(),
            "statusLabel"
        )
        // Long::class.java is the primitive long type, so this adapter is for non-null values; the
        // nullable delegates use javaObjectType to get boxed Long and Boolean.
        longAdapter = moshi.adapter(Long::class.java, emptySet(), "issueDate")
        nullableBooleanAdapter = moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isLatest"
        )
        // Types.newParameterizedType builds List<DocMetadata> as a runtime Type, because a plain
        // class literal would lose the element type to erasure.
        listOfDocMetadataAdapter = moshi.adapter(
            Types.newParameterizedType(List::class.java, DocMetadata::class.java),
            emptySet(), "metadata"
        )
        nullableListOfDocQRAdapter = moshi.adapter(
            Types.newParameterizedType(List::class.java, DocQR::class.java),
            emptySet(), "qr"
        )
        booleanAdapter = moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isRefreshable"
        )
        nullableLongAdapter =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "expiryDate")
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DocDetailsItem)"
    }

    /**
     * Reads one JSON object in a single pass. Each known key overwrites its local, so a repeated
     * key keeps its last value. Unknown keys and their values are skipped, and the checks for
     * absent required keys run only after endObject.
     */
    override fun fromJson(reader: JsonReader): DocDetailsItem {
        var documentID: String? = null
        var documentType: String? = null
        var documentSubType: String? = null
        var relationship: String? = null
        var status: String? = null
        var statusLabel: String? = null
        var documentName: String? = null
        var issueDate: Long? = null
        var issuerLogo: String? = null
        var issuerName: String? = null
        var createdDate: Long? = null
        var isLatest: Boolean? = null
        var metadata: List<DocMetadata>? = null
        var qr: List<DocQR>? = null
        // Placeholder used only when the key is absent; its mask bit then stays set and the
        // mask-taking constructor ignores this argument.
        var lastRefreshTime = 0L
        var isRefreshable: Boolean? = false
        var hasRefreshedBefore: Boolean? = false
        var isExpired: Boolean? = null
        var expiryDate: Long? = null
        // Starts with every bit set; reading key 14, 15 or 16 clears bit 0x4000, 0x8000 or
        // 0x10000, so a bit still set marks that value as not supplied.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key present with JSON null fails here with unexpectedNull, which is kept
                    // apart from an absent key; an absent key is reported after endObject as
                    // missingProperty.
                    documentID = stringAdapter.fromJson(reader)
                    if (documentID == null) {
                        throw Util.unexpectedNull("documentID", "documentID", reader)
                    }
                }

                1 -> {
                    documentType = stringAdapter.fromJson(reader)
                    if (documentType == null) {
                        throw Util.unexpectedNull("documentType", "documentType", reader)
                    }
                }

                2 -> {
                    documentSubType = stringAdapter.fromJson(reader)
                    if (documentSubType == null) {
                        throw Util.unexpectedNull(
                            "documentSubType", "documentSubType", reader
                        )
                    }
                }

                3 -> {
                    relationship = stringAdapter.fromJson(reader)
                    if (relationship == null) {
                        throw Util.unexpectedNull("relationship", "relationship", reader)
                    }
                }

                4 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }

                5 -> {
                    // JSON null and an absent key both leave statusLabel null, and the same holds
                    // for isLatest, qr, isExpired and expiryDate.
                    statusLabel = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    documentName = stringAdapter.fromJson(reader)
                    if (documentName == null) {
                        throw Util.unexpectedNull("documentName", "documentName", reader)
                    }
                }

                7 -> {
                    issueDate = longAdapter.fromJson(reader)
                    if (issueDate == null) {
                        throw Util.unexpectedNull("issueDate", "issueDate", reader)
                    }
                }

                8 -> {
                    issuerLogo = stringAdapter.fromJson(reader)
                    if (issuerLogo == null) {
                        throw Util.unexpectedNull("issuerLogo", "issuerLogo", reader)
                    }
                }

                9 -> {
                    issuerName = stringAdapter.fromJson(reader)
                    if (issuerName == null) {
                        throw Util.unexpectedNull("issuerName", "issuerName", reader)
                    }
                }

                10 -> {
                    createdDate = longAdapter.fromJson(reader)
                    if (createdDate == null) {
                        throw Util.unexpectedNull("createdDate", "createdDate", reader)
                    }
                }

                11 -> {
                    isLatest = nullableBooleanAdapter.fromJson(reader)
                }

                12 -> {
                    metadata = listOfDocMetadataAdapter.fromJson(reader)
                    if (metadata == null) {
                        throw Util.unexpectedNull("metadata", "metadata", reader)
                    }
                }

                13 -> {
                    qr = nullableListOfDocQRAdapter.fromJson(reader)
                }

                14 -> {
                    // The local is a non-null Long starting at 0L, so the null check is an elvis
                    // throw rather than a separate if.
                    lastRefreshTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastRefreshTime", "lastRefreshTime", reader
                    )
                    mask0 = mask0 and 0x4000.inv()
                }

                15 -> {
                    isRefreshable = booleanAdapter.fromJson(reader)
                    if (isRefreshable == null) {
                        throw Util.unexpectedNull(
                            "isRefreshable", "isRefreshable", reader
                        )
                    }
                    mask0 = mask0 and 0x8000.inv()
                }

                16 -> {
                    hasRefreshedBefore = booleanAdapter.fromJson(reader)
                    if (hasRefreshedBefore == null) {
                        throw Util.unexpectedNull(
                            "hasRefreshedBefore", "hasRefreshedBefore", reader
                        )
                    }
                    mask0 = mask0 and 0x10000.inv()
                }

                17 -> {
                    isExpired = nullableBooleanAdapter.fromJson(reader)
                }

                18 -> {
                    expiryDate = nullableLongAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // All three defaulted properties were read, so the primary constructor can be used directly
        if (mask0 == -0x1c001) {
            // Required properties are still checked on this path, so an absent key fails with
            // missingProperty naming it.
            if (documentID == null) {
                throw Util.missingProperty("documentID", "documentID", reader)
            }
            if (documentType == null) {
                throw Util.missingProperty("documentType", "documentType", reader)
            }
            if (documentSubType == null) {
                throw Util.missingProperty(
                    "documentSubType", "documentSubType", reader
                )
            }
            if (relationship == null) {
                throw Util.missingProperty("relationship", "relationship", reader)
            }
            if (status == null) {
                throw Util.missingProperty("status", "status", reader)
            }
            if (documentName == null) {
                throw Util.missingProperty("documentName", "documentName", reader)
            }
            if (issueDate == null) {
                throw Util.missingProperty("issueDate", "issueDate", reader)
            }
            if (issuerLogo == null) {
                throw Util.missingProperty("issuerLogo", "issuerLogo", reader)
            }
            if (issuerName == null) {
                throw Util.missingProperty("issuerName", "issuerName", reader)
            }
            if (createdDate == null) {
                throw Util.missingProperty("createdDate", "createdDate", reader)
            }
            if (metadata == null) {
                throw Util.missingProperty("metadata", "metadata", reader)
            }
            // isRefreshable and hasRefreshedBefore are Boolean? locals, but they are non-null here
            // because their bits are cleared only after a non-null read; == true turns each into a
            // plain Boolean.
            return DocDetailsItem(
                documentID,
                documentType,
                documentSubType,
                relationship,
                status,
                statusLabel,
                documentName,
                issueDate,
                issuerLogo,
                issuerName,
                createdDate,
                isLatest,
                metadata,
                qr,
                lastRefreshTime,
                isRefreshable == true,
                hasRefreshedBefore == true,
                isExpired,
                expiryDate
            )
        } else {
            // Example: JSON with lastRefreshTime and isRefreshable but no hasRefreshedBefore
            // leaves mask0 at -1 with ~0xC000 applied, which is -0xC001, not -0x1c001. So this
            // branch runs, and the still-set bit 16 tells the constructor to use its own value for
            // hasRefreshedBefore.
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameter list mirrors the primary constructor, followed by an Int mask and
                // Util.DEFAULT_CONSTRUCTOR_MARKER, which is how Kotlin's synthetic defaults
                // constructor is found; primitive versus boxed types must match each property's
                // nullability or the lookup throws NoSuchMethodException.
                constructorRef = DocDetailsItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    List::class.java,
                    Long::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    Long::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
            }
            // The trailing null fills the marker parameter, and mask0 tells the constructor which
            // of the last three arguments to replace; the false and 0L passed for missing keys are
            // only placeholders.
            return constructorRef!!.newInstance(
                documentID ?: throw Util.missingProperty("documentID", "documentID", reader),
                documentType ?: throw Util.missingProperty("documentType", "documentType", reader),
                documentSubType ?: throw Util.missingProperty("documentSubType", "documentSubType", reader),
                relationship ?: throw Util.missingProperty("relationship", "relationship", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                statusLabel,
                documentName ?: throw Util.missingProperty("documentName", "documentName", reader),
                issueDate ?: throw Util.missingProperty("issueDate", "issueDate", reader),
                issuerLogo ?: throw Util.missingProperty("issuerLogo", "issuerLogo", reader),
                issuerName ?: throw Util.missingProperty("issuerName", "issuerName", reader),
                createdDate ?: throw Util.missingProperty("createdDate", "createdDate", reader),
                isLatest,
                metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
                qr,
                lastRefreshTime,
                isRefreshable ?: false,
                hasRefreshedBefore ?: false,
                isExpired,
                expiryDate,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all 19 keys in a fixed order, whatever was read; whether JSON nulls for the five
     * nullable properties appear depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: DocDetailsItem?) {
        // A null item is rejected rather than written as JSON null; callers that need nulls wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("documentID")
        stringAdapter.toJson(writer, value.documentID)
        writer.name("documentType")
        stringAdapter.toJson(writer, value.documentType)
        writer.name("documentSubType")
        stringAdapter.toJson(writer, value.documentSubType)
        writer.name("relationship")
        stringAdapter.toJson(writer, value.relationship)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("statusLabel")
        nullableStringAdapter.toJson(writer, value.statusLabel)
        writer.name("documentName")
        stringAdapter.toJson(writer, value.documentName)
        writer.name("issueDate")
        longAdapter.toJson(writer, value.issueDate)
        writer.name("issuerLogo")
        stringAdapter.toJson(writer, value.issuerLogo)
        writer.name("issuerName")
        stringAdapter.toJson(writer, value.issuerName)
        writer.name("createdDate")
        longAdapter.toJson(writer, value.createdDate)
        writer.name("isLatest")
        nullableBooleanAdapter.toJson(writer, value.isLatest)
        writer.name("metadata")
        listOfDocMetadataAdapter.toJson(writer, value.metadata)
        writer.name("qr")
        nullableListOfDocQRAdapter.toJson(writer, value.qr)
        writer.name("lastRefreshTime")
        // lastRefreshTime, isRefreshable and hasRefreshedBefore are always written, so JSON
        // produced here reads back through the primary-constructor path.
        longAdapter.toJson(writer, value.lastRefreshTime)
        writer.name("isRefreshable")
        booleanAdapter.toJson(writer, value.isRefreshable)
        writer.name("hasRefreshedBefore")
        booleanAdapter.toJson(writer, value.hasRefreshedBefore)
        writer.name("isExpired")
        nullableBooleanAdapter.toJson(writer, value.isExpired)
        writer.name("expiryDate")
        nullableLongAdapter.toJson(writer, value.expiryDate)
        writer.endObject()
    }
}
