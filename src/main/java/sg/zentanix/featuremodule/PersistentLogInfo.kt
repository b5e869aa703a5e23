/*
 * Immutable value pairing an optional error name with an optional message.
 */
package sg.zentanix.featuremodule

data class PersistentLogInfo(
    val errorName: String?,
    val message: String?,
)
