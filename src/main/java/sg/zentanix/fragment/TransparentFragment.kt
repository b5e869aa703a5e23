/*
 * Hosts a full-screen Compose dialog inside an otherwise empty fragment and finishes the hosting
 * activity once that dialog is dismissed or answered. The navigation arguments choose between a
 * generic title/text dialog and a radio-button dialog built from a string-array resource. A
 * LaunchedEffect copies the argument values into the shared showDialog and dialogState holders
 * through showCustomDialog. The dialog then renders from those holders. Button clicks on the
 * generic dialog go to handleDialogCallback, which picks an action from the dialog's tag.
 * Hyperlinks go through HyperlinkHandler and come back to openUri, which navigates to an in-app
 * web view.
 */
package sg.zentanix.fragment

import androidx.activity.compose.BackHandler
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringArrayResource
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.accompanist.themeadapter.material.createMdcTheme
import javax.inject.Inject
import o.AppConstants.FragmentTag
import app.NdiApplication as AppContext
import o.AppResources
import o.AppStore
import common.CustomTabActivityHelper.BrowserCallbacks
import common.HyperlinkHandler
import timber.log.Timber
import common.NavigationDispatcher
import common.NavigationEvent
import resources.ResourceIds
import common.ThemeProvider
import sg.zentanix.core.ui.components.CheckBoxPopUpDialogType
import sg.zentanix.core.ui.components.CheckBoxPopUpResultType
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.core.ui.components.RadioBtnCheckBoxDialogItem
import sg.zentanix.core.ui.components.RadioButtonCheckBoxPopUpDialog
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments

/**
 * Implements BrowserCallbacks so that the custom-tab fallback in dynamicHyperlinkClick can hand
 * this fragment over as its callbacks.
 */
class TransparentFragment : Hilt_TransparentFragment(), BrowserCallbacks {
    /**
     * State for Compose Dialog.
     */
    private var showDialog: MutableState<Boolean>? = null

    /**
     * State for DialogParams. Stores values of the dialog to be displayed
     */
    private var dialogState: MutableState<DialogState>? = null

    /**
     * Stores the maintenance id that is shown.
     */
    private var maintenanceId: MutableState<String>? = null

    /**
     * Filled by the injected setter below. Every use goes through a safe call, so while it is null
     * the store simply is not opened.
     */
    private var appStore: AppStore? = null

    private var purposeString: String? = null

    /**
     * navCompCustomDialogParcelable selects the dialog type and carries its texts. maintenanceId
     * is the last fallback used by handleMaintenanceDismissal.
     */
    private val args: TransparentFragmentArgs by navArgs()

    /**
     * Holds the app-wide flags that the dialog actions set: isMaintenanceShown,
     * isOptionalUpdateShown and isAppAlreadySideLoaded.
     */
    @Inject
    lateinit var app: AppContext

    @Inject
    fun setAppStore(appStore: AppStore) {
        this.appStore = appStore
    }


    override val fragmentId: Int
        get() = AppResources.NavIds.TRANSPARENT_FRAGMENT

