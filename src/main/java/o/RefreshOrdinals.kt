/*
 * Maps each style ordinal to an int: REFRESH gets 1 and every other entry stays 0.
 */
package o

object RefreshOrdinals {
    @JvmField
    val styleOrdinals: IntArray

    init {
        val ordinals: IntArray = IntArray(`NotificationCompat$BigTextStyle`.values().size)
        styleOrdinals = ordinals
        ordinals[`NotificationCompat$BigTextStyle`.REFRESH.ordinal] = 1
    }
}
