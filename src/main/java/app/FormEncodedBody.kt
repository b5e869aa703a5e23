/*
 * Builds an application/x-www-form-urlencoded request body from parallel lists of names and
 * values. contentLength and writeTo share one routine that either measures the bytes in a scratch
 * buffer or writes them into the sink's buffer. FormBuilder2 canonicalizes each added name and
 * value through UrlEncoding and appends them to two lists. PackValueSupplier, on get, looks up a
 * pack's session, logs when it is missing, deletes the pack's directory and updates the session
 * status.
 */
package app

import android.util.Log
import java.nio.charset.Charset
import java.util.Arrays

class FormEncodedBody(encodedNames: List<String>, encodedValues: List<String>) : BodyContent() {

    /**
     * The name at index i pairs with the value at index i, and build reads values[i] for every
     * name index, so values must be at least as long as names.
     */
    private val names: List<String>
    private val values: List<String>

    init {
        this.names = ListUtils.immutableCopy(encodedNames)
        this.values = ListUtils.immutableCopy(encodedValues)
    }

    override fun contentType(): MimeType {
        return FORM_CONTENT_TYPE
    }

    override fun contentLength(): Long {
        // The length is found by writing the whole body into a throwaway buffer, so measuring
        // costs as much as writing.
        return build(null, true)
    }

    override fun writeTo(builder: ByteSink) {
        build(builder, false)
    }

    /**
     * With countBytes true, the sink is ignored and may be null, and the byte count is returned;
     * with false, the sink must be non-null and 0 is returned. For example, names [a, b] and
     * values [1, 2] give a=1&b=2, so 7 is returned.
     */
    private fun build(builder: ByteSink?, countBytes: Boolean): Long {
        val buffer: SinkBuffer = if (countBytes) SinkBuffer() else builder!!.buffer()
        // Pairs are joined with '&' (38), names and values with '=' (61).
        for (i in names.indices) {
            if (i > 0) {
                buffer.writeByte(38)
            }
            buffer.writeUtf8(names[i], 0, names[i].length)
            buffer.writeByte(61)
            buffer.writeUtf8(values[i], 0, values[i].length)
        }
        return if (countBytes) {
            val byteCount = buffer.size
            buffer.skip(buffer.size)
            byteCount
        } else 0L
    }

    /** Collects form names and values with their encoding applied.  */
    class FormBuilder2 private constructor(private val charset: Charset?) {
        /**
         * Each add call appends one entry to both lists, so they keep the same length.
         */
        val names: MutableList<String> = ArrayList()
        val values: MutableList<String> = ArrayList()

        /** Creates a new empty form builder.  */
        constructor() : this(charset = null) {
            // No-op secondary constructor delegating to primary
        }

        /** Add new key-value pair.  */
        fun addEncoded(name: String, value: String): FormBuilder2 {
            names.add(UrlEncoding.Encoder.canonicalize(UrlEncoding.ENCODER, name, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false, charset, 91))
            values.add(UrlEncoding.Encoder.canonicalize(UrlEncoding.ENCODER, value, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false, charset, 91))
            return this
        }

        /** Adds a key-value pair whose text is already encoded.  */
        fun addPreEncoded(name: String, value: String): FormBuilder2 {
            // This differs from addEncoded only in passing true as the fifth argument and 83
            // instead of 91 as the last one.
            names.add(UrlEncoding.Encoder.canonicalize(UrlEncoding.ENCODER, name, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", true, false, true, false, charset, 83))
            values.add(UrlEncoding.Encoder.canonicalize(UrlEncoding.ENCODER, value, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", true, false, true, false, charset, 83))
            return this
        }
    }

    class PackValueSupplier private constructor() : ValueSupplier {
        private var source: AssetPackSupport.Sessions.SessionManager? = null
        private var packName: String? = null
        private var callback: Int = 0
        private var onProgressCallback: Long = 0.toLong()

        override fun get(): Any? {
            val source = this.source
            val packName = this.packName
            val callback = this.callback
            val onProgressCallback = this.onProgressCallback
            val list = Arrays.asList(packName)
            // States are fetched under the manager's lock for a one-element list holding packName;
            // a missing map entry gives a null session.
            val session = (source!!.withLock(PackQueries.StatesForNames(source, list)) as Map<*, *>)[packName] as PackSessions.Session?
            if (session == null || com.google.android.play.core.assetpacks.ck.g(session.state.status)) {
                val logger = AssetPackSupport.Sessions.SessionManager.logger
                val message = String.format("Could not find pack %s while trying to complete it", packName)
                val args = arrayOfNulls<Any>(0)
                if (Log.isLoggable("PlayCore", 6)) {
                    PackLogger.logError(logger.prefix, message, *args)
                }
            }
            val storage = source.storage
            // The directory depends on packName, callback and onProgressCallback.
            if (storage.packDirectory(packName, callback, onProgressCallback).exists()) {
                PackFiles.Storage.deleteTree(storage.packDirectory(packName, callback, onProgressCallback))
            }
            // A null session leaves nothing to update; get always returns null.
            session?.state?.status = 4
            return null
        }

        constructor(source: AssetPackSupport.Sessions.SessionManager?, packName: String?, callback: Int, onProgressCallback: Long) : this() {
            this.source = source
            this.packName = packName
            this.callback = callback
            this.onProgressCallback = onProgressCallback
        }
    }

    companion object {
        private val FORM_CONTENT_TYPE: MimeType = MimeType.Parser.parse("application/x-www-form-urlencoded")
    }
}
