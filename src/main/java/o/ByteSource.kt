/*
 * readShort extended with a ByteSink list, a String and an openStream.
 */
package o

interface ByteSource : readShort {
    fun notificationSideChannel (): List<ByteSink>
    fun notificationSideChannelDefault (): String
    fun cancel (): openStream
}
