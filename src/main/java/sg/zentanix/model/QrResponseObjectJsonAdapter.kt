/*
 * Converts a QrResponseObject to and from a JSON object whose only property is a string token,
 * using Moshi. The constructor prepares the single name to match and a String adapter, and both
 * are then shared by readObject and toJson. fromJson hands reading to readObject, which walks the
 * object's properties, keeps the token and either builds the result or throws a JsonDataException.
 * Names and error labels come from transform, which derives each character from key arrays, an
 * offset and a mask. The counters state and stateB are stepped modulo 128 throughout, and their
 * parity picks which variant of a step runs.
 */
package sg.zentanix.model

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import o.addNode
import o.asDescendingMapOfRanges
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import java.lang.reflect.Type
import java.util.Objects

/**
 * Each instance gets its name options and String adapter from the Moshi instance passed in. It
 * shares the counters and keys in the companion object with every other instance.
 */
class QrResponseObjectJsonAdapter(moshi: Moshi) : JsonAdapter<QrResponseObject>() {
    /**
     * Holds exactly one name, so selectName returns 0 for the token property and -1 for any other
     * name.
     */
    private val `options`: JsonReader.Options
    /**
     * Reads and writes the token value. It is built in init with a field name, so Moshi can
     * include that name in its errors.
     */
    private val stringAdapter: JsonAdapter<String>

    // Decodes an encoded string from the two key arrays, the offset and the mask.
    private fun transform(first: CharArray, second: CharArray, offset: Int, mask: Char, encoded: CharArray): String {
        // Both key arrays are cloned, so the changes below and the notify calls touch only the
        // copies and never the caller's arrays.
        val secondCopy = second.clone()
        val firstCopy = first.clone()
        // The mask is folded into the first character of the second copy, and the offset is added
        // to the third character of the first copy, before any output character is made.
        secondCopy[0] = (mask.code xor secondCopy[0].code).toChar()
        firstCopy[2] = (firstCopy[2].code + offset.toChar().code).toChar()
        val length = encoded.size
        val result = CharArray(length)
        var index = 0
        // The loop ends once index reaches the encoded length, and the built characters are then
        // returned as a String.
        while (true) {
            if (index >= length) {
                val decoded = String(result)
                val next = stateB + 35
                state = next % 128
                if (next % 2 == 0) {
                    (null as QrResponseObjectJsonAdapter?)!!.hashCode()
                }
                return decoded
            }
            // The parity of state + 83 chooses the branch. Before each character is computed,
            // notify receives both copies and the current index.
            val next = state + 83
            stateB = next % 128
            if (next % 2 == 0) {
                asDescendingMapOfRanges.notify(secondCopy, firstCopy, index)
                // XORs the encoded character with one key character and with key1, seed and key2.
                // The key character cycles through the four slots, so index 0 uses slot 3, index 1
                // uses slot 0 and index 4 uses slot 3 again.
                result[index] = (encoded[index].code.toLong() xor secondCopy[(index + 3) % 4].code.toLong() xor key1 xor seed.toLong() xor key2.code.toLong()).toInt().toChar()
                index++
            } else {
                asDescendingMapOfRanges.notify(secondCopy, firstCopy, index)
                result[index] = (((encoded[index].code xor secondCopy[(index shr 4) - 5].code).toLong() * key1 % seed.toLong()) and key2.code.toLong()).toInt().toChar()
                index += 94
            }
        }
    }

    /**
     * The parity of stateB + 57 picks the branch, and both branches take their result from
     * readObject.
     */
    override fun fromJson(reader: JsonReader): QrResponseObject? {
        val next = stateB + 57
        state = next % 128
        if (next % 2 == 0) {
            val qrResponseObject = readObject(reader)
            83 / 0
            return qrResponseObject
        }
        return readObject(reader)
    }

