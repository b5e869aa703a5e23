/*
 * A Fragment that hosts a Compose home screen for a profile and gates account switching behind
 * local authentication, either a biometric prompt or a PIN screen. onCreateView builds a themed
 * ComposeView whose content comes from CdiHomeFragmentContent, which calls back into the
 * composables declared here (top bar, body, shimmer, unavailable, kill switch, profile content).
 * The view model keeps a pair of authentication state and request code: gotoPinFingerprintEntry
 * and gotoPinEntry write it, onStart reads it to restart an unfinished prompt, and onStop and
 * handleAuthenticatedState clear it. A successful switch-account authentication opens the switch
 * screen, whose result comes back through a fragment result listener registered just before
 * navigating.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import o.AppResources
import resources.ResourceIds
import sg.zentanix.core.ui.theme.extraTypography
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.accompanist.themeadapter.material.createMdcTheme
import java.lang.reflect.Method
import java.util.Locale
import javax.crypto.Mac
import javax.inject.Inject
import kotlin.math.roundToInt
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState
import sg.zentanix.core.ui.components.LocalDrawableImage
import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.core.ui.components.TertiaryButton
import sg.zentanix.core.ui.components.UniversalImage
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import sg.zentanix.core.ui.theme.ExtraShapes
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.model.CPLoadingState
import sg.zentanix.model.CPMainCard
import sg.zentanix.model.CPMainCardCategory
import sg.zentanix.viewModel.CdiHomeFragmentViewModel
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.setFragmentResultListener
import app.NdiApplication as EventLogger
import o.ReflectionCache as ClassDecoder
import common.NavigationEvent
import common.ThemeProvider as ThemeUtils
import common.navigateSafely
import common.navigateTo
import common.trackEvent
import me.onebone.toolbar.CollapsingToolbarScaffoldScope
import me.onebone.toolbar.CollapsingToolbarScope
import o.BiometricPromptLauncher
import o.LocalAuthManager as LocalAuthentication
import o.StringResolver

class CdiHomeFragment : Hilt_CdiHomeFragment() {

    /**
     * This id is the base for AUTH_REQUEST_CODE_SWITCH_ACCOUNT and is handed to both result
     * listener objects in setFragmentResultListeners.
     */
    override val fragmentId: Int get() = R.id.cdiHomeFragment

    /**
     * Scoped to this fragment through the viewModels() delegate, so the authentication pair it
     * holds outlives view re-creation as long as the fragment instance lives.
     */
    internal val viewModel: CdiHomeFragmentViewModel by viewModels()

    /**
     * Injected by Hilt and passed to BiometricPromptLauncher.authenticate; it must not be read
     * before injection, which the generated Hilt base class performs in its lifecycle.
     */
    @Inject
    lateinit var localAuthManager: LocalAuthentication

    @Volatile
    var bioPrmptButtonPressed = false

    /**
     * Lazily built on first use from a copy of the current configuration with the locale forced to
     * English, so strings read through it ignore the device language. requireContext throws if the
     * fragment is not attached at that first access; later reads reuse the cached context.
     */
    internal val enContext: Context by lazy {
        // Copying the configuration keeps setLocale from altering the Resources object the rest of
        // the screen uses.
        val conf = Configuration(requireContext().resources.configuration)
        conf.setLocale(Locale.ENGLISH)
        requireContext().createConfigurationContext(conf)
    }

    companion object {
        /**
         * The fragment's own destination id is reused as the base of request codes, so a code here
         * cannot collide with one derived the same way from a different destination id unless the
         * ids are adjacent.
         */
        private val BASE_AUTH_REQUEST_CODE = R.id.cdiHomeFragment
        /**
         * The only request code acted on in handleAuthenticatedState; it also builds the PIN
         * result key matched in setFragmentResultListeners.
         */
        internal val AUTH_REQUEST_CODE_SWITCH_ACCOUNT = BASE_AUTH_REQUEST_CODE + 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started once per fragment instance in onCreate rather than per view, so the observation
        // is not repeated when the view is re-created.
        viewModel.observeKillSwitch()
    }

    override fun setSystemBarColor() {
        // intentionally empty
    }

    /**
     * Returns a ComposeView rather than inflating a layout; everything visible is drawn by Compose
     * inside it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Called on every view creation, before the composition is set up.
        viewModel.publishUenItem()


        // Wrapping the context with cdiProfileTheme makes LocalContext inside the composition
        // carry that theme, which is what createMdcTheme reads its colours, type and shapes from.
        return ComposeView(
            ContextThemeWrapper(
                requireContext(),
                ResourceIds.StyleIds.cdiProfileTheme
            )
        ).apply {
            // Ties disposal of the composition to the view lifecycle, so the composition ends when
            // the view is destroyed even if the fragment instance is kept on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                val mdcContext = LocalContext.current
                val mdcLayoutDirection = LocalLayoutDirection.current

                // Converts the MDC theme attributes of the wrapped context into Compose colours,
                // typography and shapes for the adapter below.
                val (colors, typography, shapes) = createMdcTheme(
                    context = mdcContext,
                    layoutDirection = mdcLayoutDirection,
                )
                // Dark mode is decided from the same themed context, and cdiMode is always true
                // for this screen.
                SpmCdiThemeFromMdcAdapter(
                    darkTheme = ThemeUtils.isDarkTheme(mdcContext),
                    cdiMode = true,
                    colors = colors,
                    typography = typography,
                    shapes = shapes,
                ) {
                    // Passing the fragment lets the content class call back into the composables
                    // and navigation methods declared here.
                    CdiHomeFragmentContent(this@CdiHomeFragment).Content()
                }
            }
        }
    }

    /*
     * Perform Pin authentication checks
    */

    override fun onStart() {
        super.onStart()
        // A stored pair with NOT_AUTHENTICATED means a prompt was started but never moved on, for
        // example when the fragment stopped while it was showing, so the flow is restarted with
        // the stored request code. PIN_AUTHENTICATING and the final states are left alone, so
        // returning from the PIN screen does not relaunch the prompt.
        viewModel.getUenUencard()?.let { (authState, requestCode) ->
            when (authState) {
                // perform PIN verification flow
                LocalAuthentication.AuthDetail.NOT_AUTHENTICATED -> gotoPinFingerprintEntry(requestCode)
                else -> {
                    // no-op
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume; the view model decides whether any reload happens.
        viewModel.refreshIfNeeded()
    }

    /*
     * Set PIN state to null once authentication has finished and the fragment stops
     */
    override fun onStop() {
        super.onStop()
        // Only final states are cleared; NOT_AUTHENTICATED and PIN_AUTHENTICATING survive the stop
        // so that onStart can resume or skip the flow on return.
        viewModel.getUenUencard()?.let { (authState, _) ->
            when (authState) {
                LocalAuthentication.AuthDetail.AUTHENTICATED,
                LocalAuthentication.AuthDetail.AUTHENTICATION_FAIL,
                LocalAuthentication.AuthDetail.AUTHENTICATION_CANCELLED ->
                    viewModel.setUenUencard(null)
                else -> {
                    // no-op
                }
            }
        }
    }

    /*
     * Set Pin authentication result listeners
     */
    override fun setFragmentResultListeners() {
        // map is used only for its side effect of registering listeners; the resulting list is
        // discarded. A null list from the base class registers nothing.
        fragmentResultListeners?.map {
            when (it) {
                // The PIN result for the switch-account code is routed to
                // CdiHomeResultListenerLambda; keys for other request codes fall to the no-op
                // branch.
                PinVerifyFragment.getCheckPinRequestKey(AUTH_REQUEST_CODE_SWITCH_ACCOUNT) -> {
                    setFragmentResultListener(it, CdiHomeResultListenerLambda(this, findNavController(), fragmentId, it, this))
                }
                "SWITCH_ACCOUNT" -> {
                    // The switch screen's answer (the chosen UEN, or none for the personal
                    // profile) is taken by CdiHomeResultListener once this screen is current again.
                    setFragmentResultListener(it, CdiHomeResultListener(this, findNavController(), fragmentId, it, this))
                }
                else -> {
                    // no-op
                }

            }
        }
    }

    @Composable
    fun CDIHomeScreen() {
        // Header colours come from the extra colour set supplied by SpmCdiThemeFromMdcAdapter, not
        // from the Material palette.
        val backgroundColor = MaterialTheme.extraColors.colorCorpHeader
        val contentColor = MaterialTheme.extraColors.colorOnHeader
        // Read once per composition; the body receives these values as parameters rather than
        // observing the view model itself.
        val profileState = viewModel.getLoadingState()
        val card = viewModel.getMainCard()
        val padding = dimensionResource(id = R.dimen.spm_8x)
        val scaffoldState = rememberCollapsingToolbarScaffoldState()
        // remember without keys keeps one derived state for the life of this composition; it
        // recomputes whenever the toolbar progress or the card it reads changes. The title is the
        // card title only when progress is exactly 0, and an empty string at any other value; a
        // missing card or title also gives an empty string.
        val topAppBarTitle = remember {
            derivedStateOf {
                if (scaffoldState.toolbarState.progress == 0f) viewModel.getMainCard()?.cardTitle.orEmpty() else ""
            }
        }
        // toolbar progress rounded to one decimal, used to limit recomputation of the alpha state
        val toolbarProgress = (scaffoldState.toolbarState.progress * 10).roundToInt() / 10.0f
        val collapsedToolbarAlpha = remember(toolbarProgress) {
            // The derived value reads the raw progress, so within one key the alpha still follows
            // exact progress; at progress 0 it is 1, at progress 1 it is 0.
            derivedStateOf { 1.0f - scaffoldState.toolbarState.progress }
        }
        // Built once with a single settings entry; its texts use the fragment's getString, so they
        // follow the device locale, unlike strings read through enContext. Title and second text
        // are the same resource.
        val menuItems = remember {
            mutableStateListOf<MenuItem>().apply {
                add(
                    MenuItem.NORMAL(
                        getString(R.string.cdi_home_menu_item_title),
                        getString(R.string.cdi_home_menu_item_title),
                        R.drawable.bazaar_icon_fill_1_wght300_24dp,
                        R.id.menu_settings
                    )
                )
            }
        }

        // Arguments after the scaffold state are positional: the scroll strategy, a false flag,
        // and a second Modifier that carries the header background and status bar padding.
        CollapsingToolbarScaffold(
            Modifier
                .padding(horizontal = 0.dp, vertical = 0.dp)
                .fillMaxSize(),
            scaffoldState,
            ScrollStrategy.ExitUntilCollapsed,
            false,
            Modifier
                .background(backgroundColor)
                .statusBarsPadding(),
            toolbar = {
                CDIHomeTopBar(
                    padding,
                    collapsedToolbarAlpha,
                    contentColor,
                    topAppBarTitle,
                    menuItems
                )
            }
        ) {
            // The body gets the loading state and card read above; it picks which of the
            // composables below to show.
            CDIHomeBody(
                profileState,
                card
            )
        }
    }

    /**
     * Perform PIN and Fingerprint authentication.
     * If biometrics are not configured fallback to PIN.
     */
    internal fun gotoPinFingerprintEntry(requestCode: Int) {
        // Taken once here; each callback below closes over it, so they work with the application
        // even after this method returns.
        val application = requireActivity().application
        // Stored before anything else so that, if the fragment stops while the prompt is up,
        // onStart finds NOT_AUTHENTICATED and restarts this flow.
        viewModel.setUenUencard(Pair(LocalAuthentication.AuthDetail.NOT_AUTHENTICATED, requestCode))
        // The PIN-only branch runs when biometrics are either not enabled for the app or cannot
        // authenticate on the device; the prompt is used only when both checks pass.
        if (!(BiometricPromptLauncher.isBiometricEnabled(application) && BiometricPromptLauncher.canAuthenticate(application))) {

            // directly show PIN flow as biometrics are not available
            val deviceAuthHelper = (ClassDecoder.decodeClass('\u0000', 5, 530) as Class<*>)
                .getField("INSTANCE").get(null)
            // The helper class is obtained from ClassDecoder.decodeClass with fixed arguments and
            // its singleton is read from the static INSTANCE field. The method aAO_(Application)
            // is looked up once and cached in ClassDecoder.methodCache under a fixed key, then
            // invoked with the application, and its Boolean result is kept.
            val hasBiometric = try {
                val method = ClassDecoder.methodCache[709576736]
                    ?: (ClassDecoder.decodeClass('\u0000', 5, 530) as Class<*>)
                        .getMethod("aAO_", Application::class.java)
                        .also { ClassDecoder.methodCache[709576736] = it }
                (method as Method).invoke(deviceAuthHelper, application) as Boolean
            } catch (e: Throwable) {
                // Reflection wraps a callee's exception in InvocationTargetException; rethrowing
                // the cause lets the callee's own exception reach the caller, and a throwable
                // without a cause is rethrown as is.
                throw e.cause ?: e
            }
            // The PIN screen is opened first, with the reflected result passed as
            // isCurrentDeviceHasBiometric.
            gotoPinEntry(requestCode, isCurrentDeviceHasBiometric = hasBiometric)
            // When that result is false nothing else happens; when true, a second reflected call
            // follows the navigation.
            if (!hasBiometric) return
            // Same lookup as above, but for aAw_(Application), cached under its own key; its
            // return value is ignored.
            val deviceAuthHelperInstance = (ClassDecoder.decodeClass('\u0000', 5, 530) as Class<*>)
                .getField("INSTANCE").get(null)
            try {
                val method = ClassDecoder.methodCache[-1631126456]
                    ?: (ClassDecoder.decodeClass('\u0000', 5, 530) as Class<*>)
                        .getMethod("aAw_", Application::class.java)
                        .also { ClassDecoder.methodCache[-1631126456] = it }
                (method as Method).invoke(deviceAuthHelperInstance, application)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Returning here keeps the biometric prompt below from starting in the PIN-only
            // branch.
            return
        }

        // set flag to track if "use PIN" button was pressed
        bioPrmptButtonPressed = false

        // The flag was reset just above so an earlier prompt cannot silence this one. Prompt texts
        // come from enContext, so they are English whatever the device locale. onAuthFail and
        // onAuthCancelled are not gated by the flag, and both end the request as unsuccessful.
        BiometricPromptLauncher.authenticate(
            application,
            this,
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(enContext.getString(R.string.biometric_prompt_title))
                .setDescription(enContext.getString(R.string.biometric_prompt_description))
                .setNegativeButtonText(enContext.getString(R.string.biometric_prompt_negative_button))
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build(),
            updateLastAuth = true,
            localAuthManager = localAuthManager,
            onAuthFail = {
                handleAuthenticatedState(requestCode, false)
            },
            onAuthSuccess = { cryptoObject: BiometricPrompt.CryptoObject? ->
                if (bioPrmptButtonPressed.not()) {
                    // Set before any further work, so a later callback of the same prompt skips
                    // its branch and this success is handled once.
                    bioPrmptButtonPressed = true
                    // With a MAC in the crypto object, the reflected aAz_(Application, Mac)
                    // decides the outcome: false counts as authenticated, true sends the user to
                    // the PIN screen with bioEnrollmentChanged set. With no crypto object or no
                    // MAC the PIN screen opens with default flags.
                    cryptoObject?.mac?.let { mac ->
                        val deviceAuthHelper = (ClassDecoder.decodeClass('\u0000', 5, 530) as Class<*>)
                            .getField("INSTANCE").get(null)
                        // Cached under its own key in ClassDecoder.methodCache, so each of the
                        // three reflected methods is resolved once per process.
                        val macInvalid = try {
                            val method = ClassDecoder.methodCache[-881808702]
                                ?: (ClassDecoder.decodeClass('\u0000', 5, 530) as Class<*>)
                                    .getMethod("aAz_", Application::class.java, Mac::class.java)
                                    .also { ClassDecoder.methodCache[-881808702] = it }
                            (method as Method).invoke(deviceAuthHelper, application, mac) as Boolean
                        } catch (e: Throwable) {
                            // As above, the callee's exception surfaces instead of the reflection
                            // wrapper.
                            throw e.cause ?: e
                        }
                        if (!macInvalid) {
                            // Success goes through the single completion point, which may start
                            // account switching and always clears the stored pair.
                            handleAuthenticatedState(requestCode, true)
                        } else {
                            // Passes pinKeyInvalidated as true, which reaches the PIN screen as
                            // bioEnrollmentChanged.
                            gotoPinEntry(requestCode, true)
                        }
                    } ?: gotoPinEntry(requestCode)
                }
            },
            onOtherException = { errString: CharSequence, exception: Throwable? ->
                if (bioPrmptButtonPressed.not()) {
                    // A permanently invalidated key opens the PIN screen with bioEnrollmentChanged
                    // set and shows no toast.
                    if (exception is KeyPermanentlyInvalidatedException) {
                        gotoPinEntry(requestCode, true)
                    } else {
                        // Any other error is shown in a toast with the prompt's error text before
                        // falling back to PIN; this branch does not set the flag.
                        EventLogger.showToast(
                            "Biometrics: $errString",
                            requireActivity().application,
                            1
                        )
                        gotoPinEntry(requestCode)
                    }
                }
            },
            onAuthCancelled = {
                handleAuthenticatedState(requestCode, false)
            },
            onAuthFailOrOnError = {
                if (bioPrmptButtonPressed.not()) {
                    // Set first so only one fallback navigation happens for this prompt.
                    bioPrmptButtonPressed = true
                    gotoPinEntry(requestCode)
                }
            }
        )
    }

    /**
     * Perform PIN authentication
     */
    private fun gotoPinEntry(
        requestCode: Int,
        pinKeyInvalidated: Boolean = false,
        isCurrentDeviceHasBiometric: Boolean = false
    ) {
        // PIN_AUTHENTICATING tells onStart not to relaunch the prompt when this fragment starts
        // again, and onStop does not clear it.
        viewModel.setUenUencard(Pair(LocalAuthentication.AuthDetail.PIN_AUTHENTICATING, requestCode))
        // The listener for this request code's PIN key is started before navigating, so the PIN
        // screen's result has a receiver when the user comes back.
        startFragmentResultListener(PinVerifyFragment.getCheckPinRequestKey(requestCode))
        // The PIN screen title is read through enContext, so it is English whatever the device
        // locale.
        val extraTitle = enContext.getString(R.string.pin_verify_title)
        // Positional arguments carry the check-PIN purpose, the English title and the request
        // code; the named ones report whether the biometric key was invalidated and the reflected
        // biometric result from gotoPinFingerprintEntry.
        val args = PinVerifyFragmentArgs(
            "PURPOSE_CHECK_PIN",
            null,
            null,
            extraTitle,
            null,
            requestCode,
            true,
            true,
            bioEnrollmentChanged = pinKeyInvalidated,
            hasWeakBiometric = isCurrentDeviceHasBiometric
        )

        // Navigation goes through the NavigateTo event, which takes only the argument object, not
        // a destination id.
        findNavController().navigateTo(NavigationEvent.NavigateTo(args = args))
    }

    /**
     * This is the central location where PIN authentication is completed.
     */
    internal fun handleAuthenticatedState(requestCode: Int, success: Boolean) {
        // Failure, and success for any request code other than switch account, do nothing beyond
        // clearing the stored pair.
        if (success) {
            when (requestCode) {
                // Navigation to the switch screen starts before the pair is cleared below.
                AUTH_REQUEST_CODE_SWITCH_ACCOUNT -> handleSwitchAccountOnAuth()
            }
        }
        // Clearing to null means onStart finds no pending flow and onStop has nothing to clear.
        viewModel.setUenUencard(null)
    }

    /**
     * This is the central location where account switch is triggered.
     */
    internal fun handleSwitchAccountOnAuth() {
        // Registered before navigating so the switch screen's answer is received when this screen
        // is current again.
        startFragmentResultListener("SWITCH_ACCOUNT")
        // The destination id is passed alongside the generated direction, with true as the
        // direction's argument.
        findNavController().navigateSafely(
            CdiHomeFragmentDirections.actionCdiHomeFragmentToCdiSwitchFragment(true),
            R.id.cdiSwitchFragment
        )
    }

    // The collapsing header (CdiHomeScreenContent) over the toolbar scope.
    @Composable
    fun CollapsingToolbarScope.CDIHomeTopBar(
        padding: Dp,
        collapsedToolbarAlpha: State<Float>,
        contentColor: Color,
        topAppBarTitle: State<String>,
        menuItems: SnapshotStateList<MenuItem>
    ) = CdiHomeScreenContent(padding, collapsedToolbarAlpha, contentColor, topAppBarTitle, menuItems, this@CdiHomeFragment).invoke(this)

    // The body under the header (CdiHomeCardScreenContent) for the profile's loading state.
    @Composable
    fun CollapsingToolbarScaffoldScope.CDIHomeBody(profileState: Pair<CPLoadingState, Any?>?, card: CPMainCard?) =
        with(CdiHomeCardScreenContent(profileState, this@CdiHomeFragment, card)) { Content() }

    // The card's categories in the carousel (CdiHomeProfileCategoriesRow).
    private fun LazyListScope.onCardItems(card: CPMainCard?) = CdiHomeProfileCategoriesRow(card, this@CdiHomeFragment).invoke(this)

    @Composable
    fun CDIHomeProfileShimmerContent() {
        // Dimensions and the shimmer highlight are read once and shared by every placeholder
        // below.
        val padding = dimensionResource(id = R.dimen.spm_8x)
        val subpadding = dimensionResource(id = R.dimen.spm_5x)
        val bg = MaterialTheme.extraColors.shimmerBackground
        val shimmerObj = PlaceholderHighlight.shimmer(MaterialTheme.extraColors.shimmerHighlight)
        // Placeholder visibility is always true here; this composable exists only to show loading
        // blocks.
        val rectPlaceholderModifier = Modifier.placeholder(
            true, color = bg, shape = MaterialTheme.shapes.small,
            highlight = shimmerObj
        )
        // Same colour and highlight as above but with the squircle shape for the icon tiles.
        val rectPlaceholderModifierMedium = Modifier.placeholder(
            true,
            color = bg,
            shape = ExtraShapes.shapes.squircle,
            highlight = shimmerObj
        )
        val mainContentModifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
        Column(
            modifier = mainContentModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spm_8x)))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.background)
                    .padding(start = padding, end = padding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The Text has empty content and a fixed 200dp width, so only the placeholder
                // block is visible; the h6 style sets its height.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Text(
                        text = "",
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .width(200.dp)
                            .then(rectPlaceholderModifier),
                        style = MaterialTheme.typography.h6,
                    )
                }
            }

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spm_6x)))

            // wrapContentSize with unbounded true lets the four tiles plus gaps run past the row
            // width instead of being squeezed.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.spm_6x),
                        end = dimensionResource(id = R.dimen.spm_6x)
                    )
                    .wrapContentSize(unbounded = true),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(subpadding)
            ) {
                // Four tiles are drawn, regardless of how many categories the real card will have.
                repeat(4) {
                    Column(
                        modifier = Modifier
                            .width(dimensionResource(id = R.dimen.cdi_shimmer_item_width))
                            .padding(vertical = subpadding),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Box(
                            contentAlignment = Alignment.Center,
                            modifier = Modifier
                                .size(52.dp),
                        ) {
                            // The drawable is tinted with the surface colour using SrcIn and then
                            // covered by the squircle placeholder, so it shows as a shimmering
                            // tile.
                            Image(
                                painter = painterResource(id = R.drawable.ic_rating_score_default),
                                contentDescription = "",
                                modifier = Modifier
                                    .matchParentSize()
                                    .then(rectPlaceholderModifierMedium),
                                colorFilter = ColorFilter.tint(
                                    MaterialTheme.colors.surface,
                                    blendMode = BlendMode.SrcIn,
                                ),
                            )
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spm_13x)))
        }
    }

    @Composable
    fun CDIHomeProfileUnavailable(
        state: CPLoadingState?,
        errorCode: String?
    ) {
        val padding = dimensionResource(id = R.dimen.spm_8x)
        val mainContentModifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
        val commonColumnContentModifier = Modifier
            .fillMaxWidth()
            .padding(start = padding, end = padding)
        // A null state gives an empty message; FETCH_FAIL_NETWORK gives the network text; every
        // other state shows the unavailable message, with the error code inserted when it is
        // non-blank. A code made only of spaces counts as blank.
        val messageString = when (state) {
            null -> ""
            CPLoadingState.FETCH_FAIL_NETWORK -> {
                stringResource(id = R.string.cdi_profile_network_error)
            }
            else -> {
                if (errorCode.isNullOrBlank()) {
                    stringResource(id = R.string.cdi_profile_unavailable_message)
                } else {
                    stringResource(id = R.string.cdi_profile_unavailable_with_code, errorCode)
                }
            }
        }

        Column(
            modifier = mainContentModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spm_10x)))

            Row(
                modifier = commonColumnContentModifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // weight(1f) lets the title take the space left by the retry button, ellipsized
                // after two lines.
                Text(
                    text = stringResource(id = R.string.cdi_profile_unavailable_title),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.h6,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )

                // The retry label comes from enContext, so it stays English while the title and
                // message follow the device locale. Taps go through the shared debouncer before
                // startLongLoading runs.
                TertiaryButton(
                    buttonText = enContext.getString(R.string.cdi_profile_retry),
                    iconResId = R.drawable.bazaar_icon_arrow_right_alt_wght_300_24dp,
                    drawableEnd = true,
                    debouncer = debouncer
                ) { viewModel.startLongLoading() }
            }

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spm_6x)))
            Column(
                modifier = commonColumnContentModifier,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = messageString,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.extraColors.secondaryOnBackground,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1,
                )
            }

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spm_8x)))
        }
    }

    @Composable
    fun CDIHomeProfileKillSwitch() {
        val mainContentModifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
            .padding(start = dimensionResource(id = R.dimen.spm_8x), end = dimensionResource(id = R.dimen.spm_8x))
        // Used as the top spacing of the image block and as the top padding of both texts.
        val space6x = dimensionResource(id = R.dimen.spm_8x)

        Column(
            modifier = mainContentModifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Spacer(modifier = Modifier.height(space6x))
            UniversalImage(
                image = R.drawable.img_kill_switch,
                modifier = Modifier.size(112.dp, 85.dp),
                contentDescription = "Profile Unavailable"
            )

            // The title follows the device locale, while the message below is read through
            // enContext and is always English.
            Text(
                text = stringResource(id = R.string.cdi_profile_kill_switch_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 0.dp, top = space6x, start = 0.dp, bottom = 0.dp),
                color = MaterialTheme.extraColors.secondaryOnBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6,
            )
            Text(
                text = enContext.getString(R.string.cdi_profile_kill_switch_message),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 0.dp, top = space6x, start = 0.dp, bottom = 0.dp),
                color = MaterialTheme.extraColors.secondaryOnBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1,
            )

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spm_8x)))
        }
    }

    /*
     * This composable contains the profile information, categories information.
     */

    @Composable
    fun CDIHomeProfileContent(card: CPMainCard?) {
        // Horizontal spacing here comes from the theme spacing scale, not from dimension resources
        // as in the other states.
        val commonColumnContentModifier = Modifier
            .fillMaxWidth()
            .padding(
                start = MaterialTheme.spacing.spacing07,
                end = MaterialTheme.spacing.spacing07
            )
        val mainContentModifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)

        Column(
            modifier = mainContentModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spm_10x)))

            Row(
                modifier = commonColumnContentModifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // When the card or its title is null no text is emitted, so the row holds only the
                // action button.
                card?.cardTitle?.let {
                    Text(
                        text = it,
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colors.onBackground,
                        style = MaterialTheme.typography.h6,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }
                // The action label is English via enContext; the tap navigates straight to
                // cdiProfileMainFragment by id, without arguments.
                TertiaryButton(
                    buttonText = enContext.getString(R.string.cdi_profile_card_action),
                    drawableEnd = true,
                    debouncer = debouncer
                ) {
                    findNavController().navigate(R.id.cdiProfileMainFragment)
                }
            }
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing03))

            // The list state is remembered per composition, so the carousel keeps its scroll
            // position across recompositions.
            val state = rememberLazyListState()

            // The carousel has a fixed 105dp height; its items come from onCardItems, which
            // delegates to CdiHomeProfileCategoriesRow.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(105.dp),
                state = state,
            ) {
                onCardItems(card)
            }
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spm_13x)))
        }
    }

    @Composable
    fun CDIHomeAdditionalContent() {
        val commonSpace = dimensionResource(id = R.dimen.spm_8x)
        // Padding is applied after the background, so the surface colour fills the padded area
        // too.
        val mainContentModifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .padding(commonSpace)

        Column(
            modifier = mainContentModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Text(
                text = stringResource(id = R.string.cdi_additional_content_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        0.dp,
                        0.dp,
                        0.dp,
                        dimensionResource(id = R.dimen.spm_5x)
                    ),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.h5,
            )

            Text(
                text = stringResource(id = R.string.cdi_additional_content_description),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.extraColors.secondaryOnSurface,
                style = MaterialTheme.typography.body2,
            )

            // Arguments are positional: an outer modifier at half width aligned to the end of the
            // column, an inner full-width modifier, Fit scaling, centre alignment, empty padding,
            // the drawable, a null value, the title reused as content description, and three
            // flags.
            LocalDrawableImage(
                Modifier
                    .fillMaxWidth(0.5f)
                    .align(Alignment.End),
                Modifier.fillMaxWidth(),
                androidx.compose.ui.layout.ContentScale.Fit,
                Alignment.Center,
                PaddingValues(),
                R.drawable.graphic_search,
                null,
                stringResource(id = R.string.cdi_additional_content_title),
                false,
                true,
                true
            )
        }
    }

    /*
     * Transition performed when user clicks on a category in the carousel.
     */

    internal fun onCategoryClicked(category: CPMainCardCategory) {
        // The analytics event is sent only when the category has a label, with the label passed
        // through StringResolver; navigation below happens either way.
        category.label?.let {
            trackEvent(analytics, "cdi_feature", "cdi_feature", StringResolver.resolve(it))
        }

        // The category screen gets the view model's UEN number, the category id, a fixed -1, and
        // the raw label twice.
        findNavController().navigateTo(
            NavigationEvent.NavigateTo(
                args = CdiProfileCategoryFragmentArgs(
                    viewModel.uenNo,
                    category.categoryID,
                    -1,
                    category.label,
                    category.label
                )
            )
        )
    }

    /*
     * Process back navigation when user presses the physical / soft back button.
     */

    internal fun handleBackButtonPress() {
        // The event is recorded before popping, and popBackStack leaves this screen whatever the
        // back stack holds.
        trackEvent(analytics, "cdi_feature", "cdi_feature", "switch_back_to_sp_android")
        findNavController().popBackStack()
    }
}

