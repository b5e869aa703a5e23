/*
 * Runs the first-run tutorial as Compose content and starts device registration once the user has
 * been through the required steps. Registration goes through checksBeforeRegistration, which shows
 * the terms dialog if the terms are not yet accepted, then the device-integrity dialog if the
 * device is flagged, and otherwise calls goToRegistration. Dialogs only open through
 * showCustomDialog, which writes into MutableState objects that the composable hands back to this
 * fragment. Each click comes back through handleDialogCallback, which routes it by the dialog's
 * tag. Explainer text is stored in the nav-graph view model first and read back by
 * goToExplainerFragment.
 */
package sg.zentanix.fragment

import javax.inject.Inject
import sg.zentanix.sp.R
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.annotation.DrawableRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.NdiApplication as AppContext
import o.AppStore
import common.DialogFactory
import common.ErrorReporter
import common.HyperlinkHandler
import common.CustomTabActivityHelper
import common.NavigationEvent
import common.navigateTo
import common.navigateSafely
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.core.ui.components.SurfaceBottomGradient
import sg.zentanix.core.ui.components.SurfaceTopGradient
import sg.zentanix.core.ui.components.TertiaryButton
import sg.zentanix.core.ui.components.UniversalImage
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.viewModel.FacialBioOnboardingFragmentViewModel
import sg.zentanix.viewModel.PreOnboardingViewModel

/**
 * Responsibilities:
 * - Home of the on-boarding tutorial that guides user through key concepts/app usage
 * - Initiates on-device registration process after user understands some key concepts/app usage
 */
@AndroidEntryPoint
class TutorialFragment : Hilt_TutorialFragment(), CustomTabActivityHelper.BrowserCallbacks {

  /**
   * Injected by Hilt; onResume reads its counter to decide whether the terms-shown flag should be
   * reset.
   */
  @Inject
  lateinit var app: AppContext
  /**
   * Scoped to the main_nav_graph back stack entry, so every fragment in that graph shares this
   * instance and its flag, timestamp and explainer.
   */
  internal val viewModel: PreOnboardingViewModel by hiltNavGraphViewModels(R.id.main_nav_graph)
  /**
   * Used here only to record the host activity's hash code just before navigating to registration.
   */
  private val bioViewModel: FacialBioOnboardingFragmentViewModel by hiltNavGraphViewModels(R.id.main_nav_graph)
  /**
   * These stay null until the composable assigns them; while showDialog is null, showCustomDialog
   * silently does nothing.
   */
  internal var dialogState: MutableState<DialogState>? = null
  internal var showDialog: MutableState<Boolean>? = null
  /**
   * True only when checksBeforeRegistration opened the terms dialog, so that accepting the terms
   * resumes the registration checks; onResume sets it to false so that accepting there only stores
   * the preference.
   */
  private var goingToRegister: Boolean = false
  /**
   * Copied from the latest showCustomDialog call before the dialog is shown; nothing else in this
   * class writes them.
   */
  var isDialogHtml: Boolean = false
  var isDialogBackPressDismiss: Boolean = false

  // Track the integrity states of the app
  private var appStore: AppStore? = null