    /**
     * The state fields above stay null until setContent first composes. They are then reassigned
     * on each recomposition, so code outside the composition must tolerate them being null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val navCompCustomDialogParcelable = args.navCompCustomDialogParcelable

        purposeString = requireActivity().intent.getStringExtra("INTENT_LAUNCH_PURPOSE")
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(
                strategy = ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                val localContext = LocalContext.current
                val localLayoutDirection = LocalLayoutDirection.current
                // Maps the View-based Material theme of the current context into Compose colors,
                // typography and shapes, so the dialog matches the rest of the app.
                val (colors, typography, shapes) = createMdcTheme(
                    context = localContext,
                    layoutDirection = localLayoutDirection
                )
                SpmCdiThemeFromMdcAdapter(
                    darkTheme = ThemeProvider.isDarkTheme(localContext),
                    colors = colors,
                    typography = typography,
                    shapes = shapes
                ) {
                    // Keeping the value of maintenanceId once opened
                    maintenanceId = rememberSaveable { mutableStateOf(args.maintenanceId) }

                    // Custom Dialog
                    val isDialogHtml = rememberSaveable { mutableStateOf(false) }
                    // These three states hold only the generic dialog's extras. The LaunchedEffect
                    // fills them before it calls showCustomDialog.
                    val dialogBackPressState = rememberSaveable { mutableStateOf(false) }
                    // Holds the checkbox prompt text and its initial checked value. It stays null
                    // when the arguments carry no prompt, and then no checkbox is shown.
                    val dialogCheckBoxState = rememberSaveable { mutableStateOf<Pair<String, Boolean>?>(null) }

                    // Custom Dialog Compose
                    showDialog = rememberSaveable { mutableStateOf(false) }
                    showDialog?.let { showDialog ->
                        dialogState = rememberDialogState(showDialog)
                        dialogState?.let { ds ->
                            when (navCompCustomDialogParcelable) {
                                is NavComponentCustomDialogFragmentArguments.GenericDialog -> {
                                    // Title, body and button texts come from ds.value, which
                                    // showCustomDialog fills. The HTML, back-press and checkbox
                                    // settings come from the local states above.
                                    TitleTextPopUpDialog(
                                        title = ds.value.dialogTitle,
                                        bodyText = ds.value.contentText,
                                        isHtmlText = isDialogHtml.value,
                                        show = showDialog,
                                        positiveButton = ds.value.positiveText,
                                        negativeButton = ds.value.negativeText,
                                        checkBoxTextState = dialogCheckBoxState.value,
                                        dismissOnBackPress = dialogBackPressState.value,
                                        debouncer = debouncer
                                    ) {
                                        // Every click result on the generic dialog is routed by
                                        // the tag that showCustomDialog stored. A null
                                        // ownFragmentTag is stored as an empty tag.
                                        handleDialogCallback(ds.value.dialogTag, it)
                                    }
                                }
                                is NavComponentCustomDialogFragmentArguments.RadioButtonDialog -> {
                                    // Items come from the string-array resource in the arguments,
                                    // with the first item preselected. The negative button only
                                    // hides the dialog, and the LaunchedEffect below then closes
                                    // the activity.
                                    RadioButtonCheckBoxPopUpDialog(
                                        title = ds.value.dialogTitle ?: "",
                                        checkBoxPopUpDialogType = CheckBoxPopUpDialogType.SINGLE_CHOICE_RADIO(
                                            negativeButton = ds.value.negativeText,
                                        ){ showDialog.value = false },
                                        radioBtnCheckBoxes = createRadioButtonItemList(stringArrayResource(id = navCompCustomDialogParcelable.stringArray)),
                                        show = showDialog,
                                        dismissOnBackPress = dialogBackPressState.value,
                                        dismissOnClickOutside = ds.value.dismissOnClickOutside,
                                        debouncer = debouncer
                                    ){ popUpResultType ->
                                        when(popUpResultType) {
                                            is CheckBoxPopUpResultType.SINGLE_CHOICE_DISMISS -> {
                                                // Only a SINGLE_CHOICE_DISMISS result is acted on:
                                                // it logs the result and closes. Every other result
                                                // type is ignored here.
                                                Timber.d(
                                                    "Debug -- %s (info) -- %s",
                                                    "RadioButtonCheckBoxPopUpDialog",
                                                    "Selected radio button text: $popUpResultType")

                                                closeTransparentFragment()
                                            }
                                            else -> {}
                                        }
                                    }
                                }
                                else -> {}
                            }
                        }
                    }

                    // No action on back press
                    BackHandler {}

                    // This effect is keyed on the visibility flag, so it runs on first composition
                    // and again every time the dialog is shown or hidden. A dialog once shown and
                    // then dismissed leaves this screen with nothing to show, so it closes.
                    val dialogShown = rememberSaveable { mutableStateOf(false) }
                    LaunchedEffect(key1 = showDialog?.value) {
                        if (showDialog?.value == true) {
                            // Records that the dialog has been visible at least once. This is what
                            // lets a later false value close the screen instead of reopening the
                            // dialog.
                            dialogShown.value = true
                        } else if (dialogShown.value) {
                            // Returns right after finishing, so the dialog is not configured again
                            // for an activity that is closing.
                            closeTransparentFragment()
                            return@LaunchedEffect
                        }
                        // Trace of the first composition: showDialog is false and dialogShown is
                        // false. The code reaches here and showCustomDialog sets showDialog to
                        // true. That re-keys the effect, which marks dialogShown and reconfigures,
                        // but showCustomDialog then returns early because the dialog is already
                        // shown.
                        Timber.d("Triggered LaunchedEffect")
                        if (navCompCustomDialogParcelable is NavComponentCustomDialogFragmentArguments.GenericDialog) {
                            Timber.d("Triggered LaunchedEffect - ${navCompCustomDialogParcelable.contentText}")
                            isDialogHtml.value = navCompCustomDialogParcelable.isHtmlText
                            dialogBackPressState.value = navCompCustomDialogParcelable.cancelable
                            // Without a prompt, dialogCheckBoxState keeps its previous value,
                            // which starts as null.
                            navCompCustomDialogParcelable.checkBoxPrompt?.let { checkBoxPrompt ->
                                dialogCheckBoxState.value = Pair(first = checkBoxPrompt, second = navCompCustomDialogParcelable.checkBoxInitialChecked)
                            }
                            showCustomDialog(
                                title = navCompCustomDialogParcelable.dialogTitle,
                                content = navCompCustomDialogParcelable.contentText,
                                positiveButtonText = navCompCustomDialogParcelable.positiveText,
                                negativeButtonText = navCompCustomDialogParcelable.negativeText,
                                cancelableOnOutsideTouch = navCompCustomDialogParcelable.cancelableOnOutsideTouch,
                                fragmentTag = navCompCustomDialogParcelable.ownFragmentTag
                            )
                        } else if (navCompCustomDialogParcelable is NavComponentCustomDialogFragmentArguments.RadioButtonDialog) {
                            // The radio dialog has only a negative button, so the content and
                            // positive text are passed as empty strings.
                            dialogBackPressState.value = navCompCustomDialogParcelable.cancelable
                            showCustomDialog(
                                title = navCompCustomDialogParcelable.dialogTitle,
                                content =  "",
                                positiveButtonText = "",
                                negativeButtonText = navCompCustomDialogParcelable.negativeText,
                                cancelableOnOutsideTouch = navCompCustomDialogParcelable.cancelableOnOutsideTouch,
                                fragmentTag = navCompCustomDialogParcelable.ownFragmentTag
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Closes this [TransparentFragment].
     */
    private fun closeTransparentFragment() {
        // Ends the whole hosting activity, not just this fragment, with a fade in place of the
        // default transition.
        requireActivity().apply {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
        }
    }