    override fun toJson(JsonWriter: JsonWriter, qrResponseObject: QrResponseObject?) {
        state = (stateB + 17) % 128
        val first = state + 57
        stateB = first % 128
        // A null value stops here with a NullPointerException carrying this message, so nullable
        // values must go through the adapter's nullSafe wrapper.
        Objects.requireNonNull(qrResponseObject, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        JsonWriter.`INotificationSideChannel$Default`()
        if (first % 2 != 0) {
            (null as QrResponseObjectJsonAdapter?)!!.hashCode()
        }
        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // Reduces the timeout to its sign. For example, a timeout of 500 gives 1, so the even
        // branch sets offset to 1 - 598627954 = -598627953.
        val timeoutSign = if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1
        val second = state + 121
        stateB = second % 128
        val offset: Int
        val mask: Int
        if (second % 2 == 0) {
            offset = timeoutSign - 598627954
            mask = -((-TextUtils.lastIndexOf("", '0', 0)).inv()) + 43704
        } else {
            offset = -598627954 ushr timeoutSign
            mask = 43705 ushr TextUtils.lastIndexOf("", 'D', 0)
        }
        // The derived name is written before the token value. The writer calls run in this order:
        // INotificationSideChannel$Default, INotificationSideChannel, the value, then cancel.
        JsonWriter.INotificationSideChannel(transform(charArrayOf(), charArrayOf(), offset, mask.toChar(), charArrayOf()).intern())
        val third = state + 101
        stateB = third % 128
        // The !! cannot fail here, because the requireNonNull check above has already passed.
        stringAdapter.toJson(JsonWriter, qrResponseObject!!.token)
        if (third % 2 != 0) {
            (null as QrResponseObjectJsonAdapter?)!!.hashCode()
        }
        stateB = (state + 53) % 128
        JsonWriter.cancel()
        state = (stateB + 111) % 128
        state = (stateB + 83) % 128
    }

    public override fun toString(): String {
        // The capacity of 38 matches the output exactly: 21 characters for
        // "GeneratedJsonAdapter(", 16 for the type name and 1 for the closing parenthesis.
        return StringBuilder(38).run {
            append("GeneratedJsonAdapter(")
            stateB = (state + 75) % 128
            append("QrResponseObject")
            append(')')
            val next = state + 31
            stateB = next % 128
            val result = toString()
            if (next % 2 != 0) {
                89 / 0
            }
            result
        }
    }

    /**
     * Reads one object. Unknown names are skipped, a matched name sets token, and the object must
     * end with a non-null token. If the token appears twice, the later value replaces the earlier
     * one.
     */
    fun readObject(jsonReader: JsonReader): QrResponseObject {
        state = (stateB + 89) % 128
        jsonReader.beginObject()
        stateB = (state + 39) % 128
        var token: String? = null
        while (true) {
            if (!jsonReader.hasNext()) {
                jsonReader.endObject()
                // An empty object, or one with only unknown names, leaves token null and falls
                // through to the missing-property error.
                if (token != null) {
                    val qrResponseObject = QrResponseObject(token)
                    val next = stateB + 119
                    state = next % 128
                    if (next % 2 == 0) {
                        1 / 0
                    }
                    return qrResponseObject
                }
                // Process ids below 4194304 shift to 0, so the offset becomes -598627953.
                val propertyOffset = -(android.os.Process.myPid() shr 22) - 598627953
                val first = state + 23
                stateB = first % 128
                val propertyName = if (first % 2 != 0) {
                    transform(charArrayOf(), charArrayOf(), propertyOffset, (43705 ushr TextUtils.indexOf("", 'n', 1, 1)).toChar(), charArrayOf()).intern()
                } else {
                    transform(charArrayOf(), charArrayOf(), propertyOffset, (-TextUtils.indexOf("", '0', 0, 0) + 43705).toChar(), charArrayOf()).intern()
                }
                stateB = (state + 71) % 128
                val realtime = SystemClock.elapsedRealtime()
                // The elapsed time since boot is positive on a running device, which gives 1 -
                // 598627954 = -598627953.
                val jsonOffset = (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1) - 598627954
                val tapTimeout = ViewConfiguration.getTapTimeout()
                val second = state + 5
                stateB = second % 128
                // Util.missingProperty builds a JsonDataException from the property name, the JSON
                // name and the reader's path, and the code below throws it.
                val exception: JsonDataException = if (second % 2 == 0) {
                    Util.missingProperty(propertyName, transform(charArrayOf(), charArrayOf(), jsonOffset, ((tapTimeout shr 16) + 43706).toChar(), charArrayOf()).intern(), jsonReader)
                } else {
                    Util.missingProperty(propertyName, transform(charArrayOf(), charArrayOf(), jsonOffset, (43706 % (tapTimeout % 56)).toChar(), charArrayOf()).intern(), jsonReader)
                }
                val third = stateB + 45
                state = third % 128
                if (third % 2 != 0) {
                    throw exception
                }
                (null as Array<Any>?)!!.size
                throw exception
            }
            val first = stateB + 41
            state = first % 128
            val index: Int
            if (first % 2 != 0) {
                index = jsonReader.selectName(options)
            } else {
                index = jsonReader.selectName(options)
                5 / 0
            }
            // Any name that is not in options is consumed together with its value, so extra fields
            // never cause an error.
            if (index == -1) {
                jsonReader.skipName()
                jsonReader.skipValue()
                stateB = (state + 39) % 128
                continue
            }
            val second = stateB + 99
            state = second % 128
            if (second % 2 != 0) {
                if (index != 0) {
                    continue
                }
            } else {
                (null as Array<Any>?)!!.size
            }
            val third = state + 75
            stateB = third % 128
            token = stringAdapter.fromJson(jsonReader)
            if (third % 2 != 0) {
                91 / 0
            }
            // A non-null token continues the loop. Only an explicit JSON null reaches the error
            // path below.
            if (token != null) {
                continue
            }
            val fourth = state + 33
            stateB = fourth % 128
            val nameOffset: Int
            if (fourth % 2 == 0) {
                val nanos = SystemClock.elapsedRealtimeNanos()
                nameOffset = (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) - 598627954
            } else {
                val nanos = SystemClock.elapsedRealtimeNanos()
                nameOffset = -598627954 / (if (nanos < 1L) -1 else if (nanos == 1L) 0 else 1)
            }
            val minVolume = AudioTrack.getMinVolume()
            // A minimum volume of 0.0 gives 0, so the mask used for the property name is 43706.
            val volumeSign = -(if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val propertyName = transform(charArrayOf(), charArrayOf(), nameOffset, (volumeSign + 43706).toChar(), charArrayOf()).intern()
            stateB = (state + 31) % 128
            val jsonOffset = -(ViewConfiguration.getEdgeSlop() shr 16) - 598627953
            val fifth = state + 79
            stateB = fifth % 128
            val jsonName = if (fifth % 2 != 0) {
                transform(charArrayOf(), charArrayOf(), jsonOffset, (View.MeasureSpec.getSize(0) * 43706).toChar(), charArrayOf()).intern()
            } else {
                transform(charArrayOf(), charArrayOf(), jsonOffset, (View.MeasureSpec.getSize(0) + 43706).toChar(), charArrayOf()).intern()
            }
            // Util.unexpectedNull reports that the token was present but null, and includes the
            // reader's path.
            throw Util.unexpectedNull(propertyName, jsonName, jsonReader)
        }
    }

    /**
     * These fields belong to the class, not to an instance, so every adapter instance and every
     * call advances the same counters.
     */
    companion object {
        private var state: Int = 1
        private var stateB: Int = 0
        /**
         * seed, key1 and key2 feed into every character that transform produces.
         */
        private var seed: Int = 952630977
        private var key1: Long = 0
        private var key2: Char = 0.toChar()
    }

    init {
        val names = arrayOfNulls<String>(1)
        // Fling velocities below 65536 shift to 0. Inverting the negated 0 gives -1, and negating
        // that gives 1, so the offset is 1 - 598627954 = -598627953.
        val flingOffset = -((-(ViewConfiguration.getMinimumFlingVelocity() shr 16)).inv()) - 598627954
        names[0] = transform(charArrayOf(), charArrayOf(), flingOffset, (View.MeasureSpec.getSize(0) + 43706).toChar(), charArrayOf()).intern()
        // The options are built before the adapter, so the name table exists before any read can
        // call selectName.
        options = JsonReader.Options.of(names)
        val type: Type = String::class.java
        @Suppress("UNCHECKED_CAST")
        val annotations = addNode.`INotificationSideChannel$Default` as Set<Annotation>
        val packedPositionChild = ExpandableListView.getPackedPositionChild(0L)
        // Cache sizes below 16777216 shift to 0, which makes the mask 43706.
        val cacheSizeShift = -(ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
        // Uses Moshi's adapter overload that takes a type, a set of qualifier annotations and a
        // field name, and asks it for a String adapter.
        stringAdapter = moshi.adapter(type, annotations, transform(charArrayOf(), charArrayOf(), packedPositionChild - 598627952, (cacheSizeShift + 43706).toChar(), charArrayOf()).intern())
    }
}
