/*
 * Shows a screen asking the user to allow or refuse MyInfo data sharing, and confirms either
 * choice with biometrics or a PIN before acting on it. Both buttons call gotoPinFingerprintEntry,
 * which uses the biometric prompt when a PIN is set and biometrics are enabled, and otherwise
 * sends the user to PinVerifyFragment through gotoPinEntry. PIN results return under one of two
 * request keys, one per choice, which setFragmentResultListeners routes to ResultListenerTrue or
 * ResultCollectFalse. handleAuthenticationState either posts the choice as a fragment result and
 * navigates up, or leaves the flow without a result. cameFromMyInfoCategory, read from the back
 * stack, shapes the biometric options, the PIN arguments and how far popping goes.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import javax.inject.Inject
import android.app.Application
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.navArgs
import com.google.accompanist.themeadapter.material.createMdcTheme
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Method
import javax.crypto.Mac
import o.BiometricPromptLauncher
import androidx.core.os.bundleOf
import app.NdiApplication
import o.LocalAuthManager
import timber.log.Timber
import common.NavigationDispatcher
import common.NavigationEvent
import o.PinVerifier
import o.ReflectionCache
import common.ThemeProvider
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.screens.IllustrationPageScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import o.AppResources.ColorIds
import o.AppResources.NavIds
import o.AppResources.StringIds

/**
 * MyInfo consent data sharing
 */
@AndroidEntryPoint
class MyInfoConsentFragment : Hilt_MyInfoConsentFragment() {
    /**
     * Offsets from fragmentId give each choice its own PIN request key. For example, a fragment id
     * of 100 gives 101 for allow and 102 for not allow.
     */
    companion object {
        private val AUTH_REQUEST_CODE_ALLOW = NavIds.myInfoConsentFragment + 1
        private val AUTH_REQUEST_CODE_NOT_ALLOW = NavIds.myInfoConsentFragment + 2
    }

    /**
     * Serves as the base for both request codes above.
     */
    override val fragmentId = NavIds.myInfoConsentFragment

    private val args: MyInfoConsentFragmentArgs by navArgs()

    @Inject
    lateinit var localAuthManager: LocalAuthManager

    /**
     * Evaluated once, on first access, because of lazy. It is false when there is no previous back
     * stack entry, since a null id never equals the destination id.
     */
    private val cameFromMyInfoCategory: Boolean by lazy {
        val entry =
            NavHostFragment.findNavController(this@MyInfoConsentFragment).previousBackStackEntry
        entry?.destination?.id == NavIds.myInfoCategoryDestination
    }

    /**
     * Does nothing when fragmentResultListeners is null, and ignores keys that match neither
     * request code.
     */
    override fun setFragmentResultListeners() {
        fragmentResultListeners?.forEach { key ->
            when (key) {
                // The allow key is handled by ResultListenerTrue's invoke, built with this
                // fragment, its nav controller, fragmentId and the key.
                PinVerifyFragment.getCheckPinRequestKey(AUTH_REQUEST_CODE_ALLOW) ->
                    setFragmentResultListener(key, ResultListenerTrue(this, NavHostFragment.findNavController(this), fragmentId, key, this)::invoke)

                // The not-allow result is collected in a coroutine on the view lifecycle scope, so
                // the collection is cancelled when the fragment's view is destroyed.
                PinVerifyFragment.getCheckPinRequestKey(AUTH_REQUEST_CODE_NOT_ALLOW) ->
                    setFragmentResultListener(key) { reqKey, bundle ->
                        viewLifecycleOwner.lifecycleScope.launch {
                            ResultCollectFalse(NavHostFragment.findNavController(this@MyInfoConsentFragment), fragmentId, key, reqKey, bundle,
                                this@MyInfoConsentFragment, this@MyInfoConsentFragment).collect(this)
                        }
                    }
            }
        }
    }

