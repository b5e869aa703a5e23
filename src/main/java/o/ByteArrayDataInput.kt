/*
 * Comparable-bound readDouble that adds cancelAll and redeclares notificationSideChannelDefault.
 */
package o

interface ByteArrayDataInput <T : Comparable<in T>> : readDouble <T> {
    fun cancelAll (): Boolean
    override fun notificationSideChannelDefault(): Boolean
}
