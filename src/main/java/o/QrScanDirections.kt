package o

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavDirections
import sg.zentanix.fragment.DSOnboardingStartFragmentArgs
import sg.zentanix.fragment.DSWelcomeFragment
import sg.zentanix.fragment.QrAuthenticationFragmentArgs
import sg.zentanix.fragment.SgVerifyFragmentArgs
import sg.zentanix.model.AuthMode
import sg.zentanix.model.DigitalSigningParams
import sg.zentanix.model.OnboardingProcess
import sg.zentanix.model.ResourceHubCard
import sg.zentanix.sp.R

/**
 * qrscan: the QR scan screen's moves for the codes that ConsentBuilder knows, as the scan graph's
 * actions from qrScanCameraXFragment (and its sgVerify screen) take them.
 */
class QrScanDirections private constructor() {

    /**
     * A QR login: the QR login flow on the scanned code's reference (its auth_ref, as the screen's
     * QrAuthenticationFragmentArgs read it), with its nonce (param1).
     */
    class Default(private val qrCodeString: String?, private val appLinkMode: Boolean, private val param1: String?) : NavDirections {
        override val actionId: Int get() = R.id.actionQrScanCameraXFragmentToQrAuthenticationNavigation
        override val arguments: Bundle
            get() = QrAuthenticationFragmentArgs(
                authRef = Uri.parse(qrCodeString).getQueryParameter("auth_ref").orEmpty(),
                authMode = if (appLinkMode) AuthMode.APP_LINK else AuthMode.SCAN_QR
            ).toBundle().apply { putString("param1", param1) }
    }

    /**
     * A partner's verification request (sgVerify v1): the sgVerify screen on the scanned payload, by
     * the scan screen's action that the first commit's Directions name for it (to the QR id screen,
     * another version of the sgVerify screen; the graphs lead it to sgVerifyNavGraph).
     */
    class ActionSgVerify(private val qrPayload: String?, private val appLinkMode: Boolean, private val fromNfc: Boolean) : NavDirections {
        override val actionId: Int get() = R.id.actionQrScanCameraXFragmentToQrIdFragment
        override val arguments: Bundle get() = SgVerifyFragmentArgs(qrPayload = qrPayload, appLinkMode = appLinkMode).toBundle()
    }

    /** A signed verification request (sgVerify v2): the sgVerify screen on the scanned payload (the QR id v2 action likewise). */
    class ActionSgVerifyV2(private val qrPayload: String?, private val appLinkMode: Boolean, private val fromNfc: Boolean) : NavDirections {
        override val actionId: Int get() = R.id.actionQrScanCameraXFragmentToQrId2Fragment
        override val arguments: Bundle get() = SgVerifyFragmentArgs(qrPayload = qrPayload, appLinkMode = appLinkMode).toBundle()
    }

    /** A SafeEntry check-in code: the check-in flow of [item] on the code's [path]. */
    class ActionSafeEntry(private val item: ResourceHubCard.ResourceHubItemObject, private val path: String?) : NavDirections {
        override val actionId: Int get() = R.id.actionQrScanCameraXFragmentToSafeEntryCheckInQrNavGraph
        override val arguments: Bundle
            get() = Bundle().apply {
                putParcelable("resourceHubItem", item)
                putString("path", path)
            }
    }

    /**
     * Signing can't go on: the signing unavailable screen with notice [notice] (1: the account can't
     * sign (no MyInfo); 2: document signing unavailable; 3: transaction signing unavailable).
     */
    class ActionQrNotice(private val notice: Int) : NavDirections {
        override val actionId: Int get() = R.id.actionQrScanFragmentToDigitalSigningUnavailable
        override val arguments: Bundle
            get() = Bundle().apply {
                putString(
                    "errorType",
                    when (notice) {
                        2 -> "822-FN002"
                        3 -> "823-FN002"
                        else -> "822-FN000"
                    }
                )
            }
    }

    /** A document to sign with the user's signing certificate. */
    class ActionDocSign(private val signRef: String) : NavDirections {
        override val actionId: Int get() = R.id.actionQrScanCameraXFragmentToDigitalsigningQrNavGraph
        override val arguments: Bundle get() = Bundle().apply { putString("sign_ref", signRef) }
    }

    /** A transaction to sign with the user's signing certificate. */
    class ActionTxnSign(private val signRef: String) : NavDirections {
        override val actionId: Int get() = R.id.actionQrScanCameraXFragmentToTransactionsigningQrNavGraph
        override val arguments: Bundle get() = Bundle().apply { putString("sign_ref", signRef) }
    }

    /** No signing certificate yet: its onboarding first, for documents (mode 1) or transactions (2). */
    class ActionSigningSetup(private val signRef: String, private val mode: Int) : NavDirections {
        override val actionId: Int get() = R.id.actionQrScanCameraXFragmentToDigitalSigningOnboardingNavigation
        override val arguments: Bundle
            get() = DSOnboardingStartFragmentArgs(
                OnboardingProcess.DIGITAL_SIGNING_OB,
                DigitalSigningParams(
                    signRef,
                    (if (mode == 2) DSWelcomeFragment.DigitalSigningOnboardType.SIGN_TYPE_TXN_QR
                    else DSWelcomeFragment.DigitalSigningOnboardType.SIGN_TYPE_DOC_QR).name
                )
            ).toBundle()
    }
}
