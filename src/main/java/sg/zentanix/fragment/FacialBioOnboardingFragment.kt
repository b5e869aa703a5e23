/*
 * Runs the face-scan step of onboarding. It checks the camera permission, starts a scan session
 * through the shared view model, and renders each status that view model emits. A status can
 * become a full-screen illustration page, a camera-permission dialog, a loading indicator or a
 * hand-off to the terms screen. onCreateView starts the session only when the verification state
 * is Idle and the onboarding check passes, and it starts the expiry job first; every retry goes
 * back through requestCameraPermissions. The composable hands each FacialVerificationStatus to one
 * of three builders (handleErrors, handleJalleLorException, handleJalleLorFailure), which return
 * IllustrationPageContent whose button lambdas call the navigation helpers. Those helpers share
 * needPopback with onResume, so an exit requested while the fragment is not resumed is carried out
 * on the next resume.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.accompanist.themeadapter.material.createMdcTheme
import com.jallelor.sdk.JalleLor
import com.jallelor.sdk.core.exception.CameraPermissionException
import com.jallelor.sdk.core.exception.JalleLorException
import com.jallelor.sdk.core.exception.MultiWindowUnsupportedException
import com.jallelor.sdk.core.exception.UnsupportedDeviceException
import common.ErrorCodes
import common.NavigationDispatcher
import common.NavigationEvent
import common.DialogFactory as NavigationHelper
import common.ThemeProvider
import common.trackEvent as logAnalyticCustomEvent
import common.navigateWithPopUpTo
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.model.OnboardingProcess
import sg.zentanix.model.RegistrationObject
import sg.zentanix.viewModel.FacialBioOnboardingFragmentViewModel
import sg.zentanix.viewModel.FacialBioOnboardingFragmentViewModel.FacialVerificationStatus
import sg.zentanix.viewModel.FacialBioOnboardingFragmentViewModel.FailureEvent
import sg.zentanix.viewModel.PreOnboardingViewModel

/**
 * Keeps no scan state of its own beyond needPopback and errorCode. The scan status lives in
 * viewModel, which outlives this fragment instance while main_nav_graph is on the back stack, so a
 * rebuilt view shows the last status instead of starting over.
 */
class FacialBioOnboardingFragment : Hilt_FacialBioOnboardingFragment() {

    /**
     * The destination id of this screen. onCreateView passes it to popBackStack with inclusive
     * false, so popping stops with this fragment on top.
     */
    override val fragmentId: Int
        get() = R.id.facialBioOnboardingFragment

    /**
     * Both view models are the registration's and the tutorial's (main_nav_graph, where those
     * screens stand): the registration hands the scan its analytics key and its session's timer.
     */
    internal val viewModel: FacialBioOnboardingFragmentViewModel by hiltNavGraphViewModels(R.id.main_nav_graph)

    /**
     * Scoped to the same main_nav_graph entry as viewModel, so every destination using that scope
     * reads the same instance. Here it supplies startExpiryJob, cancelExpiryJob and the statusCode
     * LiveData behind the expiry dialog.
     */
    internal val obViewModel: PreOnboardingViewModel by hiltNavGraphViewModels(R.id.main_nav_graph)

    /**
     * preRegObject feeds the onboarding check, each startScanSession call and the help-desk
     * arguments. timeStarted seeds the expiry job.
     */
    val args: FacialBioOnboardingFragmentArgs by navArgs()
    /**
     * Set by goto1FA and goto2FA when they run while the fragment is not resumed. onResume then
     * cancels the expiry job, pops the back stack and clears the flag, so each deferred exit pops
     * once.
     */
    var needPopback = false

    /**
     * The last errorInfo code taken from startFacialVerificationState, read by gotoHelpDesk when
     * it builds the contact-screen arguments.
     */
    var errorCode: String? = null

