/*
 * Parses one key format from a fixed string once and hands out that same instance.
 */
package o

object setAesCtrKey {
    private val fixedKey: setHmacKeyFormat = setHmacKeyFormat.INotificationSideChannel.parse("000000ffff")

    @JvmStatic
    fun key(): setHmacKeyFormat {
        return fixedKey
    }
}
