/*
 * readUTF extended with a writeFrom list, a readShort and a Boolean.
 */
package o

interface ByteSink : readUTF {
    fun notificationSideChannelDefault(): List<writeFrom>
    fun cancel (): readShort
    fun cancelAll (): Boolean
}