  /**
   * Returns this destination's id, the same id that goToRegistration passes to navigateSafely.
   */
  override val fragmentId: Int
    get() = R.id.tutorialFragment

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // Runs on every view creation, including when the view is recreated after the fragment returns
    // from the back stack.
    viewModel.onTutorialShown()
    // The presence of this flag indicates that the user has seen the tutorial before
    val initialPageIndex =
      if (sharedPreferences.getBoolean("TUTORIAL_SEEN", false)) {
        2
      } else {
        0
      }
    return ComposeView(requireContext()).apply {
      // Dispose of the Composition when the view's LifecycleOwner is destroyed
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
      setContent {
        // The tutorial's screen (TutorialFragmentContent) puts itself in the app's theme and holds
        // the dialog whose state it hands back to this fragment (dialogState, showDialog), so
        // showCustomDialog can open it from callbacks outside the composable.
        TutorialFragmentContent(initialPageIndex, this@TutorialFragment)
      }
    }
  }

  /**
   * The order of checks matters: terms first, integrity second. When appStore is null, the
   * comparison with true is false, so the integrity dialog is skipped and registration starts
   * straight away.
   */
  internal fun checksBeforeRegistration() {
    if (!sharedPreferences.getBoolean("touAccept", false)) {
      goingToRegister = true
      showTermsAndConditionDialog()
    } else if (appStore?.isDeviceIntegrityCompromised() == true) {
      showDeviceIntegrityCompromisedDialog()
    } else {
      goToRegistration()
    }
  }

  /**
   * Only stores the explainer; goToExplainerFragment later reads it back through
   * viewModel.getExplainer().
   */
  internal fun showSecurityExplainer() {
    viewModel.setExplainer(
      TutorialCardExplainer(
        getString(R.string.security_explainer_title),
        getString(R.string.security_explainer_description),
      ),
    )
  }

  /**
   * Same pattern as showSecurityExplainer, with the authentication-certificate strings.
   */
  internal fun showAuthCertExplainer() {
    viewModel.setExplainer(
      TutorialCardExplainer(
        getString(R.string.auth_cert_explainer_title),
        getString(R.string.auth_cert_explainer_description),
      ),
    )
  }

  /**
   * Goes back one tutorial page, or leaves the screen when already on the first page.
   */
  @OptIn(ExperimentalFoundationApi::class)
  internal fun onBackPress(
    scope: CoroutineScope,
    pagerState: PagerState,
  ) {
    // The condition holds for currentPage >= 1. For example, on page 2 the
    // TutorialFragmentOnBackPress block is launched in the caller's scope with this pagerState,
    // while on page 0 DialogFactory.closeApp is called instead.
    if (pagerState.currentPage - 1 >= 0) {
      scope.launch(block = TutorialFragmentOnBackPress(pagerState))
    } else {
      DialogFactory.closeApp(requireActivity())
    }
  }

  /**
   * Tutorial page with an illustration above a scrollable card body.
   */
  @Composable
  internal fun ColumnScope.IllustrationTutorialScreen(
    @DrawableRes imageResId: Int,
    tutorialCardBody: @Composable ColumnScope.() -> Unit,
  ) {
    // The image and the scrolling card share one horizontal padding so that their left edges line
    // up.
    val horizontalPadding = MaterialTheme.spacing.spacing08
    // Drawn at a fixed 327 x 246 dp with its semantics cleared, so screen readers skip the
    // illustration.
    UniversalImage(
      image = imageResId,
      modifier =
        Modifier
          .padding(horizontal = horizontalPadding)
          .size(327.dp, 246.dp)
          // hide the content from the screen reader
          .clearAndSetSemantics { },
      contentDescription = "",
    )
    // weight(1f) needs the ColumnScope receiver; it gives the card all the height left below the
    // image.
    Box(
      modifier =
        Modifier
          .weight(1f)
          .background(MaterialTheme.colors.surface),
    ) {
      // Only the card body scrolls, and its scroll position is remembered for as long as this
      // composable stays in the composition.
      Column(
        modifier =
          Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = horizontalPadding, vertical = MaterialTheme.spacing.spacing07),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        tutorialCardBody()
      }
      // The gradients come after the Column in the Box, so they are drawn over the top and bottom
      // edges of the scrolling text.
      SurfaceTopGradient(modifier = Modifier.align(Alignment.TopStart))
      SurfaceBottomGradient(modifier = Modifier.align(Alignment.BottomStart))
    }
  }

  /**
   * Basic Screen Template
   */
  @Composable
  internal fun BasicTutorialBody(
    title: String,
    titleContentDesc: String? = null,
    description: String,
    descriptionContentDesc: String? = null,
    subDescription: String,
    explainerOnClick: (() -> Unit)? = null,
  ) {
    val spacing = MaterialTheme.spacing
    val colors = MaterialTheme.colors
    val extra = MaterialTheme.extraColors
    val typography = MaterialTheme.typography
    val extraTypography = MaterialTheme.extraTypography
    with(spacing) {
      Text(
        modifier =
          Modifier.semantics {
            // Falls back to the visible title, so screen readers read the override only when one
            // is passed.
            contentDescription = titleContentDesc ?: title
          },
        text = title,
        color = colors.onSurface,
        style = typography.h2,
      )
      Text(
        modifier =
          Modifier
            .padding(top = spacing03)
            .semantics {
              contentDescription = descriptionContentDesc ?: description
            },
        text = description,
        color = extra.secondaryOnSurface,
        style = typography.body1,
      )
      Text(
        modifier = Modifier.padding(top = spacing08),
        text = subDescription,
        color = MaterialTheme.colors.onSurface,
        style = extraTypography.labelBase,
      )
      // The learn-more button appears only when a callback is given; its onClick simply calls that
      // callback, and the semantics tag marks the button.
      explainerOnClick?.let {
        TertiaryButton(
          modifier = Modifier.semantics(properties = BasicTutorialBodyReadMoreTag),
          buttonText = stringResource(R.string.general_learn_more),
          buttonTextAlign = TextAlign.Start,
          debouncer = debouncer,
          onClick = { it() },
        )
      }
    }
  }

  /**
   * Screen Template for Ordered List View
   */
  @Composable
  internal fun OrderedListTutorialBody(
    title: String,
    orderedListDesc: Array<String>,
    subDescription: String,
  ) {
    val spacing = MaterialTheme.spacing
    val colors = MaterialTheme.colors
    val extra = MaterialTheme.extraColors
    val typography = MaterialTheme.typography
    with(spacing) {
      Text(
        text = title,
        color = colors.onSurface,
        style = typography.h2,
      )
      Spacer(Modifier.height(spacing03))
      // Each row merges into one accessibility node. For index 0 with the item "Scan", the screen
      // reader hears "1. Scan", while the two inner Texts clear their own semantics so nothing is
      // read twice.
      orderedListDesc.forEachIndexed { index, eachItem ->
        Row(
          Modifier
            .fillMaxWidth()
            .semantics(
              mergeDescendants = true,
            ) {
              contentDescription = "${index + 1}. ${orderedListDesc[index]}"
            },
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.Top,
        ) {
          // The 0.05 and 0.95 weights split the row width between the number and the item.
          // Baseline alignment keeps the number level with the first line of the item's text.
          Text(
            modifier =
              Modifier
                .weight(0.05f)
                .alignByBaseline()
                .clearAndSetSemantics { },
            text = "${index + 1}.",
            color = extra.secondaryOnSurface,
            textAlign = TextAlign.End,
            style = typography.body1,
          )
          Text(
            modifier =
              Modifier
                .padding(start = spacing02)
                .weight(0.95f)
                .alignByBaseline()
                .clearAndSetSemantics { },
            text = eachItem,
            color = extra.secondaryOnSurface,
            style = typography.body1,
          )
        }
      }
      Text(
        modifier = Modifier.padding(top = spacing09),
        text = subDescription,
        color = extra.secondaryOnSurface,
        style = typography.body1,
      )
    }
  }

  /**
   * Basic Bottom Sheet View
   */
  @Composable
  internal fun BasicBottomSheetExplainer(
    contentPaddingValues: PaddingValues,
    title: String?,
    description: String?,
  ) {
    // Null title or description is left out. The spacers add the sheet's top and bottom content
    // padding inside the scrolling area, so the content scrolls under those insets instead of
    // being clipped by them.
    Column(
      modifier = Modifier.verticalScroll(ScrollState(0)),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      Spacer(Modifier.height(contentPaddingValues.calculateTopPadding()).fillMaxWidth())
      title?.let {
        Text(
          text = it,
          color = MaterialTheme.colors.onSurface,
          style = MaterialTheme.typography.h2,
        )
      }
      description?.let {
        Text(
          modifier = Modifier.padding(top = MaterialTheme.spacing.spacing03),
          text = it,
          color = MaterialTheme.extraColors.secondaryOnSurface,
          style = MaterialTheme.typography.body1,
        )
      }
      Spacer(Modifier.height(contentPaddingValues.calculateBottomPadding()).fillMaxWidth())
    }
  }

  /**
   * startRegistration runs whether or not the probe below succeeds.
   */
  private fun goToRegistration() {
    viewModel.startRegistration()
    // Building a WebView here is a probe: if the constructor throws, a toast is shown and no
    // navigation happens. On success, the current elapsedRealtime value is passed as the
    // navigation argument.
    runCatching {
      WebView(requireActivity())
    }.onSuccess {
      viewModel.proceedToRegistration()
      bioViewModel.setHostActivityHashcode(requireActivity().hashCode())
      TutorialFragmentDirections.actionTutorialFragmentToObRegistrationFragment(
        SystemClock.elapsedRealtime(),
      ).let {
        findNavController().navigateSafely(it, R.id.tutorialFragment, DialogFactory.defaultNavOptions())
      }
    }.onFailure {
      AppContext.showToast(getString(R.string.webview_unavailable), requireActivity().application, 1)
    }
  }

  override fun onResume() {
    super.onResume()
    // When the counter is above 1, the flag is cleared, so the terms dialog can be shown again on
    // this resume.
    if (app.counter > 1) {
      viewModel.setFlag(false)
    }
    // Runs on every resume while the terms are unaccepted and the flag is false;
    // showTermsAndConditionDialog then sets the flag so that later resumes skip it.
    if (!viewModel.getFlag() && !sharedPreferences.getBoolean("touAccept", false)) {
      goingToRegister = false
      showTermsAndConditionDialog()
    }
  }

  private fun showTermsAndConditionDialog() {
    // The flag is set before showCustomDialog, so it stays true even if that call returns early
    // because showDialog is still null or a dialog is already open.
    viewModel.setFlag(true)

    val title = getString(R.string.terms_of_use)
    val content = getString(R.string.terms_message)
    val positiveText = getString(R.string.general_okay)

    // HTML content lets the terms text carry the hyperlinks that arrive as HYPERLINK clicks; the
    // tag must match the string checked in handleDialogCallback.
    showCustomDialog(
      title,
      content,
      positiveText,
      isHtmlText = true,
      isBackPressDismiss = true,
      ownFragmentTag = "TERMS_AND_PRIVACY_STATEMENT_DIALOG_TAG",
    )
  }

  private fun showDeviceIntegrityCompromisedDialog() {
    // Saves the moment the dialog is shown so that the logged decision carries the time until the
    // user answered.
    viewModel.setTimestamp(SystemClock.elapsedRealtime())
    ErrorReporter.errorDeviceCompatibility("dev_comp_warning", false)

    val title = getString(R.string.device_integrity_title)
    val content = getString(R.string.device_integrity_description)
    val positiveText = getString(R.string.general_proceed)

    showCustomDialog(
      title,
      content,
      positiveText,
      negativeText = getString(R.string.general_cancel),
      ownFragmentTag = "DEVICE_INTEGRITY_DIALOG",
    )
  }

  /**
   * Does nothing when no explainer has been stored.
   */
  internal fun goToExplainerFragment() {
    viewModel.getExplainer()?.let { tutorialCardExplainer ->
      val title = tutorialCardExplainer.title
      val description = tutorialCardExplainer.description
      ExplainerFragmentArgs(
        title = title,
        text = description,
      ).apply {
        NavigationEvent.NavigateTo(
          args = this,
        ).let { navigationEvent ->
          findNavController().navigateTo(navigationEvent)
        }
      }
    }
  }

  override fun openUri(uri: Uri?) {
    // The URI's string form is passed as filePath to the in-app web view destination, with
    // JavaScript enabled.
    SimpleWebViewFragmentArgs(
      filePath = uri.toString(),
      enableJs = true,
    ).let {
      findNavController().navigateTo(NavigationEvent.NavigateTo(args = it))
    }
  }

  /**
   * Clicks are routed first by click type and then by dialog tag; tags not listed here are
   * ignored.
   */
  internal fun handleDialogCallback(
    ownFragmentTag: String,
    clickType: PopUpClickType,
  ) {
    when (clickType) {
      is PopUpClickType.POSITIVE -> {
        when (ownFragmentTag) {
          "TERMS_AND_PRIVACY_STATEMENT_DIALOG_TAG" -> {
            // apply() updates the in-memory preferences at once, so the re-run of
            // checksBeforeRegistration below already sees touAccept as true and moves on to the
            // integrity check.
            editor.putBoolean("touAccept", true).apply()

            if (goingToRegister) {
              checksBeforeRegistration()
            }
          }
          "DEVICE_INTEGRITY_DIALOG" -> {
            // The elapsed time is in milliseconds. For example, a dialog shown at 10,000 and
            // accepted at 13,500 logs true with 3,500. Accepting goes straight to registration,
            // skipping the other checks.
            viewModel.logDeviceIntegrityDecision(
              true,
              SystemClock.elapsedRealtime() - viewModel.getTimestamp(),
            )
            goToRegistration()
          }
        }
      }
      is PopUpClickType.NEGATIVE -> {
        when (ownFragmentTag) {
          "DEVICE_INTEGRITY_DIALOG" -> {
            // Cancelling logs false with the elapsed time and stays on the tutorial.
            viewModel.logDeviceIntegrityDecision(
              false,
              SystemClock.elapsedRealtime() - viewModel.getTimestamp(),
            )
          }
        }
      }
      is PopUpClickType.HYPERLINK -> {
        val link = clickType.link
        // The link text is compared with the two string resources; any other link is ignored.
        if (link == getString(R.string.terms_of_use_hyperlink)) {
          onWebLinkClick("https://www.singpass.gov.sg/home/ui/terms-of-use")
        } else if (link == getString(R.string.privacy_statement)) {
          onWebLinkClick("https://www.singpass.gov.sg/home/ui/privacy-statement")
        }
      }
      else -> {
      }
    }
  }

  private fun onWebLinkClick(url: String) {
    // This fragment is passed as the BrowserCallbacks, whose openUri shows a link in the in-app
    // web view fragment.
    HyperlinkHandler.openCustomTab(activity = requireActivity(), url = url, callbacks = this)
  }

  /**
   * Hilt method injection. A null value is allowed, and then checksBeforeRegistration skips the
   * integrity check.
   */
  @Inject
  fun setAppStore(appStore: AppStore?) {
    this.appStore = appStore
  }

  private fun showCustomDialog(
    dialogTitle: String,
    contentText: String,
    positiveText: String,
    negativeText: String? = null,
    isHtmlText: Boolean = false,
    isBackPressDismiss: Boolean = false,
    ownFragmentTag: String,
  ) {
    // Avoid showing multiple dialog
    val showDialog = showDialog ?: return
    // A request made while a dialog is showing is dropped, not queued, so the first dialog's tag
    // decides how the click is handled.
    if (showDialog.value) return

    // These flags are written before the state changes, so they already match the new dialog when
    // showDialog turns true.
    isDialogHtml = isHtmlText
    isDialogBackPressDismiss = isBackPressDismiss

    dialogState?.value =
      DialogState(
        dialogTitle = dialogTitle,
        contentText = contentText,
        positiveText = positiveText,
        negativeText = negativeText,
        dialogTag = ownFragmentTag,
      )
    // Set last, after dialogState holds the new content, so the dialog never opens with the
    // previous text or tag.
    showDialog.value = true
  }

  /**
   * Data class containing tutorial card information
   */
  data class TutorialCardExplainer(
    val title: String,
    val description: String,
  )

  companion object
}