    // Facial Verification
    private val requestCameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { permissionGranted ->
            if (permissionGranted) {
                // Granted in the system dialog, so the session starts with the same preRegObject
                // as the already-granted path in requestCameraPermissions.
                viewModel.startScanSession(args.preRegObject)
            } else {
                // On a refusal, the platform's rationale flag picks between the two handlers. Both
                // log the same reject_camera_permission_ob event and post the same
                // CameraPermissionException, so either way the screen moves to the
                // camera-permission dialog.
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    neverAskAgainStartScanSession()
                } else {
                    deniedStartScanSession()
                }
            }
        }

    /**
     * Maps a retry count to the sub-line under the page body. Null gives null through the safe
     * call, and 0 gives null. 1 gives the singular string, and 2 or more gives the plural string
     * filled with the count, so 3 yields the plural text with 3. Negatives fall to else and also
     * give null. Only the BIO-SPM-R0003 page and the UNKNOWN failure page call it.
     */
    private fun getRetriesText(retries: Int?): String? {
        return retries?.let {
            when (it) {
                0 -> null
                1 -> getString(R.string.cp_facial_bio_onboarding_retries_left_singular)
                in 2..Int.MAX_VALUE -> getString(R.string.cp_facial_bio_onboarding_retries_left_plural, it)
                else -> null
            }
        }
    }

    /**
     * Picks the page for a server code by exact string match on the raw code; any other string, or
     * null, lands on the else page. Only BIO-SPM-R0003 shows the retries line, and the other
     * branches ignore retries. SpmErrorEvent and SpmExceptionEvent pass a code. Idle,
     * SpmUnhandledErrorEvent and BioHibernated call it with no arguments, which always yields the
     * else page.
     */
    internal fun handleErrors(errorCode: String? = null, retries: Int? = null): IllustrationPageContent {
        // Example: handleErrors("BIO-SPM-R0003", 1) gives the generic title, cp_generic_error_body
        // with the formatted code, the singular retries line, a try-again button that runs retry()
        // and the 1FA link.
        return when (errorCode) {
            "BIO-SPM-R0002-403" -> {
                // Single-action page: the FAQ-labelled button runs retry(), and no tertiary link
                // is set.
                IllustrationPageContent(
                    imgRes = R.drawable.img_facial_bio_error,
                    title = getString(R.string.cp_facial_bio_onboarding_error_title_generic),
                    body = getString(R.string.cp_facial_bio_onboarding_error_body_generic, ErrorCodes.Formatter.format(errorCode)),
                    primaryButtonText = getString(R.string.cp_faq_green_button),
                    primaryButtonAction = { retry() },
                )
            }
            "BIO-SPM-R0002-404" -> {
                // Face-mismatch page. The primary button leaves through goto2FA and the tertiary
                // link through goto1FA; neither restarts the scan.
                IllustrationPageContent(
                    imgRes = R.drawable.img_facial_bio_error,
                    title = getString(R.string.cp_face_does_not_match_title),
                    body = getString(R.string.cp_face_does_not_match_body, ErrorCodes.Formatter.format(errorCode)),
                    primaryButtonText = getString(R.string.cp_facial_bio_onboarding_failed_button_text),
                    primaryButtonAction = { goto2FA() },
                    tertiaryButtonText = getString(R.string.cp_facial_bio_onboarding_1fa),
                    tertiaryButtonAction = { goto1FA() },
                )
            }
            "BIO-SPM-R0003" -> {
                // Same buttons as the fallback page, plus the retries sub-line from
                // getRetriesText.
                IllustrationPageContent(
                    imgRes = R.drawable.img_facial_bio_error,
                    title = getString(R.string.cp_facial_bio_onboarding_error_title_generic),
                    body = getString(R.string.cp_generic_error_body, ErrorCodes.Formatter.format(errorCode)),
                    subBody = getRetriesText(retries),
                    primaryButtonText = getString(R.string.cp_facial_bio_onboarding_try_again_button),
                    primaryButtonAction = { retry() },
                    tertiaryButtonText = getString(R.string.cp_facial_bio_onboarding_1fa),
                    tertiaryButtonAction = { goto1FA() },
                )
            }
            "BIO-SPM-R0001", "BIO-E0003", "BIO-E0010", "BIO-E0103" -> {
                // Four codes share this page. Both buttons call goto1FA, so no button on it
                // restarts the scan.
                IllustrationPageContent(
                    imgRes = R.drawable.img_facial_bio_error,
                    title = getString(R.string.cp_facial_bio_onboarding_error_title_generic),
                    body = getString(R.string.cp_facial_bio_onboarding_error_body_generic, ErrorCodes.Formatter.format(errorCode)),
                    primaryButtonText = getString(R.string.cp_facial_bio_onboarding_failed_button_text),
                    primaryButtonAction = { goto1FA() },
                    tertiaryButtonText = getString(R.string.cp_facial_bio_onboarding_1fa),
                    tertiaryButtonAction = { goto1FA() },
                )
            }
            else -> {
                // Fallback for unlisted codes and for null. With null, the formatter is skipped
                // and the literal goes into the body as it stands.
                IllustrationPageContent(
                    imgRes = R.drawable.img_facial_bio_error,
                    title = getString(R.string.cp_facial_bio_onboarding_error_title_generic),
                    body = getString(
                        R.string.cp_facial_bio_onboarding_fallback_error_body,
                        if (errorCode == null) "83-99902" else ErrorCodes.Formatter.format(errorCode)
                    ),
                    primaryButtonText = getString(R.string.cp_facial_bio_onboarding_try_again_button),
                    primaryButtonAction = { retry() },
                    tertiaryButtonText = getString(R.string.cp_facial_bio_onboarding_1fa),
                    tertiaryButtonAction = { goto1FA() },
                )
            }

        }
    }

    /**
     * A when takes the first branch that matches, so any subtype of JalleLorException must stay
     * above the JalleLorException case, or it would get the generic page. Anything that is not an
     * JalleLorException, including a bare Throwable, reaches the else branch.
     */
    internal fun handleJalleLorException(throwable: Throwable): IllustrationPageContent {
        return when (throwable) {
            is CameraPermissionException -> {
                // Camera-permission content, drawn by the composable as an AlertDialog rather than
                // a page. Its primary action, gotoCameraSettings, also runs on a dismiss request.
                // Both tertiary fields are always set here, which the dialog's non-null assertion
                // relies on.
                IllustrationPageContent(
                    imgRes = R.drawable.img_camera_permission,
                    title = getString(R.string.cp_jallelor_exception_camera_permission_title),
                    body = getString(R.string.cp_jallelor_exception_camera_permission_body),
                    primaryButtonText = getString(R.string.cp_jallelor_exception_camera_permission_primary_button),
                    primaryButtonAction = { gotoCameraSettings() },
                    tertiaryButtonText = getString(R.string.cp_facial_bio_onboarding_1fa),
                    tertiaryButtonAction = { goto1FA() },
                )


            }
            is MultiWindowUnsupportedException -> {
                // Reached from the multi-window check in onCreateView as well as from the SDK. The
                // primary button runs retry(), which goes straight to the permission check.
                IllustrationPageContent(
                    imgRes = R.drawable.img_multi_window,
                    title = getString(R.string.cp_jallelor_exception_multi_window_title),
                    body = getString(R.string.cp_jallelor_exception_multi_window_body),
                    primaryButtonText = getString(R.string.cp_facial_bio_onboarding_try_again_button),
                    primaryButtonAction = { retry() },
                    tertiaryButtonText = getString(R.string.cp_facial_bio_onboarding_1fa),
                    tertiaryButtonAction = { goto1FA() },
                )
            }
            is UnsupportedDeviceException -> {
                // Unsupported device: the primary button leaves for the tutorial through
                // gotoTutorial instead of retrying.
                IllustrationPageContent(
                    imgRes = R.drawable.img_unsupported_device,
                    title = getString(R.string.cp_jallelor_exception_unsupported_device_title),
                    body = getString(R.string.cp_jallelor_exception_unsupported_device_body),
                    primaryButtonText = getString(R.string.cp_facial_bio_onboarding_failed_button_text),
                    primaryButtonAction = { gotoTutorial() },
                    tertiaryButtonText = getString(R.string.cp_facial_bio_onboarding_1fa),
                    tertiaryButtonAction = { goto1FA() },
                )
            }
            is JalleLorException -> {
                // SDK error that matched no subtype above. The only action is goto1FA and no
                // tertiary fields are set, so the page shows one button.
                IllustrationPageContent(
                    imgRes = R.drawable.img_facial_bio_error,
                    title = getString(R.string.cp_facial_bio_onboarding_error_title_generic),
                    body = getString(
                        R.string.cp_jallelor_exception_generic_body,
                        "83-99902",
                    ),
                    primaryButtonText = getString(R.string.cp_faq_green_button),
                    primaryButtonAction = { goto1FA() },
                )
            }
            else -> {
                // Throwables outside the SDK hierarchy get a different image and code, but the
                // same single goto1FA button.
                IllustrationPageContent(
                    imgRes = R.drawable.img_facial_bio_exception,
                    title = getString(R.string.cp_facial_bio_onboarding_error_title_generic),
                    body = getString(
                        R.string.cp_jallelor_exception_generic_body,
                        "83-99904",
                    ),
                    primaryButtonText = getString(R.string.cp_faq_green_button),
                    primaryButtonAction = { goto1FA() },
                )
            }
        }
    }

    /**
     * Turns an SDK failure result into page content by its reason. The when is an expression with
     * no else, so the compiler needs a branch for every FailureReason; a reason added to the SDK
     * stops the build until it gets one. Only UNKNOWN reads retries.
     */
    internal fun handleJalleLorFailure(
        failureResult: JalleLor.FailureResult,
        retries: Int?,
    ): IllustrationPageContent {
        return when (failureResult.reason) {
            // Most reasons share one shape: their own image, title and body, a try-again button
            // that runs retry(), and the 1FA link. Only NOT_SUPPORTED, USER_TIMEOUT and UNKNOWN
            // depart from it.
            JalleLor.FailureReason.FACE_TOO_CLOSE -> {
                IllustrationPageContent(
                    imgRes = R.drawable.img_face_too_close,
                    title = getString(R.string.cp_jallelor_failure_face_too_close_title),
                    body = getString(R.string.cp_jallelor_failure_face_too_close_body),
                    primaryButtonText = getString(R.string.cp_facial_bio_onboarding_try_again_button),
                    primaryButtonAction = { retry() },
                    tertiaryButtonText = getString(R.string.cp_facial_bio_onboarding_1fa),
                    tertiaryButtonAction = { goto1FA() },
                )
            }
            JalleLor.FailureReason.TOO_DARK -> {
                IllustrationPageContent(
                    imgRes = R.drawable.img_too_dark,
                    title = getString(R.string.cp_jallelor_failure_too_dark_title),
                    body = getString(R.string.cp_jallelor_failure_too_dark_body),
                    primaryButtonText = getString(R.string.cp_facial_bio_onboarding_try_again_button),
                    primaryButtonAction = { retry() },
                    tertiaryButtonText = getString(R.string.cp_facial_bio_onboarding_1fa),
                    tertiaryButtonAction = { goto1FA() },
                )
            }
            JalleLor.FailureReason.TOO_MUCH_MOVEMENT -> {
                IllustrationPageContent(
                    imgRes = R.drawable.img_too_much_movement,
                    title = getString(R.string.cp_jallelor_failure_too_much_movement_title),
                    body = getString(R.string.cp_jallelor_failure_too_much_movement_body),
                    primaryButtonText = getString(R.string.cp_facial_bio_onboarding_try_again_button),
                    primaryButtonAction = { retry() },
                    tertiaryButtonText = getString(R.string.cp_facial_bio_onboarding_1fa),
                    tertiaryButtonAction = { goto1FA() },
                )
            }
            JalleLor.FailureReason.TOO_BRIGHT -> {
                IllustrationPageContent(
                    imgRes = R.drawable.img_too_bright,
                    title = getString(R.string.cp_jallelor_failure_too_bright_title),
                    body = getString(R.string.cp_jallelor_failure_too_bright_body),
                    primaryButtonText = getString(R.string.cp_facial_bio_onboarding_try_again_button),
                    primaryButtonAction = { retry() },
                    tertiaryButtonText = getString(R.string.cp_facial_bio_onboarding_1fa),
                    tertiaryButtonAction = { goto1FA() },
                )
            }
            // Reuses the unsupported-device image and strings from handleJalleLorException, but
            // its primary action is retry() rather than gotoTutorial.
            JalleLor.FailureReason.NOT_SUPPORTED -> {
                IllustrationPageContent(
                    imgRes = R.drawable.img_unsupported_device,
                    title = getString(R.string.cp_jallelor_exception_unsupported_device_title),
                    body = getString(R.string.cp_jallelor_exception_unsupported_device_body),
                    primaryButtonText = getString(R.string.cp_facial_bio_onboarding_failed_button_text),
                    primaryButtonAction = { retry() },
                    tertiaryButtonText = getString(R.string.cp_facial_bio_onboarding_1fa),
                    tertiaryButtonAction = { goto1FA() },
                )
            }
            JalleLor.FailureReason.SUNGLASSES -> {
                IllustrationPageContent(
                    imgRes = R.drawable.img_sunglasses,
                    title = getString(R.string.cp_jallelor_failure_sunglasses_title),
                    body = getString(R.string.cp_jallelor_failure_sunglasses_title_body),
                    primaryButtonText = getString(R.string.cp_facial_bio_onboarding_try_again_button),
                    primaryButtonAction = { retry() },
                    tertiaryButtonText = getString(R.string.cp_facial_bio_onboarding_1fa),
                    tertiaryButtonAction = { goto1FA() },
                )
            }
            JalleLor.FailureReason.OBSCURED_FACE -> {
                IllustrationPageContent(
                    imgRes = R.drawable.img_obscured_face,
                    title = getString(R.string.cp_jallelor_failure_obscured_face_title),
                    body = getString(R.string.cp_jallelor_failure_obscured_face_body),
                    primaryButtonText = getString(R.string.cp_facial_bio_onboarding_try_again_button),
                    primaryButtonAction = { retry() },
                    tertiaryButtonText = getString(R.string.cp_facial_bio_onboarding_1fa),
                    tertiaryButtonAction = { goto1FA() },
                )
            }
            JalleLor.FailureReason.FACE_TOO_FAR -> {
                IllustrationPageContent(
                    imgRes = R.drawable.img_face_too_far,
                    title = getString(R.string.cp_jallelor_failure_face_too_far_title),
                    body = getString(R.string.cp_jallelor_failure_face_too_far_body),
                    primaryButtonText = getString(R.string.cp_facial_bio_onboarding_try_again_button),
                    primaryButtonAction = { retry() },
                    tertiaryButtonText = getString(R.string.cp_facial_bio_onboarding_1fa),
                    tertiaryButtonAction = { goto1FA() },
                )
            }
            JalleLor.FailureReason.MISALIGNED_FACE -> {
                IllustrationPageContent(
                    imgRes = R.drawable.img_misaligned_face,
                    title = getString(R.string.cp_jallelor_failure_misaligned_face_title),
                    body = getString(R.string.cp_jallelor_failure_misaligned_face_body),
                    primaryButtonText = getString(R.string.cp_facial_bio_onboarding_try_again_button),
                    primaryButtonAction = { retry() },
                    tertiaryButtonText = getString(R.string.cp_facial_bio_onboarding_1fa),
                    tertiaryButtonAction = { goto1FA() },
                )
            }
            JalleLor.FailureReason.EYES_CLOSED -> {
                IllustrationPageContent(
                    imgRes = R.drawable.img_eyes_closed,
                    title = getString(R.string.cp_jallelor_failure_eyes_closed_title),
                    body = getString(R.string.cp_jallelor_failure_eyes_closed_body),
                    primaryButtonText = getString(R.string.cp_facial_bio_onboarding_try_again_button),
                    primaryButtonAction = { retry() },
                    tertiaryButtonText = getString(R.string.cp_facial_bio_onboarding_1fa),
                    tertiaryButtonAction = { goto1FA() },
                )
            }
            // The timeout page sets only the primary retry button; with no tertiary fields, no 1FA
            // link appears.
            JalleLor.FailureReason.USER_TIMEOUT -> {
                IllustrationPageContent(
                    imgRes = R.drawable.img_user_timeout,
                    title = getString(R.string.cp_jallelor_failure_user_timeout_title),
                    body = getString(R.string.cp_jallelor_failure_user_timeout_body),
                    primaryButtonText = getString(R.string.cp_jallelor_failure_user_timeout_button),
                    primaryButtonAction = { retry() },

                    )
            }
            // Fallback reason: generic title, cp_generic_error_body with a fixed code, and the
            // retries line from the status's retriesLeft. For example, 2 left gives the plural
            // line with 2.
            JalleLor.FailureReason.UNKNOWN -> {
                IllustrationPageContent(
                    imgRes = R.drawable.img_facial_bio_error,
                    title = getString(R.string.cp_facial_bio_onboarding_error_title_generic),
                    body = getString(
                        R.string.cp_generic_error_body,
                        "83-99905"
                    ),
                    subBody = getRetriesText(retries),
                    primaryButtonText = getString(R.string.cp_facial_bio_onboarding_try_again_button),
                    primaryButtonAction = { retry() },
                    tertiaryButtonText = getString(R.string.cp_facial_bio_onboarding_1fa),
                    tertiaryButtonAction = { goto1FA() },
                )
            }
        }
    }


    /**
     * Each retry rechecks the camera permission instead of calling startScanSession directly. A
     * permission revoked since the last scan therefore goes through the system dialog or the
     * denial handling before any session starts.
     */
    internal fun retry() {
        viewModel.logEvent("scan_again")
        // Check permissions before starting or restarting session
        requestCameraPermissions()
    }

    /**
     * Opens the contact screen through NavigationDispatcher. Its arguments are the literal 1, the
     * pre-registration full name and whatever code errorCode holds at that moment.
     */
    internal fun gotoHelpDesk() {
        viewModel.logEvent("face_auth_helpdesk")
        val actionFacialBioOnboardingFragmentToPinFragment =
            ContactUsFragmentArgs(1, args.preRegObject.fullname, errorCode = errorCode)
        NavigationDispatcher.dispatch(
            findNavController(),
            NavigationEvent.NavigateTo(args = actionFacialBioOnboardingFragmentToPinFragment)
        )
    }


    /**
     * Leaves the scan for the first-factor route. It marks that route in viewModel before the
     * resumed check, so the mark is set even when the pop is deferred. When resumed, it cancels
     * the expiry job and pops at once; otherwise needPopback hands both steps to onResume.
     */
    internal fun goto1FA() {
        viewModel.onboardForAuthentication()
        viewModel.logEvent("face_auth_cancel_1fa")
        if (isResumed) {
            obViewModel.cancelExpiryJob()
            findNavController().popBackStack()

        } else {
            needPopback = true
        }


    }

    /**
     * Same pop-now-or-defer pattern as goto1FA, but it logs before marking the OTP route with
     * onboardForOtpVerification.
     */
    internal fun goto2FA() {
        viewModel.logEvent("face_auth_cancel_2fa")
        viewModel.onboardForOtpVerification()

        if (isResumed) {
            obViewModel.cancelExpiryJob()
            findNavController().popBackStack()

        } else {
            needPopback = true
        }
    }

    /**
     * Marks the OTP route, then opens the system camera settings for the host activity;
     * requireActivity throws IllegalStateException if the fragment is detached. This fragment
     * stays on the back stack, and onResume rechecks the permission while the stored failure is
     * still the camera-permission one.
     */
    internal fun gotoCameraSettings() {
        viewModel.onboardForOtpVerification()
        NavigationHelper.gotoSystemCameraSettings(requireActivity())
    }

    /**
     * Navigates forward instead of popping, so it cancels the expiry job itself and never uses
     * needPopback. It hands the tutorial action, R.id.tutorialPopUpDestination and the secondary
     * nav options to navigateWithPopUpTo.
     */
    internal fun gotoTutorial() {
        viewModel.logEvent("face_auth_cancel_tutorial")
        obViewModel.cancelExpiryJob()
        viewModel.onboardForAuthentication()
        val actionFacialBioOnboardingFragment =
            FacialBioOnboardingFragmentDirections.actionFacialBioOnboardingFragmentToTutorialFragment()
        findNavController().navigateWithPopUpTo(
            actionFacialBioOnboardingFragment,
            R.id.tutorialPopUpDestination,
            NavigationHelper.secondaryNavOptions()
        )
    }

    /**
     * Starts the error-code collector and runs the start-up checks before building the view. It
     * then returns a ComposeView whose content is chosen entirely from the current value of
     * facialVerificationStatusFlow.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Launched in the view lifecycle's scope, so it is cancelled when the view is destroyed.
        // flowWithLifecycle also stops collecting below STARTED and restarts when the view is
        // started again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.startFacialVerificationState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    // A null state skips the update, so errorCode keeps the code from the last
                    // non-null state. A state whose errorInfo is null sets it back to null.
                    if (it != null) {
                        errorCode = it.errorInfo?.code
                    }
                }
        }
        // In multi-window mode no session or expiry job starts. The
        // MultiWindowUnsupportedException is posted as a failure event and later rendered through
        // handleJalleLorException.
        if (requireActivity().isInMultiWindowMode) {
            viewModel.handleFailureEvent(
                FailureEvent.ExceptionFailureEvent(
                    MultiWindowUnsupportedException(requireContext()),
                ),
            )
        } else {
            // Pop back to this fragment if the restart destination is currently shown
            val lastDestination = findNavController().currentDestination
            // popBackStack(fragmentId, false) removes everything above this fragment, here the
            // restart destination, and keeps this fragment.
            if (lastDestination != null && lastDestination.id == R.id.facialBioRestartDestination) {
                findNavController().popBackStack(fragmentId, false)
            }
            // The Idle check keeps a rebuilt view from starting a second session. viewModel's
            // state survives this view, so once a scan has left Idle, recreating the view only
            // re-renders it. The && short-circuits, so onboardingRequirementCheck runs only in the
            // Idle state.
            if (viewModel.startFacialVerificationState.value == FacialVerificationStatus.Idle && viewModel.onboardingRequirementCheck(
                    args.preRegObject
                )
            ) {
                // The expiry job is started from args.timeStarted before the permission request.
                // goto1FA, goto2FA, gotoTutorial and onResume cancel it on their way out.
                obViewModel.startExpiryJob(args.timeStarted)
                requestCameraPermissions()
            }
        }

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed. For a
            // fragment's view that owner is the view lifecycle, so the Compose state here lives as
            // long as this view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                val context = LocalContext.current
                val layoutDirection = LocalLayoutDirection.current
                // Reads the context's MDC theme through the Accompanist adapter and destructures
                // it into the colors, typography and shapes passed to SpmCdiThemeFromMdcAdapter.
                val (colors, type, shapes) = createMdcTheme(context, layoutDirection)
                // Enabled with an empty handler, so the system back gesture is consumed and does
                // nothing while this content is shown. The screen is left only through its
                // buttons.
                BackHandler(
                    enabled = true,
                    onBack = {}
                )
                SpmCdiThemeFromMdcAdapter(
                    darkTheme = ThemeProvider.isDarkTheme(context),
                    colors = colors,
                    typography = type,
                    shapes = shapes,
                ) {
                    // The session's expiry notice (the pre-onboarding status -999); its OK opens
                    // the tutorial.
                    val expiry = obViewModel.statusCode().observeAsState()
                    // remember keeps the flag across recompositions; the dialog below reads it as
                    // its show state.
                    val showExpiryDialog = remember { mutableStateOf(false) }
                    // Keyed on expiry.value, so the effect is cancelled and restarted each time
                    // the status LiveData emits a different value.
                    LaunchedEffect(expiry.value, block = FacialBioOnboardingFragmentExpiryDialog(showExpiryDialog, expiry))
                    // Shown while showExpiryDialog is true. Its button click goes to
                    // FacialBioOnboardingFragmentPopUpClickHandler, built with this fragment, and
                    // the fragment's debouncer is passed along.
                    TitleTextPopUpDialog(
                        title = stringResource(R.string.expiryDialogTitle),
                        bodyText = stringResource(R.string.expiryDialogMessage),
                        show = showExpiryDialog,
                        positiveButton = stringResource(R.string.expiryDialogButton),
                        debouncer = debouncer,
                        onButtonClick = FacialBioOnboardingFragmentPopUpClickHandler(this@FacialBioOnboardingFragment),
                    )
                    // Each emission recomposes the when below; a null value shows the loading
                    // indicator.
                    val illustrationPageContent by viewModel.facialVerificationStatusFlow.collectAsState()
                    // Page and dialog colours come from the partner theme for this context, not
                    // from the MDC colours read above.
                    val cpColors = BuildPartnerTheme.colorModel(ThemeProvider.themeFor(context))

                    // Only the FailureEvent, SpmErrorEvent and SpmExceptionEvent pages pass
                    // subBody, so retries text can appear only on those. Every other branch drops
                    // it.
                    when (val status = illustrationPageContent) {
                        is FacialVerificationStatus.JalleLorSetupStatus -> {
                            // A bare Throwable is not an JalleLorException, so the setup status
                            // always gets the else page of handleJalleLorException, with the
                            // exception image and code 83-99904.
                            val uiContent = handleJalleLorException(Throwable())
                            IllustrationPage(
                                imgRes = uiContent.imgRes,
                                fgColor = cpColors.brandSecondary,
                                bgColor = cpColors.accentTwo,
                                title = uiContent.title,
                                body = uiContent.body,
                                primaryButtonText = uiContent.primaryButtonText,
                                onPrimaryButtonClick = uiContent.primaryButtonAction,
                                tertiaryButtonText = uiContent.tertiaryButtonText,
                                onTertiaryButtonClick = uiContent.tertiaryButtonAction,
                            )
                        }
                        is FacialVerificationStatus.FailureEvent -> {
                            // Example: reason TOO_DARK with retriesLeft 2 gives the too-dark page,
                            // and the 2 is not shown because only UNKNOWN reads retries.
                            val uiContent = handleJalleLorFailure(status.failureResult, status.retriesLeft)
                            IllustrationPage(
                                imgRes = uiContent.imgRes,
                                fgColor = cpColors.brandSecondary,
                                bgColor = cpColors.accentTwo,
                                title = uiContent.title,
                                body = uiContent.body,
                                subBody = uiContent.subBody,
                                primaryButtonText = uiContent.primaryButtonText,
                                onPrimaryButtonClick = uiContent.primaryButtonAction,
                                tertiaryButtonText = uiContent.tertiaryButtonText,
                                onTertiaryButtonClick = uiContent.tertiaryButtonAction,
                            )
                        }
                        is FacialVerificationStatus.ExceptionFailureEvent -> {
                            // The camera-permission exception is the one status drawn as an
                            // AlertDialog instead of a full page.
                            if (status.throwable is CameraPermissionException) {
                                val uiContent = handleJalleLorException(status.throwable)
                                // A dismiss request, from an outside tap or back, runs the same
                                // gotoCameraSettings action as the confirm button. Only the
                                // dismiss button leads elsewhere, through goto1FA.
                                AlertDialog(
                                    illustration = {
                                        Image(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .wrapContentHeight(Alignment.CenterVertically),
                                            painter = painterResource(uiContent.imgRes),
                                            contentDescription = "",
                                            contentScale = ContentScale.Crop,
                                        )
                                    },
                                    title = {
                                        Text(
                                            text = uiContent.title,
                                            textAlign = TextAlign.Center,
                                            modifier = Modifier
                                                .fillMaxWidth(),
                                            color = MaterialTheme.colors.secondary,
                                        )
                                    },
                                    text = {
                                        Text(
                                            text = uiContent.body,
                                            textAlign = TextAlign.Center,
                                            modifier = Modifier
                                                .fillMaxWidth()
                                        )
                                    },
                                    onDismissRequest = {
                                        uiContent.primaryButtonAction.invoke()
                                    },
                                    confirmButton = {
                                        uiContent.primaryButtonText.let { text ->
                                            Button(
                                                modifier = Modifier
                                                    .semantics {
                                                        // The accessibility description is the button label
                                                        // in lower case; the dismiss button below does the
                                                        // same.
                                                        contentDescription = text.lowercase()
                                                    }
                                                    .fillMaxWidth(),
                                                colors = ButtonDefaults.buttonColors(
                                                    backgroundColor = cpColors.brandPrimary,
                                                    contentColor = cpColors.onBrandPrimary
                                                ),
                                                onClick = uiContent.primaryButtonAction,
                                            ) {
                                                Text(
                                                    color = cpColors.onBrandPrimary,
                                                    text = text,
                                                    style = MaterialTheme.typography.subtitle2
                                                )
                                            }
                                        }
                                    },
                                    dismissButton = {
                                        uiContent.tertiaryButtonText?.let { text ->
                                            Button(
                                                colors = ButtonDefaults.outlinedButtonColors(
                                                    backgroundColor = Color.Transparent,
                                                    contentColor = cpColors.brandPrimary
                                                ),
                                                modifier = Modifier
                                                    .semantics {
                                                        // handleJalleLorException sets both tertiary fields
                                                        // for CameraPermissionException, so this action is
                                                        // non-null whenever the text is present.
                                                        contentDescription = text.lowercase()
                                                    }
                                                    .fillMaxWidth(),
                                                border = ButtonDefaults.outlinedBorder,
                                                onClick = uiContent.tertiaryButtonAction!!,
                                            ) {
                                                Text(
                                                    color = cpColors.brandPrimary,
                                                    text = text,
                                                    style = MaterialTheme.typography.subtitle2
                                                )
                                            }
                                        }
                                    },

                                    )

                            } else {
                                // Every other throwable, including the multi-window one posted by
                                // onCreateView, becomes a full page.
                                val uiContent = handleJalleLorException(status.throwable)
                                IllustrationPage(
                                    imgRes = uiContent.imgRes,
                                    fgColor = cpColors.brandSecondary,
                                    bgColor = cpColors.accentTwo,
                                    title = uiContent.title,
                                    body = uiContent.body,
                                    primaryButtonText = uiContent.primaryButtonText,
                                    onPrimaryButtonClick = uiContent.primaryButtonAction,
                                    tertiaryButtonText = uiContent.tertiaryButtonText,
                                    onTertiaryButtonClick = uiContent.tertiaryButtonAction,
                                )
                            }

                        }
                        is FacialVerificationStatus.SpmErrorEvent -> {
                            // The server code goes through handleErrors. For example,
                            // BIO-SPM-R0002-404 with any retriesLeft gives the face-mismatch page
                            // with 2FA and 1FA exits.
                            val uiContent = handleErrors(errorCode = status.error.code, retries = status.retriesLeft)
                            IllustrationPage(
                                imgRes = uiContent.imgRes,
                                fgColor = cpColors.brandSecondary,
                                bgColor = cpColors.accentTwo,
                                title = uiContent.title,
                                body = uiContent.body,
                                subBody = uiContent.subBody,
                                primaryButtonText = uiContent.primaryButtonText,
                                onPrimaryButtonClick = uiContent.primaryButtonAction,
                                tertiaryButtonText = uiContent.tertiaryButtonText,
                                onTertiaryButtonClick = uiContent.tertiaryButtonAction,
                            )
                        }
                        is FacialVerificationStatus.SpmUnhandledErrorEvent -> {
                            val uiContent = handleErrors()
                            IllustrationPage(
                                imgRes = uiContent.imgRes,
                                fgColor = cpColors.brandSecondary,
                                bgColor = cpColors.accentTwo,
                                title = uiContent.title,
                                body = uiContent.body,
                                primaryButtonText = uiContent.primaryButtonText,
                                onPrimaryButtonClick = uiContent.primaryButtonAction,
                                tertiaryButtonText = uiContent.tertiaryButtonText,
                                onTertiaryButtonClick = uiContent.tertiaryButtonAction,
                            )
                        }
                        is FacialVerificationStatus.SpmExceptionEvent -> {
                            // messageTag is matched against the same code strings as a server
                            // code. A tag matching none of them gets the fallback page, with the
                            // tag formatted into the body.
                            val uiContent = handleErrors(errorCode = status.messageTag, retries = status.retriesLeft)
                            IllustrationPage(
                                imgRes = uiContent.imgRes,
                                fgColor = cpColors.brandSecondary,
                                bgColor = cpColors.accentTwo,
                                title = uiContent.title,
                                body = uiContent.body,
                                subBody = uiContent.subBody,
                                primaryButtonText = uiContent.primaryButtonText,
                                onPrimaryButtonClick = uiContent.primaryButtonAction,
                                tertiaryButtonText = uiContent.tertiaryButtonText,
                                onTertiaryButtonClick = uiContent.tertiaryButtonAction,
                            )
                        }
                        is FacialVerificationStatus.BioHibernated -> {
                            // Hibernation has no page of its own; it shows the handleErrors
                            // fallback with no code.
                            val uiContent = handleErrors()
                            IllustrationPage(
                                imgRes = uiContent.imgRes,
                                fgColor = cpColors.brandSecondary,
                                bgColor = cpColors.accentTwo,
                                title = uiContent.title,
                                body = uiContent.body,
                                primaryButtonText = uiContent.primaryButtonText,
                                onPrimaryButtonClick = uiContent.primaryButtonAction,
                                tertiaryButtonText = uiContent.tertiaryButtonText,
                                onTertiaryButtonClick = uiContent.tertiaryButtonAction,
                            )
                        }
                        is FacialVerificationStatus.EnrolmentResult -> {
                            // On enrolment success no page is drawn; proceedRegistration navigates
                            // to the terms screen.
                            proceedRegistration(status.registrationObject)
                        }
                        null -> {
                            // 500.milliseconds.inWholeMilliseconds is the Long 500, passed as the
                            // indicator's delay.
                            FullscreenProgressIndicator(message = "Loading...", delay = 500.milliseconds.inWholeMilliseconds)
                        }
                        is FacialVerificationStatus.Idle -> {
                            // Idle here shows the fallback page, whose try-again button runs
                            // retry() and so starts the permission check again.
                            val uiContent = handleErrors()
                            IllustrationPage(
                                imgRes = uiContent.imgRes,
                                fgColor = cpColors.brandSecondary,
                                bgColor = cpColors.accentTwo,
                                title = uiContent.title,
                                body = uiContent.body,
                                primaryButtonText = uiContent.primaryButtonText,
                                onPrimaryButtonClick = uiContent.primaryButtonAction,
                                tertiaryButtonText = uiContent.tertiaryButtonText,
                                onTertiaryButtonClick = uiContent.tertiaryButtonAction,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Two steps run in order. First comes a camera retry when the stored failure is the
     * camera-permission exception, which rechecks the permission on return, for example from the
     * settings screen. Then comes any pop deferred by goto1FA or goto2FA.
     */
    override fun onResume() {
        super.onResume()
        val failureEvent = viewModel.failureEvent
        // Reads viewModel.failureEvent, not the status flow. If the permission has since been
        // granted, requestCameraPermissions goes straight to startScanSession.
        if (failureEvent is FailureEvent.ExceptionFailureEvent && failureEvent.throwable is CameraPermissionException) {
            requestCameraPermissions()
        }

        if (needPopback) {
            obViewModel.cancelExpiryJob()

            // Cancel, pop, then clear the flag, so the deferred exit repeats the immediate path of
            // goto1FA and goto2FA and runs only once.
            findNavController().popBackStack()
            needPopback = false
        }

    }

    /**
     * Content for one error page. The builders fill it, and the composable maps it field by field
     * onto IllustrationPage or the camera AlertDialog. Each builder either sets tertiaryButtonText
     * and tertiaryButtonAction together or leaves both null.
     */
    internal data class IllustrationPageContent(
        @DrawableRes val imgRes: Int,
        val title: String,
        val body: String,
        val subBody: String? = null,
        val primaryButtonText: String,
        val primaryButtonAction: (() -> Unit),
        val tertiaryButtonText: String? = null,
        val tertiaryButtonAction: (() -> Unit)? = null,
    )

    /**
     * Marks the authentication route, then moves to the terms screen with FACIAL_VERIFICATION_OB
     * and the enrolment's registration object, using termsPopUpDestination and the default nav
     * options.
     */
    internal fun proceedRegistration(registrationObject: RegistrationObject) {
        viewModel.onboardForAuthentication()

        val actionPinF =
            FacialBioOnboardingFragmentDirections.actionFacialBioOnboardingFragmentToNDITermsFragment(
                OnboardingProcess.FACIAL_VERIFICATION_OB,registrationObject
            )
        findNavController().navigateWithPopUpTo(
            actionPinF,
            R.id.termsPopUpDestination,
            NavigationHelper.defaultNavOptions()
        )
    }
    /**
     * Three outcomes. An already granted permission starts the session at once. A true rationale
     * flag goes to the same denial handling as a refused request, without showing the system
     * dialog. Otherwise the launcher shows the system dialog and its callback decides; on the
     * first request the rationale flag is false, so the dialog appears.
     */
    private fun requestCameraPermissions() {
        when {
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED -> {
                viewModel.startScanSession(args.preRegObject)
            }
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                neverAskAgainStartScanSession()
            }
            else -> {
                // The registered ActivityResultCallback gets the result of this request.
                requestCameraPermissionLauncher.launch(
                    Manifest.permission.CAMERA,
                )
            }
        }
    }

    /**
     * Same log event and failure event as neverAskAgainStartScanSession; either handler leads to
     * the camera-permission dialog.
     */
    private fun deniedStartScanSession() {
        logAnalyticCustomEvent(analytics, "misc", "event", "reject_camera_permission_ob")
        viewModel.handleFailureEvent(
            FailureEvent.ExceptionFailureEvent(
                CameraPermissionException(requireContext())
            ),
        )
    }

    /**
     * Called both from requestCameraPermissions, before any system dialog is shown, and from the
     * launcher callback after a refusal.
     */
    private fun neverAskAgainStartScanSession() {
        logAnalyticCustomEvent(analytics, "misc", "event", "reject_camera_permission_ob")
        viewModel.handleFailureEvent(
            FailureEvent.ExceptionFailureEvent(
                CameraPermissionException(requireContext())
            ),
        )
    }
}
