/*
 * Converts DocListItem objects to and from JSON objects with Moshi, using one key per property.
 * fromJson reads keys in any order into local nullable holders, matching each name to options by
 * index. It then checks that the ten required keys were present before building the item, while
 * isExpired and expiryDate may be absent or null. toJson writes all twelve keys in a fixed order.
 * The per-type adapters are looked up once from the Moshi instance at construction and shared by
 * both directions.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

public class DocListItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DocListItem>() {
    /**
     * selectName returns the position of a key in this list, or -1 for any other key, so the order
     * here must match the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("documentID", "documentType",
        "documentSubType", "relationship", "status", "documentName", "issueDate",
        "issuerLogo", "issuerName", "createdDate", "isExpired", "expiryDate")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "documentID")

    /**
     * Built on the primitive long type, so it reads and writes plain numbers; issueDate and
     * createdDate both use it.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "issueDate")

    /**
     * Object types let a JSON null come back as null instead of an error, which is why isExpired
     * and expiryDate get no null checks.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isExpired")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "expiryDate")


    /**
     * Throws if the next token is not an object, if any required key is missing, or if a required
     * key holds null. When a key appears twice, the later value replaces the earlier one.
     */
    public override fun fromJson(reader: JsonReader): DocListItem {
        // Every holder starts as null so that, after the loop, null means the key never appeared.
        var documentID: String? = null
        var documentType: String? = null
        var documentSubType: String? = null
        var relationship: String? = null
        var status: String? = null
        var documentName: String? = null
        var issueDate: Long? = null
        var issuerLogo: String? = null
        var issuerName: String? = null
        var createdDate: Long? = null
        var isExpired: Boolean? = null
        var expiryDate: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    documentID = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails at once and names the key,
                    // rather than waiting for the missing-key checks below.
                    if (documentID == null) {
                        throw Util.unexpectedNull("documentID",
                                "documentID", reader)
                    }
                }
                1 -> {
                    documentType = stringAdapter.fromJson(reader)
                    if (documentType == null) {
                        throw Util.unexpectedNull("documentType",
                                "documentType", reader)
                    }
                }
                2 -> {
                    documentSubType = stringAdapter.fromJson(reader)
                    if (documentSubType == null) {
                        throw Util.unexpectedNull("documentSubType",
                                "documentSubType", reader)
                    }
                }
                3 -> {
                    relationship = stringAdapter.fromJson(reader)
                    if (relationship == null) {
                        throw Util.unexpectedNull("relationship",
                                "relationship", reader)
                    }
                }
                4 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status",
                                reader)
                    }
                }
                5 -> {
                    documentName = stringAdapter.fromJson(reader)
                    if (documentName == null) {
                        throw Util.unexpectedNull("documentName",
                                "documentName", reader)
                    }
                }
                6 -> {
                    // A JSON null is rejected here, either by the primitive adapter itself or by
                    // the check below.
                    issueDate = longAdapter.fromJson(reader)
                    if (issueDate == null) {
                        throw Util.unexpectedNull("issueDate",
                                "issueDate", reader)
                    }
                }
                7 -> {
                    issuerLogo = stringAdapter.fromJson(reader)
                    if (issuerLogo == null) {
                        throw Util.unexpectedNull("issuerLogo",
                                "issuerLogo", reader)
                    }
                }
                8 -> {
                    issuerName = stringAdapter.fromJson(reader)
                    if (issuerName == null) {
                        throw Util.unexpectedNull("issuerName",
                                "issuerName", reader)
                    }
                }
                9 -> {
                    createdDate = longAdapter.fromJson(reader)
                    if (createdDate == null) {
                        throw Util.unexpectedNull("createdDate",
                                "createdDate", reader)
                    }
                }
                // No null check: a JSON null leaves isExpired null, the same as leaving the key
                // out.
                10 -> isExpired = nullableBooleanAdapter.fromJson(reader)
                11 -> expiryDate = nullableLongAdapter.fromJson(reader)
            }
        }
        // endObject must follow the loop to consume the closing brace; the required-key checks run
        // only after the whole object has been read.
        reader.endObject()
        // Checks run in declaration order, so with documentID and status both absent, only
        // documentID is reported.
        if (documentID == null) {
            throw Util.missingProperty("documentID",
                    "documentID", reader)
        }
        if (documentType == null) {
            throw Util.missingProperty("documentType",
                    "documentType", reader)
        }
        if (documentSubType == null) {
            throw Util.missingProperty("documentSubType",
                    "documentSubType", reader)
        }
        if (relationship == null) {
            throw Util.missingProperty("relationship",
                    "relationship", reader)
        }
        if (status == null) {
            throw Util.missingProperty("status", "status",
                    reader)
        }
        if (documentName == null) {
            throw Util.missingProperty("documentName",
                    "documentName", reader)
        }
        if (issueDate == null) {
            throw Util.missingProperty("issueDate",
                    "issueDate", reader)
        }
        if (issuerLogo == null) {
            throw Util.missingProperty("issuerLogo",
                    "issuerLogo", reader)
        }
        if (issuerName == null) {
            throw Util.missingProperty("issuerName",
                    "issuerName", reader)
        }
        if (createdDate == null) {
            throw Util.missingProperty("createdDate",
                    "createdDate", reader)
        }
        // Every required holder has been checked above, so smart casts let each one pass as a
        // non-null constructor argument.
        return DocListItem(
            documentID = documentID,
            documentType = documentType,
            documentSubType = documentSubType,
            relationship = relationship,
            status = status,
            documentName = documentName,
            issueDate = issueDate,
            issuerLogo = issuerLogo,
            issuerName = issuerName,
            createdDate = createdDate,
            isExpired = isExpired,
            expiryDate = expiryDate
        )
    }

    /**
     * A null item throws; wrapping this adapter with nullSafe() makes it write JSON null instead.
     */
    public override fun toJson(writer: JsonWriter, value_: DocListItem?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("documentID")
        stringAdapter.toJson(writer, value_.documentID)
        writer.name("documentType")
        stringAdapter.toJson(writer, value_.documentType)
        writer.name("documentSubType")
        stringAdapter.toJson(writer, value_.documentSubType)
        writer.name("relationship")
        stringAdapter.toJson(writer, value_.relationship)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("documentName")
        stringAdapter.toJson(writer, value_.documentName)
        writer.name("issueDate")
        longAdapter.toJson(writer, value_.issueDate)
        writer.name("issuerLogo")
        stringAdapter.toJson(writer, value_.issuerLogo)
        writer.name("issuerName")
        stringAdapter.toJson(writer, value_.issuerName)
        writer.name("createdDate")
        longAdapter.toJson(writer, value_.createdDate)
        writer.name("isExpired")
        // With the writer's default of not serializing nulls, a null isExpired or expiryDate drops
        // its key as well, so the output omits it.
        nullableBooleanAdapter.toJson(writer, value_.isExpired)
        writer.name("expiryDate")
        nullableLongAdapter.toJson(writer, value_.expiryDate)
        writer.endObject()
    }

    /**
     * The capacity 33 is the exact length of the result: "GeneratedJsonAdapter(" (21) plus
     * "DocListItem" (11) plus ")" (1).
     */
    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("DocListItem").append(')')
    }
}
