/*
 * Hosts a wallet balance screen, built with Compose, inside a fragment that requires local
 * authentication. Authentication callbacks from the base class drive the view model. An
 * authenticated state starts a balance fetch only while the UI is still Loading. A lost
 * authentication leaves the screen and resets the state to Loading. The composition reads the view
 * model's UI state and shows either a loading screen or the balance list, while Maintenance and
 * Failure states open a single pop-up dialog whose button clicks are routed back by tag to either
 * retry or leave.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.accompanist.themeadapter.material.createMdcTheme
import dagger.hilt.android.AndroidEntryPoint
import o.LocalAuthManager
import common.ThemeProvider
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.res.colorResource
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.core.ui.components.screens.IndeterminateLoadingScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.model.GovWalletException
import sg.zentanix.model.GovWalletUiState
import sg.zentanix.viewModel.GovWalletViewModel
import o.AppResources

@AndroidEntryPoint
class GovWalletFragment : Hilt_GovWalletFragment() {

  private val viewModel by viewModels<GovWalletViewModel>()

  /**
   * Both dialog fields are assigned only during composition, so they stay null until setContent
   * first runs; while null, the safe calls in showCustomDialog make it return without showing
   * anything.
   */
  private var showDialog: MutableState<Boolean>? = null
  private var dialogState: MutableState<DialogState>? = null

  override val fragmentId: Int
    get() = AppResources.NavIds.govWalletFragment
  override val currentFeature: LocalAuthManager.Feature
    get() = LocalAuthManager.Feature.GOV_WALLET

  /**
   * Pops the wallet destination inclusively only when it is the current destination, then resets
   * so that a later authenticated state fetches again.
   */
  override fun notAuthenticatedState() {
    findNavController().currentDestination?.let { dest ->
      if (dest.id == AppResources.NavIds.govWalletDestination) {
        findNavController().popBackStack(AppResources.NavIds.govWalletDestination, true)
      }
    }
    viewModel.resetToLoading()
  }

  override fun authenticatedState() {
    // Fetches only from Loading, so a repeated authenticated callback leaves a Success, Failure or
    // Maintenance state untouched.
    if (viewModel.getUiState() is GovWalletUiState.Loading) {
      viewModel.fetchBalanceList()
    }
  }

  override fun authenticationFailedState() {
    findNavController().popBackStack()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Logs which screen led here; any other previous destination, or having no previous back stack
    // entry, logs nothing.
    findNavController().previousBackStackEntry?.destination?.id?.let { prevId ->
      when (prevId) {
        AppResources.NavIds.dashboardFragment -> viewModel.logEvent("gov_wallet_entry_dashboard")
        AppResources.NavIds.profileFragment -> viewModel.logEvent("gov_wallet_entry_profile")
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) = ComposeView(requireContext()).apply {

    // Ties the composition to the view's lifecycle, so the remembered dialog states are created
    // again for each new view.
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

    setContent {
      val context = LocalContext.current
      val (colors, typography, shapes) = createMdcTheme(context, LocalLayoutDirection.current)

      SpmCdiThemeFromMdcAdapter(
        ThemeProvider.isDarkTheme(context),
        colors = colors,
        typography = typography,
        shapes = shapes
      ) {

        // rememberSaveable keeps the open/closed flag across configuration changes. The field is
        // reassigned on each recomposition, but it always gets the same remembered instance.
        showDialog = rememberSaveable { mutableStateOf(false) }
        showDialog?.let { state ->
          dialogState = rememberDialogState(state)
          dialogState?.let { dialog ->
            TitleTextPopUpDialog(
              title = dialog.value.dialogTitle,
              bodyText = dialog.value.contentText,
              show = state,
              positiveButton = dialog.value.positiveText,
              negativeButton = dialog.value.negativeText,
              debouncer = debouncer,
              dismissOnClickOutside = dialog.value.dismissOnClickOutside,
              onButtonClick = { handleDialogClick(dialog.value.dialogTag, it) }
            )
          }
        }

        // onMaintenance and onError are called directly during composition, so they can run again
        // on every recomposition. The early return in showCustomDialog stops a second dialog from
        // replacing one that is already open.
        val uiState = viewModel.getUiState()
        if (uiState is GovWalletUiState.Maintenance) onMaintenance()
        else if (uiState is GovWalletUiState.Failure) onError(uiState.exception)

        LargeScreenSupport {
          // Failure and Maintenance fall into the empty branch, so the content area behind the
          // dialog stays blank.
          AnimatedContent(
            targetState = uiState,
            transitionSpec = { fadeIn() togetherWith fadeOut() }
          ) { state: GovWalletUiState ->
            when (state) {
              is GovWalletUiState.Loading -> {
                IndeterminateLoadingScreen(
                  modifier = Modifier.fillMaxSize(),
                  drawableResId = R.drawable.wallet_loading_image,
                  loadingTextColor = colorResource(AppResources.ColorIds.loadingColor),
                  drawableSize = dimensionResource(R.dimen.loadingSize),
                  loadingText = stringResource(AppResources.StringIds.loadingMessage)
                )
              }

              is GovWalletUiState.Success -> {
                // Retrying from inside the screen uses the same fetchBalanceList path as the
                // dialog's positive button.
                GovWalletScreen(
                  debouncer = debouncer,
                  balanceList = state.balanceList,
                  onBackPressed = { findNavController().popBackStack() },
                  fetchBalanceList = viewModel::fetchBalanceList,
                  logEvent = viewModel::logEvent,
                )
              }

              else -> {}
            }
          }
        }
      }
    }
  }

  private fun showCustomDialog(
    title: String,
    message: String,
    positiveText: String,
    negativeText: String? = null,
    extraText: String? = null,
    dismissOnClickOutside: Boolean = false,
    dialogTag: String
  ) {
    // Continues only when the flag exists and is false. Before composition the flag is null, and
    // null != false is true, so the method returns; an open dialog (value true) returns the same
    // way.
    if (showDialog?.value != false) return

    val newDialog = DialogState(title, message, positiveText, negativeText, extraText, dismissOnClickOutside, dialogTag)
    // The tag stored here is the value handleDialogClick later switches on when a button is
    // pressed.
    dialogState?.value = newDialog
    showDialog?.value = true
  }

  internal fun onMaintenance() {
    showCustomDialog(
      title = getString(AppResources.StringIds.maintenanceTitle),
      message = getString(AppResources.StringIds.maintenanceMessage),
      positiveText = getString(AppResources.StringIds.maintenanceButton),
      dialogTag = "MAINTENANCE"
    )
  }

  /**
   * NoNetworkException opens the network dialog, GovWalletException shows its own code, and any
   * other exception falls back to a fixed code.
   */
  internal fun onError(exception: Exception) {
    when (exception) {
      is NoNetworkException ->
        showNoNetworkDialog()

      is GovWalletException ->
        showErrorDialog(exception.code)

      else ->
        showErrorDialog("885-B001")
    }
  }

  private fun showNoNetworkDialog() {
    showCustomDialog(
      title = getString(AppResources.StringIds.noNetworkTitle),
      message = getString(AppResources.StringIds.noNetworkMessage),
      positiveText = getString(AppResources.StringIds.retryButton),
      negativeText = getString(AppResources.StringIds.cancelButton),
      dialogTag = "NO_NETWORK"
    )
  }

  /**
   * The code is passed as a format argument into the error message; both buttons lead to
   * handleDialogClick under the ERROR tag.
   */
  private fun showErrorDialog(code: String) {
    showCustomDialog(
      title = getString(AppResources.StringIds.errorTitle),
      message = getString(AppResources.StringIds.errorMessage, code),
      positiveText = getString(AppResources.StringIds.retryButton),
      negativeText = getString(AppResources.StringIds.cancelButton),
      dialogTag = "ERROR"
    )
  }

  /**
   * The tag comes from the dialog state that is current at click time. A null or unknown tag does
   * nothing.
   */
  private fun handleDialogClick(dialogTag: String?, clickType: PopUpClickType) {
    when (dialogTag) {
      "MAINTENANCE" -> {
        // A maintenance dialog leaves the screen whichever button is pressed, after resetting to
        // Loading.
        viewModel.resetToLoading()
        findNavController().popBackStack()
      }

      "ERROR", "NO_NETWORK" -> {
        // Positive retries the fetch while staying on the screen; negative resets to Loading and
        // leaves; any other click type, such as one without a button, does nothing.
        when (clickType) {
          is PopUpClickType.POSITIVE -> viewModel.fetchBalanceList()
          is PopUpClickType.NEGATIVE -> {
            viewModel.resetToLoading()
            findNavController().popBackStack()
          }
          else -> {}
        }
      }
    }
  }

  companion object
}