    /**
     * Handles the maintenance dialog checkbox value accordingly
     */
    private fun handleMaintenanceDismissal(showAgain: Boolean, dismissPermanently: Boolean = false) {
        // The only caller passes false, so this always sets isMaintenanceShown to true.
        app.isMaintenanceShown = !dismissPermanently
        // The state's value is a non-null String, so app.maintenanceInfo.second and then
        // args.maintenanceId are used only if the state has not been created yet.
        val maintenanceId =
            this.maintenanceId?.value ?: app.maintenanceInfo.second ?: args.maintenanceId

        // Ticking the checkbox stores the current maintenance id under this key. Leaving it
        // unticked removes the key.
        if (showAgain) {
            editor.putString("SHOW_MAINTENANCE_SOON_DIALOG", maintenanceId).apply()
        } else {
            editor.remove("SHOW_MAINTENANCE_SOON_DIALOG").apply()
        }
        closeTransparentFragment()
    }

    private fun dynamicHyperlinkClick(link: String) {
        // The fallback passes this fragment as openUri, so a link opened through
        // HyperlinkHandler.openCustomTab comes back to openUri below.
        HyperlinkHandler.handleHyperlink(
            null,
            link,
            requireActivity()
        ) {
            // Runs only through the fallback lambda given to handleHyperlink. Passing this as
            // callbacks sends that path back to openUri.
            HyperlinkHandler.openCustomTab(
                activity = requireActivity(),
                colorRes = ResourceIds.ColorIds.HYPERLINK,
                url = link,
                callbacks = this
            )
        }
    }

    /**
     * Navigates within this fragment's NavController to SimpleWebViewFragment. The URI string is
     * passed as its filePath argument.
     */
    override fun openUri(uri: Uri?) {
        // A null uri is ignored. Any other uri opens in the in-app web view.
        uri?.let {
            val uriString = it.toString()
            val navDirections = SimpleWebViewFragmentArgs(filePath = uriString)
            NavigationDispatcher.dispatch(
                navController = findNavController(),
                event = NavigationEvent.NavigateTo(args = navDirections)
            )
        }

    }

