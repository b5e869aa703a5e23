/*
 * Serves records from a RecordStore and, when the store returns nothing, builds one from a
 * ValueProvider. Both collaborators must be supplied through the two-argument constructor, because
 * every member dereferences them with !! and throws NullPointerException while either is null.
 */
package o

open class TableBuilderAdapter() : RecordSource {

    private var source: RecordStore? = null
    private var orderBy: ValueProvider? = null

    constructor(source: RecordStore?, orderBy: ValueProvider?) : this() {
        this.source = source
        this.orderBy = orderBy
    }

    /**
     * No record built here is written to the store, so every call after a null read calls create()
     * again.
     */
    override fun getRecord(): StoredRecord =
        source!!.read() ?: StoredRecord(orderBy!!.create(), null)

    override fun getRecordValue(): Long = getRecord().value

    override fun getProviderValue(): Long = orderBy!!.currentValue()

    override fun isValid(): Boolean = source!!.isValid()

    override fun clear() {
        source!!.clear()
    }

    internal class DefaultValueFormatter : ValueFormatter {
        override fun formatLong(value: Long): String {
            // The sign is written separately and the magnitude in lowercase hex, so -255 becomes
            // "-ff" and 255 becomes "ff".
            val sign = if (value < 0L) "-" else ""
            return StringBuilder().append(sign).append(java.lang.Long.toHexString(Math.abs(value))).toString()
        }

        override fun formatBytes(value: ByteArray?): String? {
            if (value == null) return null
            // Flag 0 is Base64.DEFAULT; a null input returns null without encoding.
            return android.util.Base64.encodeToString(value, 0)
        }
    }

    interface ValueFormatter {
        fun formatLong(value: Long): String
        fun formatBytes(value: ByteArray?): String?
    }
}
