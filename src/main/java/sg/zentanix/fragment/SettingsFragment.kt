/*
 * Builds the settings screen as Compose content inside a Hilt-injected fragment, with screen state
 * and actions coming from SettingsFragmentViewModel and profile data from the activity's dashboard
 * view model. Changing the always-hide-ID-card or fingerprint settings first shows a biometric
 * prompt or navigates to PinVerifyFragment, and results come back through fragment result
 * listeners keyed by request codes derived from this destination's id. The view model's authDetail
 * field carries authentication progress across lifecycle callbacks: onStop resets finished states,
 * and onStart restarts a pending check. A custom tabs connection bound in onViewCreated preloads
 * feedback links, and openUri routes tapped links to an in-app web view.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.net.Uri
import android.os.Bundle
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.rememberUpdatedState
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.accompanist.themeadapter.material.createMdcTheme
import o.BiometricPromptLauncher
import sg.zentanix.sp.R as CoreR
import common.CustomTabActivityHelper
import common.DialogFactory
import o.LocalAuthManager
import o.LocalAuthManager.AuthDetail
import common.NameFormatter
import common.NavigationEvent
import common.ThemeProvider
import app.NdiApplication
import common.findNavControllerOrNull
import common.formatName
import common.navigateTo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.CheckBoxPopUpDialogType
import sg.zentanix.core.ui.components.CheckBoxPopUpResultType
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.core.ui.components.RadioBtnCheckBoxDialogItem
import sg.zentanix.core.ui.components.RadioButtonCheckBoxPopUpDialog
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.model.AppState
import sg.zentanix.model.UenItem
import sg.zentanix.viewModel.DashBoardActivityViewModel
import sg.zentanix.viewModel.SettingsFragmentViewModel
import timber.log.Timber

/**
 * Hosts the settings UI and coordinates PIN and biometric checks. It also receives browser
 * callbacks through openUri.
 */
