package common

import sg.zentanix.sp.R

/**
 * The document wallet's rules on a document's status and on its QR codes' types: which documents
 * count as active (green, with their codes and refresh), which codes are the online ones (checked
 * by the issuer's server, refreshed by fetching the document again) and which the offline ones, and
 * the texts of the dialog for a document that is no longer valid.
 */
object DocQrTypeHelper {
    private const val ONLINE = "online"
    private const val OFFLINE = "offline"

    /** Neither revoked nor expired. */
    fun isActive(status: String?): Boolean =
        !DocStatusHelper.isRevoked(status) && !"expired".equals(status, ignoreCase = true)

    /** An active document may be fetched again for new codes. */
    fun isRefreshEnabled(status: String?): Boolean = isActive(status)

    fun isOnlineQrType(type: String?): Boolean = ONLINE.equals(type, ignoreCase = true)

    fun isOfflineQrType(type: String?): Boolean = OFFLINE.equals(type, ignoreCase = true)

    /** An expired online code is replaced by fetching the document again. */
    fun supportsRefresh(type: String?): Boolean = isOnlineQrType(type)

    /** An expired offline code can't be replaced: it only says that it has expired. */
    fun hasExpiredMessage(type: String?): Boolean = isOfflineQrType(type)

    fun getInvalidDocTitleRes(docType: String): Int =
        if (docType.equals("healthcert", ignoreCase = true)) R.string.healthCertInvalidTitle else R.string.docWalletInvalidTitle

    /** The message for a document of [docType] that is no longer valid ([subType]: its kind). */
    fun getInvalidDocMessageRes(docType: String, subType: String): Int = when {
        !docType.equals("healthcert", ignoreCase = true) -> R.string.docWalletInvalidMessage
        subType.equals("VAC", ignoreCase = true) -> R.string.healthCertVacInvalidMessage
        else -> R.string.healthCertInvalidMessage
    }
}
