package sg.zentanix.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.NdiApplication
import com.google.accompanist.themeadapter.material.createMdcTheme
import common.LoginMode
import common.ThemeProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import o.FingerPrintAuthDialogFragment
import o.HumanClickDetectorUseCase
import o.LocalAuthManager
import o.observeNavResults
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.screens.IndeterminateLoadingScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.model.AuthTokenPayload
import sg.zentanix.model.NavCompFingerPrintAuthDialogFragmentResults
import sg.zentanix.sp.R
import sg.zentanix.viewModel.QrAuthenticationFragmentViewModel

/**
 * The QR login screen: opened with a scanned QR code's reference ([QrAuthenticationFragmentArgs]),
 * it runs the view model's login steps (the scam warning, the consent with or without its notice,
 * the request's download) and, once the request's token is read, hands it on: to the biometric
 * check first where the local authentication is due, then to the verify screen.
 */
class QrAuthenticationFragment : Hilt_QrAuthenticationFragment() {
    companion object {
        /** The biometric check's tag and request id (the QR login's biometric action). */
        const val FINGERPRINT_DIAG_FRAG_TAG = "FINGERPRINT_DIAG_FRAG_TAG"
        const val BIOMETRIC_REQUEST_ID = 390

        /** The biometric check's arguments (FingerPrintAuthDialogFragmentArgs): no other way offered, a cancel button, the QR login's error. */
        fun biometricCheckArguments(context: Context): Bundle = bundleOf(
            "positiveText" to null,
            "negativeText" to context.getString(R.string.fpauth_cancel),
            "generalErrorMsg" to context.getString(R.string.fpauth_qr_login_failed),
            "ownFragmentTag" to FINGERPRINT_DIAG_FRAG_TAG,
            "requestId" to BIOMETRIC_REQUEST_ID,
        )
    }

    override val fragmentId: Int get() = R.id.qrAuthenticationFragment

    @Inject
    lateinit var app: NdiApplication

    @Inject
    lateinit var localAuthManager: LocalAuthManager

    @Inject
    lateinit var inHumanClickDetectorUseCase: HumanClickDetectorUseCase

    // Kept across re-creation by the screen's state saver (QrAuthenticationFragment$$StateSaver).
    var bioPrmptButtonPressed: Boolean = false
    var closeFragment: Boolean = false
    var configChanged: Boolean = false
    var firebaseErrorLogged: Boolean = false
    var firebaseLogged: Boolean = false
    var waitingForResult: Boolean = false

    internal val viewModel: QrAuthenticationFragmentViewModel by viewModels()

    private val args by lazy { QrAuthenticationFragmentArgs.fromBundle(requireArguments()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model's first step (the scam warning, or the consent with or without its notice).
        val firstStep = viewModel.authStep
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val context = LocalContext.current
                val (colors, typography, shapes) =
                    createMdcTheme(context = context, layoutDirection = LocalLayoutDirection.current)
                SpmCdiThemeFromMdcAdapter(ThemeProvider.isDarkTheme(context), colors = colors, typography = typography, shapes = shapes) {
                    LargeScreenSupport {
                        IndeterminateLoadingScreen(
                            isScamWarning = firstStep == QrAuthenticationFragmentViewModel.AuthStep.ScamLoading,
                            loadingText = stringResource(R.string.qr_auth_loading)
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The biometric check's answer (o.FingerPrintAuthDialogFragment) comes back under its tag.
        findNavController().observeNavResults(fragmentId, viewLifecycleOwner, listOf(FINGERPRINT_DIAG_FRAG_TAG)) { _, result ->
            if (result is NavCompFingerPrintAuthDialogFragmentResults && result.requestId == BIOMETRIC_REQUEST_ID) {
                onBiometricResult(result.code)
            }
        }
        if (waitingForResult) return
        // The screen's flow program: the request named by the QR code is read into the view model.
        viewModel.runDispatched()
        viewLifecycleOwner.lifecycleScope.launch {
            val token = snapshotFlow { viewModel.getAuthTokenPayload() }.filterNotNull().first()
            proceed(token)
        }
    }

    /** The read request goes to the biometric check where the local authentication is due, else to the verify screen. */
    private fun proceed(token: AuthTokenPayload) {
        waitingForResult = true
        val navController = findNavController()
        if (localAuthManager.isAuthenticationExpired()) {
            bioPrmptButtonPressed = true
            navController.navigate(R.id.action_qrAuthenticationFragment_to_biometricAuthDialogFragment, biometricCheckArguments(requireContext()))
        } else {
            openVerify(token)
        }
    }

    /**
     * A recognised finger renews the local authentication and the login goes on to the verify
     * screen; without it (cancelled, or the check failed) the login is not confirmed and the
     * screen closes.
     */
    private fun onBiometricResult(code: Int) {
        val token = viewModel.getAuthTokenPayload()
        if (code == FingerPrintAuthDialogFragment.RESULT_VERIFIED && token != null) {
            localAuthManager.updateLastAuthTime()
            openVerify(token)
        } else {
            findNavController().popBackStack()
        }
    }

    private fun openVerify(token: AuthTokenPayload) {
        findNavController().navigate(
            R.id.action_qrAuthenticationFragment_to_authenticationVerifyFragment,
            bundleOf(
                "authObj" to token,
                "userAuthMethod" to LoginMode.Biometrics,
                "authMode" to args.authMode,
                "isQrScanShortcut" to false,
                "doLoginShortcut" to false,
                "authEntryPointAnalytic" to args.authEntryPointAnalytic,
            )
        )
    }
}