@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(), CustomTabActivityHelper.BrowserCallbacks {
  // ── Nav args ──────────────────────────────────────────────────
  val args: SettingsFragmentArgs by navArgs()
  // ── ViewModels ────────────────────────────────────────────────
  internal val dashboardViewModel: DashBoardActivityViewModel by activityViewModels()
  /**
   * Scoped to this fragment, unlike dashboardViewModel, which is shared with the activity and
   * supplies the user's name, photo and hide-ID-card flag.
   */
  internal val viewModel: SettingsFragmentViewModel by viewModels()
  /**
   * Its value on first access fixes cdiMode for the fragment's lifetime. The flow is also
   * collected for the CDI profile header.
   */
  @Inject
  lateinit var uenStateFlow: StateFlow<UenItem?>
  @Inject
  lateinit var appStateFlow: StateFlow<AppState>
  // ── Published properties ──────────────────────────────────────
  override val fragmentId: Int get() = R.id.settingsFragment

  /**
   * Selects which flow gotoPinEntry and gotoPinFingerprintEntry run. Only
   * DISABLE_ALWAYS_HIDE_ID_CARD leads to a view model update in
   * handleBiometricPinEntryAuthSuccess.
   */
  enum class SettingsAuthPurpose{
    DISABLE_ALWAYS_HIDE_ID_CARD,
    ENABLE_DISABLE_BIOMETRIC
  }
  @Inject
  lateinit var localAuthManager: LocalAuthManager
  companion object {
    /**
     * Both request codes derive from the destination id, so they stay distinct from each other. If
     * the id is N, the fingerprint key ends in N and the PIN check key is built from N + 1.
     */
    private val BASE_AUTHENTICATION_REQUEST_CODE = R.id.settingsFragment
    private val AUTHENTICATION_REQUEST_CODE_BIOMETRIC = BASE_AUTHENTICATION_REQUEST_CODE
    private val AUTHENTICATION_REQUEST_CODE_ALWAYS_SHOW_ID_CARDS = BASE_AUTHENTICATION_REQUEST_CODE + 1
  }
  /**
   * Registers a listener for each stored key in fragmentResultListeners that matches one of the
   * two request keys. A null set registers nothing, and unmatched keys are ignored.
   */
  override fun setFragmentResultListeners() {
    fragmentResultListeners?.let { listeners ->
      listeners.forEach {
        // The branch labels are computed strings, so each key must be built exactly as
        // gotoPinEntry builds it.
        when (it) {
          "KEY_FINGERPRINT_$AUTHENTICATION_REQUEST_CODE_BIOMETRIC" -> {
            val requestKey = "KEY_FINGERPRINT_$AUTHENTICATION_REQUEST_CODE_BIOMETRIC"
            val currentFragmentId = fragmentId
            // Without a nav controller no listener is set, and the result stays unhandled.
            findNavControllerOrNull()?.let { navController ->
              // Results are only handled while this fragment is the current destination
              setFragmentResultListener(requestKey) { key, _ ->
                if (navController.currentDestination?.id == currentFragmentId) {
                  // Clearing the stored result keeps it from being delivered again when the
                  // listener is set up again.
                  clearFragmentResult(key)
                  // A fingerprint change only needs the displayed settings reloaded. The bundle
                  // content is not read.
                  viewModel.loadSettings()
                }
              }
            }
          }

          // Same key that gotoPinEntry registers before opening the PIN check for the hide-ID-card
          // purpose.
          PinVerifyFragment.getCheckPinRequestKey(AUTHENTICATION_REQUEST_CODE_ALWAYS_SHOW_ID_CARDS) -> {
            val requestKey = PinVerifyFragment.getCheckPinRequestKey(AUTHENTICATION_REQUEST_CODE_ALWAYS_SHOW_ID_CARDS)
            val currentFragmentId = fragmentId
            findNavControllerOrNull()?.let { navController ->
              setFragmentResultListener(requestKey) { key, bundle ->
                viewLifecycleOwner.lifecycleScope.launch {
                  // Runs in the view lifecycle scope, so the job is cancelled once the fragment's
                  // view is destroyed. The fragment is passed in both trailing positions, and the
                  // job is invoked with the launched coroutine scope.
                  ResultCollectionJob(navController, currentFragmentId, requestKey, key, bundle, this@SettingsFragment, this@SettingsFragment)(this)
                }
              }
            }
          }
        }
      }
    }
  }

  @Volatile
  var bioPrmptButtonPressed: Boolean = false
  /**
   * Holds the enum name of the purpose while a PIN or biometric check is open.
   * handleBiometricPinEntryAuthSuccess sets it back to null.
   */
  var currentPinEntryPurpose: String? = null
  // ── Custom-tabs helper ────────────────────────────────────────
  private val customTabActivityHelper: CustomTabActivityHelper by lazy { CustomTabActivityHelper() }

  // ── CDI mode (lazy – uenStateFlow value read once on first access) ─────────────────
  override val cdiMode: Boolean by lazy { uenStateFlow.value != null }

  // ── OnViewCreated ─────────────────────────────────────────────

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The service is bound to the activity and unbound in onDestroyView, so each created view gets
    // one bind/unbind pair.
    with(customTabActivityHelper) {
      bindCustomTabsService(requireActivity())
      setConnectionCallback(object : CustomTabActivityHelper.ConnectionCallback {
        override fun onCustomTabsConnected() {
          // Once connected, hints the browser to preload the feedback form. The two bundles under
          // the other-URLs key name further likely pages.
          mayLaunchUrl(
            "https://links.example/feedback-form".toUri(), null, listOf(
              bundleOf("android.support.customtabs.otherurls.URL" to "https://www.agency.example/report_vulnerability"),
              bundleOf("android.support.customtabs.otherurls.URL" to "https://links.example/faq")
            )
          )
        }

        // Nothing to undo: preloading is only a hint.
        override fun onCustomTabsDisconnected() {
        }
      })
    }
  }

  // ── Lifecycle ─────────────────────────────────────────────────

  override fun onStop() {
    super.onStop()
    // Finished outcomes go back to NOT_REQUIRED_YET so a later start does not reuse them.
    // NOT_AUTHENTICATED and PIN_AUTHENTICATING survive the stop, so onStart can resume the check.
    when (viewModel.authDetail) {
      AuthDetail.AUTHENTICATED,
      AuthDetail.AUTHENTICATION_FAIL,
      AuthDetail.AUTHENTICATION_CANCELLED -> {
        viewModel.authDetail = AuthDetail.NOT_REQUIRED_YET
      }

      else -> {}
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the callback before unbinding, so a late connection event can no longer trigger
    // preloading for a dead view.
    customTabActivityHelper.setConnectionCallback(null)
    customTabActivityHelper.unbindCustomTabsService(requireActivity())
  }

  // ── Compose content ───────────────────────────────────────────
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // In CDI mode the context is wrapped with the CDI style, so createMdcTheme reads that theme's
    // attributes instead of the activity's.
    val ctx = if (cdiMode) ContextThemeWrapper(requireContext(), CoreR.style.cdiTheme) else requireContext()
    return ComposeView(ctx).apply {
      // Ties disposal of the composition to the fragment's view lifecycle rather than to window
      // detachment.
      setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
      )
      setContent {
        val context = LocalContext.current
        val ld = LocalLayoutDirection.current
        // Converts the Material Components theme of the context into Compose colors, typography
        // and shapes for the adapter below.
        val (colors, typography, shapes) = createMdcTheme(
          context = context,
          layoutDirection = ld,
        )
        SpmCdiThemeFromMdcAdapter(
          ThemeProvider.isDarkTheme(context),
          cdiMode,
          colors,
          typography,
          shapes,
        ) {
          // isBiometricEnabled is a lambda, so device support is checked each time it is called
          // rather than once here.
          SettingsScreen(
            fromTutorial = args.fromTutorial,
            hasMyInfo = cdiMode ,
            isBiometricEnabled = { BiometricPromptLauncher.canAuthenticate(requireActivity().application) },
            onShowBiometricNotSupportedDialogClicked = {},
          )
        }
      }
    }
  }

  // ── onStart / onResume ────────────────────────────────────────

  override fun onStart() {
    super.onStart()
    // Reloads on every start, including the return from PinVerifyFragment.
    viewModel.loadSettings()
    // A NOT_AUTHENTICATED state left over from an interrupted check restarts it. The purpose is
    // always DISABLE_ALWAYS_HIDE_ID_CARD here, whichever purpose began it.
    when (viewModel.authDetail) {
      AuthDetail.NOT_AUTHENTICATED -> gotoPinFingerprintEntry(
        SettingsAuthPurpose.DISABLE_ALWAYS_HIDE_ID_CARD
      )

      else -> {}
    }
  }

  override fun onResume() {
    super.onResume()
    // Runs after onStart's loadSettings on each resume, passing the tutorial flag and the fixed
    // cdiMode.
    viewModel.refresh(args.fromTutorial, cdiMode)
  }

  /**
   * Collects settings state, owns the popup visibility flags and lays out the scaffold and list.
   * The list rows receive the flags as MutableState so they can open the dialogs.
   */
  @Composable
  internal fun SettingsScreen(
    fromTutorial: Boolean,
    hasMyInfo: Boolean,
    isBiometricEnabled: () -> Boolean,
    onShowBiometricNotSupportedDialogClicked: () -> Unit,
  ) {

    // Collected without an initial value, so it reads the view model's current biometric setting
    // immediately.
    val biometricEnabled = viewModel.biometricEnabledFlow.collectAsStateWithLifecycle()
    // Starts at false until the flow emits, so the hidden-cards state reads as off on the first
    // frame.
    val hideMyCards = viewModel.hideMyCardsFlow.collectAsStateWithLifecycle(initialValue = false)
    val lazyListState = rememberLazyListState()
    val topBarTitle = configContext.getString(R.string.settings_title)
    val backgroundColor = MaterialTheme.colors.background
    // Remembered without a key, so it keeps the first background color even if the theme changes
    // later.
    val statusBarColor = remember { mutableStateOf(backgroundColor) }

    // The title only shows in the app bar once the list has been scrolled
    val appBarTitleText = remember {
      derivedStateOf {
        // Example: with item 0 at the top the title is "", and after scrolling so item 1 is first
        // it becomes the settings title. derivedStateOf only notifies when the text flips.
        if (lazyListState.firstVisibleItemIndex > 0) topBarTitle else ""
      }
    }
    val coroutineScope = rememberCoroutineScope()
    // Saveable, so an open dialog reopens after a configuration change.
    val showDarkThemePopUp = rememberSaveable { mutableStateOf(value = false) }
    val showLanguagePopUp = rememberSaveable { mutableStateOf(value = false) }
    // Keyed on the setting, so the flag is recomputed when it changes. Example: setting true but
    // canAuthenticate false gives true and shows the dialog.
    val showBiometricNotSupportedPopUp = rememberSaveable(biometricEnabled.value) {
      mutableStateOf(value = biometricEnabled.value && !isBiometricEnabled())
    }
    // The dialogs are composed on every pass and render according to their show state.
    DarkThemePopUp(showDarkThemePopUp)
    LanguagePopUp(showLanguagePopUp)
    ShowBiometricNotSupported(
      show = showBiometricNotSupportedPopUp,
      onShowBiometricNotSupportedDialogClicked = onShowBiometricNotSupportedDialogClicked,
    )
    // Read once and kept across recompositions as the app bar menu items.
    val settingList = remember { viewModel.settingsItems }
    val scaffoldsStateValue = rememberScaffoldState()
    // Unlike settingList, this is a collected flow, so the rows update when the view model
    // publishes new items.
    val settingItems = viewModel.settingsFlow.collectAsStateWithLifecycle().value

    // Tapping the title scrolls the list back to the top, and the back icon pops this destination.
    BasicScreenScaffold(
      scaffoldState = scaffoldsStateValue,
      debouncer = debouncer,
      statusBarColor = statusBarColor.value,
      topAppBarTitle = appBarTitleText,
      topAppBarColor = rememberUpdatedState(colorResource(CoreR.color.settings_top_bar)),
      topAppBarClick = {
        coroutineScope.launch { lazyListState.animateScrollToItem(0) }
      },
      topAppBarBackIconClick = { findNavController().popBackStack() },
      menuItems = settingList,
      menuItemClick = { menuItem ->
        if (menuItem.menuItemId == R.id.settingsMenuItem) {
          // Only the settings menu item navigates. Any other menu id is ignored.
          findNavController()
            .navigate(R.id.settingsMenuDestination)
        }
      },
    ) { paddingValues ->
      val uenItem = uenStateFlow.collectAsStateWithLifecycle(initialValue = null)
      // The scaffold's padding is used as content padding, so the first and last rows clear the
      // bars while still scrolling under them.
      LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
        contentPadding = paddingValues,
      ) {
        // Row rendering gets the fragment as props, giving rows access to its members such as
        // gotoPinFingerprintEntry.
        settingsItems(
          items = settingItems,
          props = this@SettingsFragment,
          uenItem = uenItem.value,
          isLanguagePopupOpen = showLanguagePopUp,
          isDarkPopupOpen = showDarkThemePopUp,
          biometricEnable = biometricEnabled,
          hasMyInfo = hasMyInfo,
          hideMyCards = hideMyCards,
          fromTutorial = fromTutorial
        )
      }
    }
  }

  // ── Composable sections ───────────────────────────────────────

  @Composable
  private fun DarkThemePopUp(show: MutableState<Boolean>) {

    // This scope lives as long as the dialog's composition. applyDarkTheme uses it for its work.
    val coroutineScope = rememberCoroutineScope()
    val darkThemeOptions: List<RadioBtnCheckBoxDialogItem> = viewModel.darkThemeItems

    val darkThemeTitle = configContext.getString(R.string.dark_theme_title)
    val okLabel = configContext.getString(R.string.ok)
    // Recreated only if a different state object is passed, so the confirm action stays stable
    // across recompositions.
    val onSelectedValueChanged = remember(show) { { value: Boolean -> show.value = value } }
    val parentTitle = okLabel
    // The confirm button uses the OK label and closes the dialog by setting show to false.
    val type = CheckBoxPopUpDialogType.SINGLE_CHOICE_RADIO(parentTitle) { onSelectedValueChanged(false) }
    // The as? cast gives null for any result other than a single-choice dismiss, and that null
    // reaches applyDarkTheme as selected.
    RadioButtonCheckBoxPopUpDialog(
      title = darkThemeTitle,
      checkBoxPopUpDialogType = type,
      radioBtnCheckBoxes = darkThemeOptions,
      show = show,
      debouncer = debouncer,
      onDismissRequest = { result ->
        viewModel.applyDarkTheme(
          scope = coroutineScope,
          isPopupState = show,
          fragment = this,
          selected = (result as? CheckBoxPopUpResultType.SINGLE_CHOICE_DISMISS)?.itemSelected,
        )
      }
    )
  }

  /**
   * Chooses the header contents from the mode and delegates to the SettingsProfileHeader overload
   * that takes image, name and subString.
   */
  @Composable
  internal fun LazyItemScope.SettingsProfileHeader(
    uenItem: UenItem?,
    cdiMode: Boolean
  ) {
    // In CDI mode a null uenItem renders no header at all.
    if (cdiMode) {
      uenItem?.let {
        // Shows the entity's name and number without an image.
        SettingsProfileHeader(
          image = null,
          cdiMode = true,
          name = it.uen_name,
          subString = it.uen_no,
        )
      }
    } else {
      // --- SPM Mode Logic ---
      val alwaysHideIdCards =
        dashboardViewModel.alwaysHideIdCardsFlow.collectAsStateWithLifecycle(initialValue = null)
      // Define data for shared composable
      val photo = if (alwaysHideIdCards.value == false) {
        // The photo is shown only when the flag is known to be false. Both true and null hide it.
        dashboardViewModel.photoOrDefault
      } else null
      // Example: true gives the masked name, false gives the full formatted name, and null gives
      // an empty name until the flag loads.
      val userFullName = when (alwaysHideIdCards.value) {
        true -> formatName(NameFormatter.maskName(dashboardViewModel.userName))
        false -> formatName(dashboardViewModel.userName)

        null -> ""
      }
      SettingsProfileHeader(
        image = photo,
        name = userFullName,
        subString = stringResource(R.string.profile_subtitle),
      )
    }
  }

  @Composable
  private fun LanguagePopUp(show: MutableState<Boolean>) {
    val coroutineScope = rememberCoroutineScope()

    val languageTitle = stringResource(R.string.language_title)
    // Read through the fragment's own resources, while DarkThemePopUp reads its OK label from
    // configContext.
    val okLabel = getString(R.string.ok)
    val onSelectedValueChanged = remember(show) { { value: Boolean -> show.value = value } }

    val parentTitle = okLabel
    val type = CheckBoxPopUpDialogType.SINGLE_CHOICE_RADIO(parentTitle) { onSelectedValueChanged(false) }
    // Same flow as DarkThemePopUp: the confirm action closes the dialog, and the dismiss result
    // goes to applyLanguage with a null selection for non-single-choice results.
    RadioButtonCheckBoxPopUpDialog(
      title = languageTitle,
      checkBoxPopUpDialogType = type,
      radioBtnCheckBoxes = viewModel.languageItems,
      show = show,
      debouncer =  debouncer,
      onDismissRequest = { result ->
        viewModel.applyLanguage(
          scope = coroutineScope,
          isPopupState = show,
          fragment = this@SettingsFragment,
          selected = (result as? CheckBoxPopUpResultType.SINGLE_CHOICE_DISMISS)?.itemSelected,
        )
      }
    )
  }


  /**
   * Opens PinVerifyFragment for the given purpose and registers the matching result key first, so
   * the returning result has a listener.
   */
  internal fun gotoPinEntry(
    purpose: SettingsAuthPurpose?,
    fromTutorial: Boolean = false,
    isBiometric: Boolean = false,
  ) {
    // A null purpose leaves the state and navigation unchanged.
    if (purpose == null) return
    // Marks the hide-ID-card check as in progress, and onStop keeps this state.
    if (purpose == SettingsAuthPurpose.DISABLE_ALWAYS_HIDE_ID_CARD) {
      viewModel.authDetail = AuthDetail.PIN_AUTHENTICATING
    }
    currentPinEntryPurpose = purpose.name

    when (purpose) {
      // fromTutorial is forwarded as bioEnrollmentChanged and isBiometric as hasWeakBiometric. The
      // result returns under the key built from code N + 1.
      SettingsAuthPurpose.DISABLE_ALWAYS_HIDE_ID_CARD -> {
        // Subsequent flow continues in the fragment results
        startFragmentResultListener(
          PinVerifyFragment.getCheckPinRequestKey(
            AUTHENTICATION_REQUEST_CODE_ALWAYS_SHOW_ID_CARDS
          )
        )

        findNavController().navigateTo(
          NavigationEvent.NavigateTo(
            args = PinVerifyFragmentArgs(
              purpose = "PURPOSE_CHECK_PIN",
              verifyDescText = getString(R.string.check_pin_title),
              requestCode = AUTHENTICATION_REQUEST_CODE_ALWAYS_SHOW_ID_CARDS,
              fragmentResultApi = true,
              updateLastAuth = false,
              bioEnrollmentChanged = fromTutorial,
              hasWeakBiometric = isBiometric,
            )
          )
        )
      }

      SettingsAuthPurpose.ENABLE_DISABLE_BIOMETRIC -> {
        // The current value picks the prompt text: false asks to enable fingerprint, true asks to
        // disable it.
        val fingerprintEnabled = viewModel.biometricEnabledFlow.value
        Timber.d(
          "Debug -- %s (info) -- %s",
          "enableFingerprintSwitch",
          if (!fingerprintEnabled) "ENABLE FINGERPRINT" else "DISABLE FINGERPRINT"
        )
        // This key's listener only reloads settings once the PIN screen returns.
        startFragmentResultListener("KEY_FINGERPRINT_$AUTHENTICATION_REQUEST_CODE_BIOMETRIC")
        findNavController().navigateTo(
          NavigationEvent.NavigateTo(
            args = PinVerifyFragmentArgs(
              purpose = "PURPOSE_FINGERPRINT",
              verifyText = if (!fingerprintEnabled) configContext.getString(R.string.enable_fingerprint)
              else configContext.getString(R.string.disable_fingerprint),
              requestCode = AUTHENTICATION_REQUEST_CODE_BIOMETRIC,
              fragmentResultApi = true,
              updateLastAuth = false,
            )
          )
        )
      }
    }
  }


  /**
   * Uses the biometric prompt when the device can authenticate and otherwise goes straight to PIN
   * entry. Prompt outcomes either finish the purpose or fall back to PIN entry.
   */
  internal fun gotoPinFingerprintEntry(purpose: SettingsAuthPurpose) {
    // Set first, so a stop and start during the prompt makes onStart relaunch this check.
    viewModel.authDetail = AuthDetail.NOT_AUTHENTICATED
    val application = requireActivity().application
    // Without a biometric prompt, go to PIN entry directly.
    if (!BiometricPromptLauncher.canAuthenticate(application)) {
      // The check's result sets hasWeakBiometric on the PIN screen. HiddenApplicationAction then
      // runs only when that result is true.
      val hasBiometricKey = HiddenApplicationCheck(application)()
      gotoPinEntry(purpose = purpose, isBiometric = hasBiometricKey)
      if (!hasBiometricKey) return
      HiddenApplicationAction(application)()
      return
    }

    // Reset state before launching authentication
    bioPrmptButtonPressed = false
    // Device credentials are not offered, so PIN fallback is handled here through gotoPinEntry.
    BiometricPromptLauncher.launch(
      hostActivity = application,
      caller = this,
      subtitle = null,
      deviceCredentialsAllowed = false,
      localAuthManager = localAuthManager,
      onSuccess = {
        handleBiometricPinEntryAuthSuccess(purpose, false)
      },
      onAuthComplete = { cryptoObject ->
        if (!bioPrmptButtonPressed) {
          // Set before any work so a second completion or disable callback from the same prompt is
          // ignored.
          bioPrmptButtonPressed = true
          // The MAC is passed to HiddenMacCheck. PIN entry runs when the crypto object or its MAC
          // is null.
          cryptoObject?.mac?.let { mac ->
            // A rejected MAC falls back to PIN entry and turns fingerprint off
            val macRejected = HiddenMacCheck(application)(mac)
            // A false result marks the user AUTHENTICATED and completes the purpose with success
            // true.
            if (!macRejected) {
              viewModel.authDetail = AuthDetail.AUTHENTICATED
              handleBiometricPinEntryAuthSuccess(purpose, true)
            } else {
              gotoPinEntry(purpose = purpose, fromTutorial = true)
              // Along with the PIN fallback, the fingerprint setting is switched off after a
              // rejected MAC.
              viewModel.setFingerprintEnabled(false)
            }
          } ?: gotoPinEntry(purpose = purpose)
        }
      },
      onAuthError = { errString, throwable ->
        if (!bioPrmptButtonPressed) {
          // A permanently invalidated key leads to PIN entry flagged as an enrollment change and
          // turns the fingerprint setting off.
          if (throwable is KeyPermanentlyInvalidatedException) {
            // Handle invalidated key
            gotoPinEntry(purpose = purpose, fromTutorial = true)
            viewModel.setFingerprintEnabled(false)
          } else {
            // Other errors show the prompt's message, then fall back to PIN entry. This path
            // checks the flag but does not set it.
            NdiApplication.showToast("Biometrics: $errString", requireActivity().application, 1)
            gotoPinEntry(purpose = purpose)
          }
        }
      },
      onUserCanceled = {
        // Handle user cancel
        viewModel.authDetail = AuthDetail.AUTHENTICATION_CANCELLED
        handleBiometricPinEntryAuthSuccess(purpose, false)
      },
      onDisabled = {
        if (!bioPrmptButtonPressed) {
          // A disabled prompt falls back to PIN entry once, guarded like onAuthComplete.
          bioPrmptButtonPressed = true
          gotoPinEntry(purpose = purpose)
        }
      }
    )
  }

  /**
   * Ends a check by clearing the pending purpose. Only the hide-ID-card purpose forwards the
   * outcome to the view model, and a cancel passes false.
   */
  internal fun handleBiometricPinEntryAuthSuccess(
    type: SettingsAuthPurpose,
    isSuccess: Boolean
  ) {
    currentPinEntryPurpose = null
    when (type) {
      SettingsAuthPurpose.DISABLE_ALWAYS_HIDE_ID_CARD -> {
        // isSuccess is true only after a passed MAC check in onAuthComplete. onSuccess and
        // onUserCanceled both pass false.
        viewModel.disableAlwaysHideIdCard(isSuccess)
      }
      else->{}
    }
  }
  // ── Popups ────────────────────────────────────────────────────
  @Composable
  private fun ShowBiometricNotSupported(
    show: MutableState<Boolean>,
    onShowBiometricNotSupportedDialogClicked: () -> Unit,
  ) {
    // The positive button opens the system biometric settings. Every button then calls the
    // callback, which is empty as wired in onCreateView.
    TitleTextPopUpDialog(
      title = stringResource(R.string.biometric_not_supported_title),
      bodyText = stringResource(R.string.biometric_not_supported_message),
      positiveButton = stringResource(R.string.biometric_not_supported_positive),
      negativeButton = stringResource(R.string.ok),
      show = show,
      debouncer = debouncer,
      onButtonClick = { type ->
        if (type is PopUpClickType.POSITIVE) {
          DialogFactory.openBiometricSettings(requireActivity(), analytics)
        }
        onShowBiometricNotSupportedDialogClicked()
      },
    )
  }
  // Defines what should happen when a link button is clicked
  override fun openUri(uri: Uri?) {
    // A null uri gives the string "null" through Kotlin's nullable toString, which reaches the
    // last branch.
    val link = uri.toString()
    // Matching is exact, so any difference in query or trailing slash falls to the last branch,
    // titled by the page's address.
    val linkScreen = when {
      // The feedback form opens under the feedback title, the same page preloaded in
      // onViewCreated.
      link == "https://links.example/feedback-form" -> {
        SimpleWebViewFragmentArgs(
          filePath = link,
          titleText = getString(R.string.feedback_title),
        )
      }
      // The security page opens under its fixed security title.
      link == "https://www.identity.example/main/security/" -> {
        SimpleWebViewFragmentArgs(
          filePath = link,
          titleText = getString(R.string.security_title),
        )

      }
      else -> {
        // Any other address opens with a lock icon and uses its own URL as the title.
        SimpleWebViewFragmentArgs(
          filePath = link,
          showLockIcon = true,
          useUrlAsTitle = true,
        )
      }
    }
    // All three cases open the same web view destination and differ only in their arguments.
    findNavController().navigateTo(
      NavigationEvent.NavigateTo(
        args = linkScreen
      )
    )
  }

  // Intentionally left empty
  override fun setSystemBarColor() {}

}