@Composable
fun CdiProfileCategoryUI(
    modifier: Modifier,
    category: CPMainCardCategory,
    maxLines: Int,
    onCategoryClicked: (CPMainCardCategory) -> Unit,
    iconBackgroundTintColor: Color,
    textColor: Color = MaterialTheme.colors.onBackground,
) {

    // Shared by every category tile; the dimension comes from ResourceIds rather than R.
    val labelPadding = dimensionResource(id = ResourceIds.Dimen.categoryLabelPaddingTop)
    // Icon tint follows the current theme; no tint when the category defines none
    val color = if (MaterialTheme.colors.isLight) {
        category.imgTheme?.colorLight?.let { Color(it) }
    } else {
        category.imgTheme?.colorDark?.let { Color(it) }
    }

    // clickable is applied before the caller's modifier, so any size or padding the caller adds
    // lies inside the tap area.
    Column(modifier = Modifier.clickable {
        onCategoryClicked(category)
    }.then(modifier), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier = Modifier
                .width(52.dp)
                .height(52.dp),
            contentAlignment = Alignment.Center
        ) {
            // The background shape is tinted with the caller's colour using SrcIn, so only the
            // drawable's opaque pixels take the colour.
            Image(
                painter = painterResource(id = AppResources.Drawable.categoryIconBackground),
                contentDescription = "",
                modifier = Modifier.matchParentSize(),
                colorFilter = ColorFilter.tint(iconBackgroundTintColor, BlendMode.SrcIn)
            )
            // A null imgUrl falls back to a bundled image; the icon gets a SrcIn tint only when a
            // colour was found above, otherwise it draws untinted.
            UniversalImage(
                image = category.imgUrl ?: ResourceIds.Image.categoryImageFallback,
                modifier = Modifier
                    .width(32.dp)
                    .height(32.dp),
                contentDescription = "",
                colorFilter = color?.let {
                    ColorFilter.tint(
                        it, BlendMode.SrcIn
                    )
                }
            )
        }
        // A null label shows as empty text; the caller's maxLines caps the lines, with ellipsis
        // past that.
        Text(
            text = category.label ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = labelPadding),
            color = textColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            style = MaterialTheme.extraTypography.labelBase

        )
    }
}
