/*
 * Closed set of outcomes for a document details dialog. Only Revoked, QrExpired and ErrorException
 * carry data; the other three are singletons.
 */
package sg.zentanix.model

sealed class DocDetailsDialogState {
    object Maintenance: DocDetailsDialogState()
    object NewVersionAvailable: DocDetailsDialogState()
    object NoRefreshNeeded: DocDetailsDialogState()
    class Revoked(val docType: String, val docSubType: String): DocDetailsDialogState()
    class QrExpired(val subtype: String): DocDetailsDialogState()
    class ErrorException(val error: Exception): DocDetailsDialogState()
}
