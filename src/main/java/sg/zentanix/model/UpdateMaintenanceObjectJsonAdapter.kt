/*
 * Turns one JSON object into an UpdateMaintenanceObject and back, using one Moshi adapter per
 * value type. fromJson matches each key to a branch by its index in the options table and fills
 * one local per field, skipping unknown keys. It then builds the object with the plain
 * constructor, or, when minOSVersion was absent, with a reflected defaulting constructor that is
 * cached in constructorRef. toJson writes all seventeen keys in options order. The options order,
 * the when branches and the constructor parameter order must stay in step.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Maps UpdateMaintenanceObject to and from a JSON object. minOSVersion and versionCode may not be
 * JSON null. Every other field accepts null or an absent key.
 */
class UpdateMaintenanceObjectJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateMaintenanceObject>() {
    /**
     * The position of each name is the index that selectName returns, so inserting or reordering a
     * name here shifts every branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("minOSVersion",
            "nonMandatory", "versionCode", "versionName", "maintenance", "scamWarning", "preConsent",
            "messageDrawer", "stepUpDrawerReqSecs", "killSwitchEService", "killSwitchInbox",
            "killSwitchMyInfo", "killSwitchDocWallet", "killSwitchGovWallet", "killSwitchCdiProfile",
            "killSwitchInHumanDetection", "killSwitchTimerShakeDetection")

    /**
     * Shared by minOSVersion and versionCode, the two fields that reject null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "minOSVersion")

    /**
     * The element type is the boxed Integer class, since a generic List cannot hold primitives.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Integer::class.java), emptySet(), "nonMandatory")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "versionName")

    private val nullableMaintenanceObjAdapter: JsonAdapter<MaintenanceObj?> =
            moshi.adapter(MaintenanceObj::class.java, emptySet(), "maintenance")

    private val nullableScamWarningObjAdapter: JsonAdapter<ScamWarningObj?> =
            moshi.adapter(ScamWarningObj::class.java, emptySet(), "scamWarning")

    private val nullablePreConsentObjAdapter: JsonAdapter<PreConsentObj?> =
            moshi.adapter(PreConsentObj::class.java, emptySet(), "preConsent")

    private val nullableMessageDrawerObjAdapter: JsonAdapter<MessageDrawerObj?> =
            moshi.adapter(MessageDrawerObj::class.java, emptySet(), "messageDrawer")

    /**
     * Uses the boxed Integer rather than intAdapter's primitive type, so stepUpDrawerReqSecs may
     * be JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Integer::class.java, emptySet(), "stepUpDrawerReqSecs")

    /**
     * One adapter serves all eight kill-switch fields, and the boxed Boolean keeps null distinct
     * from false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "killSwitchEService")

    @Volatile
    private var constructorRef: Constructor<UpdateMaintenanceObject>? = null

    override fun toString(): String {
        // The capacity 45 is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 23 for the class name and 1 for ")".
        return StringBuilder(45).apply {
            append("GeneratedJsonAdapter(").append("UpdateMaintenanceObject").append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): UpdateMaintenanceObject {
        // Starts at 0, not null, so minOSVersion!! below cannot fail when the key is absent. In
        // that case bit 0 of mask0 stays set, and the defaulting constructor is told to use the
        // declared default instead of this value.
        var minOSVersion: Int? = 0
        var nonMandatory: List<Int>? = null
        // Stays null when the key is absent, which makes construction throw missingProperty after
        // the loop.
        var versionCode: Int? = null
        var versionName: String? = null
        var maintenance: MaintenanceObj? = null
        var scamWarning: ScamWarningObj? = null
        var preConsent: PreConsentObj? = null
        var messageDrawer: MessageDrawerObj? = null
        var stepUpDrawerReqSecs: Int? = null
        var killSwitchEService: Boolean? = null
        var killSwitchInbox: Boolean? = null
        var killSwitchMyInfo: Boolean? = null
        var killSwitchDocWallet: Boolean? = null
        var killSwitchGovWallet: Boolean? = null
        var killSwitchCdiProfile: Boolean? = null
        var killSwitchInHumanDetection: Boolean? = null
        var killSwitchTimerShakeDetection: Boolean? = null
        // All bits start set, and a set bit means the matching constructor parameter was not read.
        // Only the minOSVersion branch clears a bit (bit 0).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Skipping both the name and the value leaves the reader at the next key, so
                    // unknown keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    minOSVersion = this.intAdapter.fromJson(reader)
                    // A JSON null for minOSVersion is an error, not a fallback to the default.
                    if (minOSVersion == null) {
                        throw Util.unexpectedNull("minOSVersion",
                                "minOSVersion", reader)
                    }

                    // 0xfffffffe clears bit 0, turning -1 into -2. A repeated key clears it again
                    // with no further effect.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // When a key repeats, each read overwrites the local, so the last occurrence wins.
                1 -> nonMandatory = this.nullableListOfIntAdapter.fromJson(reader)
                2 -> {
                    // Unlike minOSVersion, no mask bit is cleared here; versionCode is only
                    // checked for presence after the loop.
                    versionCode = this.intAdapter.fromJson(reader)
                    if (versionCode == null) {
                        throw Util.unexpectedNull("versionCode",
                                "versionCode", reader)
                    }
                }
                3 -> versionName = this.nullableStringAdapter.fromJson(reader)
                4 -> maintenance = this.nullableMaintenanceObjAdapter.fromJson(reader)
                5 -> scamWarning = this.nullableScamWarningObjAdapter.fromJson(reader)
                6 -> preConsent = this.nullablePreConsentObjAdapter.fromJson(reader)
                7 -> messageDrawer = this.nullableMessageDrawerObjAdapter.fromJson(reader)
                8 -> stepUpDrawerReqSecs = this.nullableIntAdapter.fromJson(reader)
                9 -> killSwitchEService = this.nullableBooleanAdapter.fromJson(reader)
                10 -> killSwitchInbox = this.nullableBooleanAdapter.fromJson(reader)
                11 -> killSwitchMyInfo = this.nullableBooleanAdapter.fromJson(reader)
                12 -> killSwitchDocWallet = this.nullableBooleanAdapter.fromJson(reader)
                13 -> killSwitchGovWallet = this.nullableBooleanAdapter.fromJson(reader)
                14 -> killSwitchCdiProfile = this.nullableBooleanAdapter.fromJson(reader)
                15 -> killSwitchInHumanDetection = this.nullableBooleanAdapter.fromJson(reader)
                16 -> killSwitchTimerShakeDetection = this.nullableBooleanAdapter.fromJson(reader)
            }
        }

        // Consumes the closing brace first, so a missing versionCode is reported only after the
        // whole object was read.
        reader.endObject()

        // -2 means only bit 0 was cleared, that is, minOSVersion was read. For example,
        // {"minOSVersion":21,"versionCode":5} gives -1 and 0xfffffffe = -2 and takes this direct
        // path, while {"versionCode":5} leaves -1 and takes the reflective one.
        if (mask0 == -2) {
            // versionCode has no fallback. A missing key throws here even though the loop accepted
            // the object.
            return UpdateMaintenanceObject(
                    minOSVersion!!,
                    nonMandatory,
                    versionCode ?: throw Util.missingProperty("versionCode",
                            "versionCode", reader),
                    versionName,
                    maintenance,
                    scamWarning,
                    preConsent,
                    messageDrawer,
                    stepUpDrawerReqSecs,
                    killSwitchEService,
                    killSwitchInbox,
                    killSwitchMyInfo,
                    killSwitchDocWallet,
                    killSwitchGovWallet,
                    killSwitchCdiProfile,
                    killSwitchInHumanDetection,
                    killSwitchTimerShakeDetection)
        } else {
            // Reads the volatile field once into a local, so the null check and the later use see
            // the same value.
            val localConstructor: Constructor<UpdateMaintenanceObject>? = this.constructorRef

            val localConstructorInner: Constructor<UpdateMaintenanceObject> =
                    if (localConstructor == null) {
                        // The 17 property types in declaration order, with primitive int for
                        // minOSVersion and versionCode, followed by an int mask and the marker
                        // type, select Kotlin's synthetic defaults constructor. If this list does
                        // not match UpdateMaintenanceObject's parameters, the lookup throws
                        // NoSuchMethodException.
                        val constructor: Constructor<UpdateMaintenanceObject> =
                                UpdateMaintenanceObject::class.java.getDeclaredConstructor(
                                java.lang.Integer.TYPE,
                                List::class.java,
                                java.lang.Integer.TYPE,
                                String::class.java,
                                MaintenanceObj::class.java,
                                ScamWarningObj::class.java,
                                PreConsentObj::class.java,
                                MessageDrawerObj::class.java,
                                Integer::class.java,
                                Boolean::class.javaObjectType,
                                Boolean::class.javaObjectType,
                                Boolean::class.javaObjectType,
                                Boolean::class.javaObjectType,
                                Boolean::class.javaObjectType,
                                Boolean::class.javaObjectType,
                                Boolean::class.javaObjectType,
                                Boolean::class.javaObjectType,
                                Integer.TYPE,
                                Util.DEFAULT_CONSTRUCTOR_MARKER)

                        this.constructorRef = constructor
                        constructor
                    } else {
                        localConstructor
            }

            // Passes mask0 (here -1) so the constructor applies the default for minOSVersion, and
            // null in the marker slot. versionCode is checked for presence on this path as well.
            return localConstructorInner.newInstance(
                    minOSVersion!!, nonMandatory,
                    versionCode ?: throw Util.missingProperty("versionCode",
                            "versionCode", reader),
                    versionName,
                    maintenance, scamWarning, preConsent, messageDrawer, stepUpDrawerReqSecs,
                    killSwitchEService, killSwitchInbox, killSwitchMyInfo, killSwitchDocWallet,
                    killSwitchGovWallet, killSwitchCdiProfile, killSwitchInHumanDetection,
                    killSwitchTimerShakeDetection, mask0, null)
        }
    }

    /**
     * Every key is written even when its value is null; whether nulls appear in the output depends
     * on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: UpdateMaintenanceObject?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // Each key name here must match its string in options, or the written JSON would not read
        // back into the same fields.
        writer.name("minOSVersion")
        this.intAdapter.toJson(writer, value_.minOSVersion)

        writer.name("nonMandatory")
        this.nullableListOfIntAdapter.toJson(writer, value_.nonMandatory)

        writer.name("versionCode")
        this.intAdapter.toJson(writer, value_.versionCode)

        writer.name("versionName")
        this.nullableStringAdapter.toJson(writer, value_.versionName)

        writer.name("maintenance")
        this.nullableMaintenanceObjAdapter.toJson(writer, value_.maintenance)

        writer.name("scamWarning")
        this.nullableScamWarningObjAdapter.toJson(writer, value_.scamWarning)

        writer.name("preConsent")
        this.nullablePreConsentObjAdapter.toJson(writer, value_.preConsent)

        writer.name("messageDrawer")
        this.nullableMessageDrawerObjAdapter.toJson(writer, value_.messageDrawer)

        writer.name("stepUpDrawerReqSecs")
        this.nullableIntAdapter.toJson(writer, value_.stepUpDrawerReqSecs)

        writer.name("killSwitchEService")
        this.nullableBooleanAdapter.toJson(writer, value_.killSwitchEService)

        writer.name("killSwitchInbox")
        this.nullableBooleanAdapter.toJson(writer, value_.killSwitchInbox)

        writer.name("killSwitchMyInfo")
        this.nullableBooleanAdapter.toJson(writer, value_.killSwitchMyInfo)

        writer.name("killSwitchDocWallet")
        this.nullableBooleanAdapter.toJson(writer, value_.killSwitchDocWallet)

        writer.name("killSwitchGovWallet")
        this.nullableBooleanAdapter.toJson(writer, value_.killSwitchGovWallet)

        writer.name("killSwitchCdiProfile")
        this.nullableBooleanAdapter.toJson(writer, value_.killSwitchCdiProfile)

        writer.name("killSwitchInHumanDetection")
        this.nullableBooleanAdapter.toJson(writer, value_.killSwitchInHumanDetection)

        writer.name("killSwitchTimerShakeDetection")
        this.nullableBooleanAdapter.toJson(writer, value_.killSwitchTimerShakeDetection)

        writer.endObject()
    }
}
