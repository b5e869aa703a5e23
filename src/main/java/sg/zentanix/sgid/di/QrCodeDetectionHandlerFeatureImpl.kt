/*
 * Scans a list of decoded QR strings for one that points to a fixed HTTPS domain's /oauth path,
 * then acts on the outcome. validateQrUrls reduces the list to a (state, text) pair. handleQrCode
 * takes that pair and either opens the authorisation screen with the request id or shows a toast.
 * The Application passed to the companion's factory supplies the strings both methods use.
 */
package sg.zentanix.sgid.di

import android.app.Application
import android.net.Uri
import android.os.Bundle
import java.lang.ref.WeakReference
import java.util.regex.Pattern
import app.HostActivity
import androidx.navigation.NavController
import androidx.navigation.navOptions
import o.QrCodeDetectionHandlerFeature
import sg.zentanix.sgid.R
import sg.zentanix.sgid.fragment.SgidRequestAuthorisationFragmentArgs

internal class QrCodeDetectionHandlerFeatureImpl(
    private val context: Application,
) : QrCodeDetectionHandlerFeature {
    private val logTag = "sgid"
    private val VALID_SGID_QR_AUTH = 9
    private val MALFORMED_SGID_QR = -99
    private val VALID_SGID_DOMAIN = "https://link.id.gov.sg"
    /**
     * Pattern.matches must match the whole string, so the trailing .* lets any path or query
     * follow the prefix. The prefix is the domain, then /oauth, then an optional slash, so both
     * "/oauth?request_id=7" and "/oauth/x" pass.
     */
    private val SGID_QR_REGEX_MATCH = "^(${VALID_SGID_DOMAIN}(/oauth(/)?)).*"
    private val SGID_REQUEST_QUERY_PARAM = "request_id"
    private val SGID_REQUEST_PARAMS = setOf(SGID_REQUEST_QUERY_PARAM)

    /**
     * Only the first entry that matches the pattern decides the result. It gives 9 with that URL
     * when request_id is present and non-blank, and -2 with the invalid-QR message otherwise. A
     * null or empty list, or one with no match, gives (-1, null); e.g. [null, "junk", a matching
     * URL with request_id=abc] yields (9, that URL).
     */
    override fun validateQrUrls(validUrls: List<String?>?): Pair<Int, String?> {
        var scanState = -1
        var qrCode: String? = null
        if (!validUrls.isNullOrEmpty()) {
            scan@ for (qrCodeIdx in validUrls) {
                if (qrCodeIdx.isNullOrBlank()) {
                    scanState = -1
                } else {
                    if (!Pattern.matches(SGID_QR_REGEX_MATCH, qrCodeIdx)) {
                        scanState = -1
                    } else {
                        scanState = VALID_SGID_QR_AUTH
                        // This is set before the query check, which can lower it to -2 below.
                        val foundParams = Uri.parse(qrCodeIdx).queryParameterNames
                        val requiredParams = SGID_REQUEST_PARAMS

                        val allPresent = foundParams.containsAll(requiredParams)

                        if (allPresent) {
                            match@ for (rparam in requiredParams) {
                                val queryParamValue = Uri.parse(qrCodeIdx).getQueryParameter(rparam)

                                // A key given with no value, as in "?request_id=", appears in the
                                // parameter names but is blank here, so it still counts as
                                // invalid.
                                if (queryParamValue == null || queryParamValue.isBlank()) {
                                    scanState = -2
                                    break@match
                                }
                            }
                        } else {
                            scanState = -2
                        }
                    }
                }
                // -1 means keep looking, while 9 and -2 both end the scan, so later entries are
                // never checked.
                if (scanState != -1) {
                    qrCode = if (scanState == -2) context.getString(R.string.invalid_qr_code_message) else qrCodeIdx
                    break@scan
                }
            }
        }

        return Pair(scanState, qrCode)
    }

    /**
     * State 9 navigates, MALFORMED_SGID_QR shows a toast through onShowToast with a title, a
     * message and a null third argument, and any other state does nothing.
     */
    override fun handleQrCode(
        navController: WeakReference<NavController>,
        hostActivity: WeakReference<HostActivity?>,
        state: Pair<Int, String?>,
        onShowToast: (String?, String?, String?) -> Unit,
    ) {
        val (scanState, qrCode) = state

        if (scanState == VALID_SGID_QR_AUTH) {
            // If the controller has already been cleared, navigation is skipped; hostActivity is
            // not read at all.
            navController.get()?.let { navCtrl ->
                val requestId = Uri.parse(qrCode).getQueryParameter(SGID_REQUEST_QUERY_PARAM)
                val args = SgidRequestAuthorisationFragmentArgs(openInMobile = false, requestId = requestId)
                val bundle = Bundle()
                // The args object is copied into a Bundle by hand, so these keys must match the
                // ones the destination reads.
                bundle.putBoolean("openInMobile", args.openInMobile)
                bundle.putString("request_id", args.requestId)
                navCtrl.navigate(
                    resId = R.id.sgidRequestAuthorisationFragment,
                    args = bundle,
                    navOptions = navOptions {
                        anim {
                            // Screen Transition Animations
                            enter = R.anim.slide_in_right
                            exit = android.R.anim.fade_out
                            popEnter = android.R.anim.fade_in
                            popExit = R.anim.slide_out_left
                        }
                    },
                    navigatorExtras = null,
                )
            }
        } else if (scanState == MALFORMED_SGID_QR) {
            onShowToast(context.getString(R.string.qr_code_invalid), context.getString(R.string.invalid_qr_code_message), null)
        }
    }

    /**
     * Each create call returns a new instance bound to the given Application.
     */
    companion object Provider : QrCodeDetectionHandlerFeature.Factory {
        override fun create(qrCodeScanEntryPointParams: Application): QrCodeDetectionHandlerFeature = QrCodeDetectionHandlerFeatureImpl(qrCodeScanEntryPointParams)
    }
}
