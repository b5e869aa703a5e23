/*
 * Key handle exposing its reader and URI, template setting, validity and clearing; Factory builds
 * one from a nullable KeyUri.
 */
package o

interface KeyAccess : Cloneable {
    val keyReader: KeyReader?

    val keyUri: KeyUri?

    fun setTemplate(keyTemplate: KeyTemplate)
    fun isValid(): Boolean
    fun clear()
    interface Factory {
        fun create(rawKeyUri: KeyUri?): KeyAccess?
    }

}