    /**
     * Set values for dialog
     */
    private fun showCustomDialog(title: String?, content: String?, positiveButtonText: String?, negativeButtonText: String?, cancelableOnOutsideTouch: Boolean, fragmentTag: String?) {
        // Does nothing while the dialog is already visible, so repeated effect runs cannot
        // overwrite what is on screen. A null dialogState drops the new parameters, but the dialog
        // is still marked visible.
        showDialog?.let { showDialog ->
            if (!showDialog.value) {
                // Null content and positive text become empty strings, and a null tag becomes an
                // empty tag. The title and negative text keep their nullability.
                val dialogParams = DialogState(title, content ?: "", positiveButtonText ?: "", negativeButtonText, dismissOnClickOutside = cancelableOnOutsideTouch, dialogTag = fragmentTag ?: "")
                dialogState?.let { ds ->
                    ds.value = dialogParams
                }
                // The parameters are written before the visibility flag flips. That way the first
                // frame of the dialog already has the new texts.
                showDialog.value = true
            }
        }
    }

    /**
     * Hyperlink clicks are handled the same way whatever the tag is. Every other click depends on
     * which FragmentTag constant the tag names.
     */
    private fun handleDialogCallback(fragmentTag: String, clickType: PopUpClickType) {
        if (clickType is PopUpClickType.HYPERLINK) {
            dynamicHyperlinkClick(clickType.link)
        } else {
            // valueOf throws IllegalArgumentException for a tag that matches no constant name,
            // including an empty tag.
            when (FragmentTag.valueOf(fragmentTag)) {
                FragmentTag.FRAGMENT_HOST_UPCOMING_MAINTENANCE_TAG -> {
                    if (clickType is PopUpClickType.POSITIVE) {
                        // Only the positive button acts. A null checkboxChecked counts as
                        // unchecked, so the stored maintenance id is removed.
                        handleMaintenanceDismissal(clickType.checkboxChecked == true, false)
                    }
                }
                FragmentTag.FRAGMENT_HOST_OPTIONAL_UPDATE_TAG -> {
                    when (clickType) {
                        is PopUpClickType.POSITIVE -> {
                            // The positive button sets the flag, opens the store listing for this
                            // package, then ends the task so it also leaves recents.
                            app.isOptionalUpdateShown = true
                            requireActivity().apply {
                                appStore?.openAppStore(requireActivity(), requireContext().packageName)
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                                finishAndRemoveTask()
                            }
                        }
                        is PopUpClickType.NEGATIVE -> {
                            // The negative button sets the same flag and ends the task without
                            // opening the store.
                            app.isOptionalUpdateShown = true
                            requireActivity().apply {
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                                finishAndRemoveTask()
                            }
                        }
                        else -> Unit
                    }
                }
                // Only the positive button acts here. Negative and hyperlink results do nothing
                // for this tag.
                FragmentTag.FRAGMENT_HOST_OS_NOT_SUPPORTED_TAG -> {
                    when (clickType) {
                        is PopUpClickType.POSITIVE -> {
                            app.isOptionalUpdateShown = true
                            requireActivity().apply {
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                                finishAndRemoveTask()
                            }
                        }
                        else -> Unit
                    }
                }
                // Both buttons set isAppAlreadySideLoaded and end the task. Here it is the
                // negative button that opens the store.
                FragmentTag.FRAGMENT_HOST_APP_SIDE_LOADED_TAG -> {
                    when (clickType) {
                        is PopUpClickType.POSITIVE -> {
                            app.isAppAlreadySideLoaded = true
                            requireActivity().apply {
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                                finishAndRemoveTask()
                            }
                        }
                        is PopUpClickType.NEGATIVE -> {
                            app.isAppAlreadySideLoaded = true
                            requireActivity().apply {
                                appStore?.openAppStore(requireActivity(), requireContext().packageName)
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                                finishAndRemoveTask()
                            }
                        }
                        else -> Unit
                    }
                }
                else -> Unit
            }
        }

    }

    /**
     * Marks exactly the item whose position equals selectedItemIndex as selected. For example,
     * ["A","B","C"] with the default 0 gives A checked and B and C unchecked. An index outside the
     * array selects nothing, and an empty array yields an empty list.
     */
    private fun createRadioButtonItemList(itemList: Array<String>, selectedItemIndex: Int = 0): MutableList<RadioBtnCheckBoxDialogItem> {
        val itemsInList = mutableListOf<RadioBtnCheckBoxDialogItem>()
        var curItemIndex = 0
        itemList.forEach { item ->
            itemsInList.add(RadioBtnCheckBoxDialogItem(
                itemName = item,
                selectedChecked = selectedItemIndex == curItemIndex,
                enabled = true
            ))
            // The counter moves after each add, so it always matches the position of the next
            // item.
            curItemIndex++
        }
        return itemsInList
    }
}