    /**
     * A true consent always reports true. A refusal with the noConsent argument leaves the flow
     * without posting any result. Any other refusal reports false.
     */
    internal fun handleAuthenticationState(consent: Boolean) {
        when {
            consent -> setUserSelectedConsent(true)
            args.noConsent -> popToMain()
            else -> setUserSelectedConsent(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle rather than the
        // fragment's, so the composition is released when the view is torn down.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            val context = LocalContext.current
            val layoutDirection = LocalLayoutDirection.current
            // Converts the context's Material theme into Compose colors, typography and shapes, so
            // the screen matches the View-based theme.
            val (colors, typography, shapes) =
                createMdcTheme(
                    context = context,
                    layoutDirection = layoutDirection,
                )
            // Wraps the screen in the app theme, choosing dark or light from ThemeProvider for
            // this context.
            SpmCdiThemeFromMdcAdapter(
                ThemeProvider.isDarkTheme(context),
                false,
                colors,
                typography,
                shapes,
            ) {
                MyInfoConsentScreenWithTitleBar()
            }
        }
    }

    /**
     * The result is posted before navigateUp, so the previous destination can receive it when it
     * becomes active again. The same string serves as both the result key and the bundle key, and
     * the bundle holds the Boolean choice.
     */
    private fun setUserSelectedConsent(consent: Boolean) {
        val navController = NavHostFragment.findNavController(this@MyInfoConsentFragment)
        this@MyInfoConsentFragment.setFragmentResult("MYINFO_USER_SELECTED_CONSENT",
            bundleOf("MYINFO_USER_SELECTED_CONSENT" to consent),
        )
        navController.navigateUp()
    }

    /**
     * When reached from the MyInfo category, pops the back stack up to and including
     * myInfoCategoryRoot, because the second argument is true. Otherwise it only goes up one
     * level.
     */
    private fun popToMain() {
        val navController = NavHostFragment.findNavController(this@MyInfoConsentFragment)
        if (cameFromMyInfoCategory) {
            NavHostFragment.findNavController(this@MyInfoConsentFragment)
                .popBackStack(NavIds.myInfoCategoryRoot, true)
        } else {
            navController.navigateUp()
        }
    }

    /**
     * With noConsent, the back arrow acts like a refusal and leaves the flow. Otherwise it
     * navigates up without setting any result, so no choice is reported.
     */
    internal fun backPressed() {
        if (args.noConsent) {
            popToMain()
        } else {
            NavHostFragment.findNavController(this@MyInfoConsentFragment).navigateUp()
        }
    }

    /**
     * Every path ends in PIN entry, in handleAuthenticationState, or in the extra reflective call
     * in the PIN-only branch.
     */
    internal fun gotoPinFingerprintEntry(consent: Boolean) {
        val context = requireActivity().application
        Timber.d("Debug -- %s (info) -- %s", "gotoPinFingerprintEntry", "start")
        // The biometric path needs both a set PIN and enabled biometrics. If either is missing,
        // the flow drops to the reflective check below.
        if (PinVerifier.isPinSet(context) && BiometricPromptLauncher.isBiometricEnabled(context)) {
            BiometricPromptLauncher.launch(
                application = context,
                fragment = this,
                subtitle = null,
                runConfirmPin = { result ->
                    result?.mac?.let { mac ->
                        // Helper object and method are resolved at runtime and cached
                        val keyChecker = (ReflectionCache.loadClass(
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            5 - ((Process.getThreadPriority(0) + 20) shr 6),
                            530 - ExpandableListView.getPackedPositionGroup(0L),
                        ) as Class<*>).getField("INSTANCE").get(null)
                        // Assigned exactly once, inside the try block, before it is read.
                        val invalidKey: Boolean
                        try {
                            // The Method is looked up once and stored in methodCache under a fixed
                            // key, so later calls skip the reflective lookup.
                            var method = ReflectionCache.methodCache[-881808702]
                            if (method == null) {
                                method = (ReflectionCache.loadClass(
                                    PointF.length(0.0f, 0.0f).compareTo(0.0f).toChar(),
                                    5 - Color.alpha(0),
                                    530 - Color.alpha(0),
                                ) as Class<*>).getMethod("aAz_", Application::class.java, Mac::class.java)
                                ReflectionCache.methodCache[-881808702] = method
                            }
                            // Called with the application and the Mac from the biometric result.
                            // The returned Boolean decides whether biometric confirmation stands.
                            invalidKey = (method as Method).invoke(keyChecker, context, mac) as Boolean
                        } catch (e: Throwable) {
                            // Reflective calls wrap the callee's exceptions, so the cause is
                            // rethrown when present. Otherwise the caught throwable is rethrown as
                            // is.
                            throw e.cause ?: e
                        }
                        // A true result sends the user to PIN entry, flagged as a biometric
                        // enrollment change. A false result accepts the biometric confirmation and
                        // skips the PIN.
                        if (invalidKey) {
                            gotoPinEntry(consent, isBiometricKeyInvalidated = true)
                        } else {
                            handleAuthenticationState(consent)
                        }
                    } ?: gotoPinEntry(consent)
                },
                onError = { errMsg, th ->
                    if (th is KeyPermanentlyInvalidatedException) {
                        gotoPinEntry(consent, isBiometricKeyInvalidated = true)
                    } else {
                        // Any other biometric error shows its message in a toast, then falls back
                        // to PIN entry without the invalidation flag.
                        NdiApplication.showToast("Biometrics: $errMsg", context, 1)
                        gotoPinEntry(consent)
                    }
                },
                useBiometricOnly = cameFromMyInfoCategory,
                localAuthManager = localAuthManager,
                cryptoObject = null,
                onFailed = null,
                localAuthCallback = {
                    gotoPinEntry(consent)
                },
            )
        } else {
            // Helper object and method are resolved at runtime and cached
            val pinOnlyChecker = (ReflectionCache.loadClass(
                (Process.myTid() shr 22).toChar(),
                AudioTrack.getMinVolume().compareTo(0.0f) + 5,
                View.MeasureSpec.getMode(0) + 530,
            ) as Class<*>).getField("INSTANCE").get(null)
            // Filled in by a reflective call that takes only the application, using the same
            // cache-then-invoke pattern as the biometric branch.
            val pinOnly: Boolean
            try {
                var method = ReflectionCache.methodCache[709576736]
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 5,
                        Color.argb(0, 0, 0, 0) + 530,
                    ) as Class<*>).getMethod("aAO_", Application::class.java)
                    ReflectionCache.methodCache[709576736] = method
                }
                pinOnly = (method as Method).invoke(pinOnlyChecker, context) as Boolean
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // PIN entry is dispatched whatever pinOnly is, and pinOnly reaches PinVerifyFragment
            // as hasWeakBiometric.
            gotoPinEntry(consent, pinOnly = pinOnly)
            // When pinOnly is false, nothing more happens after navigation.
            if (!pinOnly) {
                return
            }
            // Runs only when pinOnly is true, after navigation to PIN entry has already been
            // dispatched.
            val pinOnlyHandler = (ReflectionCache.loadClass(
                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                (ViewConfiguration.getTouchSlop() shr 8) + 5,
                TextUtils.getOffsetAfter("", 0) + 530,
            ) as Class<*>).getField("INSTANCE").get(null)
            // The return value of this reflective call is discarded. Its exceptions are unwrapped
            // the same way as above.
            try {
                var method = ReflectionCache.methodCache[-1631126456]
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                        5 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                        530 - TextUtils.getCapsMode("", 0, 0),
                    ) as Class<*>).getMethod("aAw_", Application::class.java)
                    ReflectionCache.methodCache[-1631126456] = method
                }
                (method as Method).invoke(pinOnlyHandler, context)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }

    /**
     * Both defaulted flags are false, so a plain call asks for a simple PIN check.
     */
    private fun gotoPinEntry(
        consent: Boolean,
        isBiometricKeyInvalidated: Boolean = false,
        pinOnly: Boolean = false,
    ) {
        // The choice is carried in the request code, so the result key alone tells the listeners
        // which choice is being confirmed.
        val authRequestCode =
            if (consent) {
                AUTH_REQUEST_CODE_ALLOW
            } else {
                AUTH_REQUEST_CODE_NOT_ALLOW
            }
        // Registers the same key that setFragmentResultListeners matches, before navigation is
        // dispatched.
        startFragmentResultListener(PinVerifyFragment.getCheckPinRequestKey(authRequestCode))
        // fragmentResultApi is true, so PinVerifyFragment is asked to reply through fragment
        // results. updateLastAuth follows cameFromMyInfoCategory, and the two flags carry the
        // invalidation and pinOnly states.
        NavigationDispatcher.dispatch(
            NavHostFragment.findNavController(this@MyInfoConsentFragment),
            NavigationEvent.NavigateTo(
                args =
                    PinVerifyFragmentArgs(
                        purpose = "PURPOSE_CHECK_PIN",
                        verifyText = null,
                        verifyDescText = getString(StringIds.myInfoConsentPinMessage),
                        requestCode = authRequestCode,
                        fragmentResultApi = true,
                        updateLastAuth = cameFromMyInfoCategory,
                        bioEnrollmentChanged = isBiometricKeyInvalidated,
                        hasWeakBiometric = pinOnly,
                    ),
            ),
        )
    }

    /**
     * The back icon goes through backPressed and uses the inherited debouncer. The allow and
     * do-not-allow buttons pass true and false to gotoPinFingerprintEntry.
     */
    @Composable
    fun MyInfoConsentScreenWithTitleBar() {
        BasicScreenScaffold(
            debouncer = debouncer,
            topAppBarBackIconClick = { backPressed() },
        ) { contentPadding ->
            MyInfoConsentScreen(
                topPadding = contentPadding.calculateTopPadding(),
                illustrationResId = ColorIds.myInfoConsentIllustration,
                title = stringResource(StringIds.myInfoConsentTitle),
                subTitle = stringResource(StringIds.myInfoConsentSubtitle),
                positiveButtonText = stringResource(StringIds.allowButton),
                negativeButtonText = stringResource(StringIds.doNotAllowButton),
                onPositiveButtonClick = { gotoPinFingerprintEntry(true) },
                onNegativeButtonClick = { gotoPinFingerprintEntry(false) },
            )
        }
    }

    /**
     * A stateless layout: all text, the image resource and both callbacks come from the caller.
     */
    @Composable
    private fun MyInfoConsentScreen(
        topPadding: Dp,
        illustrationResId: Int,
        title: String,
        subTitle: String,
        positiveButtonText: String,
        negativeButtonText: String,
        onPositiveButtonClick: () -> Unit,
        onNegativeButtonClick: () -> Unit,
    ) {
        // Applies only the scaffold's top padding, so content starts below the title bar.
        IllustrationPageScreen(
            modifier = Modifier.padding(top = topPadding),
            imageAsset = illustrationResId,
            contentDescription = "",
            textContent = {
                Column(
                    modifier = Modifier.wrapContentHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The title is centered across the full width, while the subtitle below keeps
                    // default alignment.
                    Text(
                        text = title,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth(),
                    )

                    // Fixed 12dp gap between the title and the subtitle.
                    Spacer(
                        modifier = Modifier.height(12.dp),
                    )

                    Text(
                        text = subTitle,
                    )
                }
            },
            buttonContent = {
                Column(
                    modifier = Modifier.wrapContentHeight(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A 16dp gap sits above each button.
                    Spacer(modifier = Modifier.height(16.dp))

                    // The primary Button carries the allow action.
                    Button(onClick = { onPositiveButtonClick() }) {
                        Text(text = positiveButtonText)
                    }

                    Spacer(modifier = Modifier.height(16.dp))

                    // The refusal uses a lower-emphasis TextButton placed under the allow button.
                    TextButton(onClick = { onNegativeButtonClick() }) {
                        Text(text = negativeButtonText)
                    }
                }
            },
        )
    }
}
