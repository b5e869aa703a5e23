/*
 * Shows a confirmation screen for revoking a certificate, drawn with Compose inside a fragment,
 * and puts the revocation behind local authentication. The confirm button either revokes at once
 * or starts a biometric prompt that can fall back to a PIN verification screen, whose answer
 * returns through a fragment result keyed by this screen's request code.
 * viewModel.authenticationState is the shared state that ties the steps together: authentication
 * start, PIN entry, the result listener and onStop each set it, and onStart reads it to decide
 * whether to start authentication again.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.os.Bundle
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.evernote.android.state.State
import com.google.accompanist.themeadapter.material.createMdcTheme

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

import common.BiometricBondLocalCrypto
import o.BiometricPromptLauncher
import sg.zentanix.sp.R as CoreR
import timber.log.Timber as EventLogger
import o.LocalAuthManager
import o.LocalAuthManager.AuthDetail as AuthenticationState
import common.NavigationEvent
import common.ScreenUtils
import common.ThemeProvider
import app.NdiApplication as ToastUtils
import common.findNavControllerOrNull as findNavControllerSafely
import common.navigateTo
import common.safeNavigate

import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.PrimaryButton
import sg.zentanix.core.ui.components.TertiaryButton
import sg.zentanix.core.ui.components.screens.IllustrationPageScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.model.CertType
import sg.zentanix.viewModel.CertRevocationFragmentViewModel

@AndroidEntryPoint
class CertRevocationConfirmationFragment : Hilt_CertRevocationConfirmationFragment() {

    companion object {
        /**
         * Reuses this destination's id as the request code, so the PIN result key built in
         * gotoPinEntry and the one matched in setFragmentResultListeners are the same string.
         */
        private val AUTHENTICATION_REQUEST_CODE = R.id.certRevocationConfirmationFragment
    }

    /**
     * Also compared against back stack destinations so a PIN result is handled only when this
     * screen is on top again.
     */
    override val fragmentId: Int get() = R.id.certRevocationConfirmationFragment

    /**
     * Overridden as a no-op, so the system bar colouring from the parent class does not run for
     * this screen.
     */
    override fun setSystemBarColor() { }

    @Inject
    lateinit var localAuthManager: LocalAuthManager

    /**
     * Holds authenticationState in the view model rather than the fragment, so the state outlives
     * recreation of the view.
     */
    private val viewModel: CertRevocationFragmentViewModel by viewModels()
    val args: CertRevocationConfirmationFragmentArgs by navArgs()

    @State
    @Volatile
    var bioPrmptButtonPressed = false

    override fun setFragmentResultListeners() {
        // Returns early when no result keys have been registered. Only the PIN check key for this
        // request code is handled below.
        val frgListeners = fragmentResultListeners ?: return

        for (frgListener in frgListeners) {
            when (frgListener) {
                PinVerifyFragment.getCheckPinRequestKey(AUTHENTICATION_REQUEST_CODE) -> {
                    // Captured outside run, because inside that block the receiver is the
                    // NavController.
                    val currentDestinationId = fragmentId
                    findNavControllerSafely()?.run {
                        // When the PIN screen posts its result, collection waits on the back stack
                        // flow until this destination is current. For example, the result is set
                        // while PIN verification is still showing, and it is acted on after that
                        // screen pops.
                        setFragmentResultListener(frgListener) { _, bundle ->
                            viewLifecycleOwner.lifecycleScope.launch {
                                // Handle the result only once this fragment is back on top of the stack
                                currentBackStackEntryFlow
                                    .filter { it.destination.id == currentDestinationId }
                                    .onCompletion {
                                        // Runs when collection ends, which includes the job cancel
                                        // at the end of collect.
                                        EventLogger.d(
                                            "Debug -- %s (info) -- %s",
                                            "setFragmentResultListenerAndClear",
                                            "onCompletion for $frgListener",
                                        )
                                    }
                                    .collect {
                                        EventLogger.d(
                                            "Debug -- %s (info) -- %s",
                                            "setFragmentResultListenerAndClear",
                                            "collect for $frgListener",
                                        )
                                        // A missing FRAGMENT_RESULT key reads as false, so an
                                        // absent value counts as a failed authentication.
                                        if (bundle.getBoolean("FRAGMENT_RESULT", false)) {
                                            viewModel.authenticationState = AuthenticationState.AUTHENTICATED
                                            goToRevokeCert()
                                        } else {
                                            viewModel.authenticationState = AuthenticationState.AUTHENTICATION_FAIL
                                        }
                                        // Removes the key, the stored result and the listener, so
                                        // a stale result is not delivered again. gotoPinEntry
                                        // registers the key afresh each time.
                                        fragmentResultListeners?.remove(frgListener)
                                        clearFragmentResult(frgListener)
                                        clearFragmentResultListener(frgListener)
                                        // The back stack flow does not end by itself, so
                                        // cancelling the launched job is what stops collection
                                        // after the first handled emission.
                                        this@launch.coroutineContext.job.cancel()
                                    }
                            }
                        }
                    }
                }
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view tree lifecycle, so it follows the
        // fragment's view rather than the fragment instance.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val context = LocalContext.current
            // Builds Compose colours, typography and shapes from the context's Material theme, so
            // the screen matches the XML theme.
            val (colors, typography, shapes) = createMdcTheme(context, LocalLayoutDirection.current)
            SpmCdiThemeFromMdcAdapter(
                ThemeProvider.isDarkTheme(context),
                colors = colors,
                typography = typography,
                shapes = shapes,
            ) {
                // Converts the toolbar height from pixels to dp with the current density and uses
                // it as top padding, so the content starts below the toolbar.
                val toolbarHeightPadding = with(LocalDensity.current) {
                    ScreenUtils.getToolbarHeight(requireContext()).toDp()
                }
                LargeScreenSupport {
                    IllustrationPageScreen(
                        modifier = Modifier.padding(top = toolbarHeightPadding),
                        imageAsset = R.drawable.ic_cert_revocation,
                        contentDescription = "",
                        textContent = CertRevocationConfirmationTextContent,
                    ) {
                        Column(
                            modifier = Modifier.padding(
                                start = dimensionResource(CoreR.dimen.spacing_horizontal),
                                end = dimensionResource(CoreR.dimen.spacing_horizontal),
                            ),
                        ) {
                            // Both buttons share one debouncer. With local auth disabled, confirm
                            // goes straight to revocation and skips authentication entirely.
                            PrimaryButton(
                                modifier = Modifier.fillMaxWidth(),
                                buttonText = stringResource(R.string.cert_revocation_confirm),
                                debouncer = debouncer,
                                onClick = {
                                    if (localAuthManager.isLocalAuthEnabled()) {
                                        gotoPinFingerprintEntry()
                                    } else {
                                        goToRevokeCert()
                                    }
                                },
                            )
                            Spacer(modifier = Modifier.height(dimensionResource(CoreR.dimen.spacing_small)))
                            // Cancel only pops this screen. No revocation or auth state is
                            // touched.
                            TertiaryButton(
                                modifier = Modifier.fillMaxWidth(),
                                buttonText = stringResource(R.string.cert_revocation_cancel),
                                debouncer = debouncer,
                                onClick = {
                                    findNavController().popBackStack()
                                },
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // NOT_AUTHENTICATED means authentication was started but not yet moved on by a prompt or
        // PIN outcome, so it is started again on restart.
        when (viewModel.authenticationState) {
            AuthenticationState.NOT_AUTHENTICATED -> {
                gotoPinFingerprintEntry()
            }

            else -> {}
        }
    }

    override fun onStop() {
        super.onStop()

        // Finished outcomes reset to NOT_REQUIRED_YET so the next onStart does nothing.
        // PIN_AUTHENTICATING is kept because opening the PIN screen itself stops this fragment.
        when (viewModel.authenticationState) {
            AuthenticationState.AUTHENTICATED,
            AuthenticationState.AUTHENTICATION_FAIL,
            AuthenticationState.AUTHENTICATION_CANCELLED,
            -> viewModel.authenticationState = AuthenticationState.NOT_REQUIRED_YET
            else -> {}
        }
    }

    private fun gotoPinFingerprintEntry() {
        // Set first, so a stop and restart before any outcome restarts this flow from onStart.
        viewModel.authenticationState = AuthenticationState.NOT_AUTHENTICATED
        val application = requireActivity().application

        EventLogger.d("Debug -- %s (info) -- %s", "gotoPinFingerprintEntry", "start")
        // Falls back to PIN whenever the biometric prompt is turned off or the device cannot
        // authenticate.
        if (!BiometricPromptLauncher.isBiometricEnabled(application) ||
            !BiometricPromptLauncher.canAuthenticate(application)
        ) {
            // Biometric prompt cannot be used: fall back to PIN entry
            val biometricEnabled = BiometricBondLocalCrypto.aAO_(application)
            // The PIN screen is opened before aAw_ runs, and aAw_ runs only when aAO_ returned
            // true.
            gotoPinEntry(false, biometricEnabled)
            if (biometricEnabled) {
                BiometricBondLocalCrypto.aAw_(application)
            }
            return
        }
        // Cleared before each prompt so callbacks from this prompt are not blocked by an earlier
        // one.
        bioPrmptButtonPressed = false
        BiometricPromptLauncher.show(
            application,
            this,
            getString(R.string.biometric_prompt_title),
            subtitle = null,
            getString(R.string.biometric_prompt_description),
            getString(R.string.biometric_prompt_negative_button),
            localAuthManager = localAuthManager,
            cryptoObject = null,
            onSuccess = { cryptoObject ->
                if (!bioPrmptButtonPressed) {
                    // Set before any work, so a second success or a cancel-with-PIN callback after
                    // this one is ignored.
                    bioPrmptButtonPressed = true
                    val mac = cryptoObject?.mac
                    if (mac != null) {
                        // A false result from aAz_ counts as authenticated and goes straight to
                        // revocation. A true result sends the user to PIN with
                        // bioEnrollmentChanged set.
                        val biometricModified = BiometricBondLocalCrypto.aAz_(
                            application,
                            mac
                        )

                        if (!biometricModified) {
                            viewModel.authenticationState = AuthenticationState.AUTHENTICATED
                            goToRevokeCert()
                        } else {
                            gotoPinEntry(true, false)
                        }
                    } else {
                        // Without a MAC from the crypto object there is nothing to check, so the
                        // user is sent to PIN with both flags false.
                        gotoPinEntry(false, false)
                    }
                }
            },
            onFail = { errString, e ->
                if (!bioPrmptButtonPressed) {
                    // Android Keystore raises this exception when a key is invalidated, for
                    // example after a biometric enrollment change, so PIN entry is opened with the
                    // enrollment-changed flag.
                    if (e is KeyPermanentlyInvalidatedException) {
                        gotoPinEntry(true, false)
                    } else {
                        // Any other error shows its message in a toast and then opens plain PIN
                        // entry.
                        ToastUtils.showToast("Biometrics: $errString", application, 1)
                        gotoPinEntry(false, false)
                    }
                }
            },
            onCancel = {
                viewModel.authenticationState = AuthenticationState.AUTHENTICATION_CANCELLED
            },
            onCancelAndDevicePinSet = {
                if (!bioPrmptButtonPressed) {
                    // The prompt's device-PIN option leads to the app's own PIN screen, behind the
                    // same guard.
                    bioPrmptButtonPressed = true
                    gotoPinEntry(false, false)
                }
            },
        )
    }

    private fun gotoPinEntry(fingerprintChanged: Boolean = false, biometricEnabled: Boolean = false) {
        // The key is registered before navigating, so setFragmentResultListeners can attach a
        // listener for the PIN screen's answer.
        viewModel.authenticationState = AuthenticationState.PIN_AUTHENTICATING
        startFragmentResultListener(PinVerifyFragment.getCheckPinRequestKey(AUTHENTICATION_REQUEST_CODE))
        val navController = findNavController()

        // Passes the same request code as the result key, and passes the fingerprint and biometric
        // flags from the caller through as bioEnrollmentChanged and hasWeakBiometric.
        val finishAddCardPinFragArgs = PinVerifyFragmentArgs(
            "PURPOSE_CHECK_PIN",
            null,
            verifyDescText = getString(R.string.cert_revocation_pin_purpose_desc),
            requestCode = AUTHENTICATION_REQUEST_CODE,
            bioEnrollmentChanged = fingerprintChanged,
            hasWeakBiometric = biometricEnabled,
            networkTransaction = true,
        )

        navController.navigateTo(NavigationEvent.NavigateTo(args = finishAddCardPinFragArgs))
    }

    private fun goToRevokeCert() {
        val certType = args.certType

        // Only CERT_TYPE_DOC_SIGN leads anywhere. Any other type leaves the user on this screen
        // even after a successful authentication.
        when (certType) {
            CertType.CERT_TYPE_DOC_SIGN -> {
                val action =
                    CertRevocationConfirmationFragmentDirections.actionCertRevocationConfirmationFragmentToCertRevocationSuccessFragment()
                // Navigates to the success screen by the generated action, passing the
                // certRevocationFragment id as the second argument of safeNavigate.
                findNavController().safeNavigate(
                    action,
                    R.id.certRevocationFragment,
                )
            }
            else -> {}
        }
    }
}
