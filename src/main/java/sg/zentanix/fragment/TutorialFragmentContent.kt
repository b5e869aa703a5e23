/*
 * Renders the tutorial screen in Compose inside a theme built from the hosting MDC theme and a
 * dark-mode flag, with a three-page pager, a modal bottom sheet and a pop-up dialog. State is
 * shared with the fragment by assigning its showDialog and dialogState fields during composition.
 * Callbacks for back presses, page scrolling, dialog buttons and the sheet receive the fragment
 * together with the pager state, coroutine scope or sheet state they need to act on.
 */
package sg.zentanix.fragment

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection

import com.google.accompanist.themeadapter.material.createMdcTheme

import common.ThemeProvider

import sg.zentanix.core.ui.components.ComposableStateCallback
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.ScreenWithBottomSheetPopupDialogWrapper
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.spacing

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
internal fun TutorialFragmentContent(
    initialCardIndex: Int,
    fragment: TutorialFragment
) {
    // Context and layout direction are needed to read the colors, typography and shapes from the
    // MDC theme attributes.
    val context = LocalContext.current
    val layoutDirection = LocalLayoutDirection.current
    // Material colors, typography and shapes are taken from the hosting MDC theme
    val (colors, typography, shapes) = createMdcTheme(
        context = context,
        layoutDirection = layoutDirection
    )
    SpmCdiThemeFromMdcAdapter(
        ThemeProvider.isDarkTheme(context),
        colors = colors,
        typography = typography,
        shapes = shapes
    ) {
        val spacing = MaterialTheme.spacing
        // The page count is fixed at three, and initialCardIndex is only read when the state is
        // first remembered, so a later change to that argument does not move the pager.
        val pagerState = rememberPagerState(initialCardIndex) { 3 }
        val coroutineScope = rememberCoroutineScope()
        // The sheet starts hidden and every show or hide animates over 500 ms.
        val bottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            animationSpec = tween(durationMillis = 500)
        )

        // rememberSaveable keeps the open flag across configuration changes, and the fragment's
        // field is reassigned to that same remembered state on each recomposition.
        fragment.showDialog = rememberSaveable { mutableStateOf(false) }
        fragment.showDialog?.let { dialog ->
            fragment.dialogState = rememberDialogState(dialog)
            // Title, body and button labels come from the remembered dialog state, while whether
            // the dialog appears is decided by the show flag passed in.
            fragment.dialogState?.let { state ->
                TitleTextPopUpDialog(
                    title = state.value.dialogTitle,
                    bodyText = state.value.contentText,
                    isHtmlText = fragment.isDialogHtml,
                    show = dialog,
                    positiveButton = state.value.positiveText,
                    negativeButton = state.value.negativeText,
                    dismissOnBackPress = fragment.isDialogBackPressDismiss,
                    debouncer = fragment.debouncer,
                    onButtonClick = TutorialDialogClickCallback(state, fragment)
                )
            }
        }

        // Because enabled is fixed to true, every back press while this screen is composed goes to
        // the tutorial callback rather than the default handling.
        BackHandler(
            enabled = true,
            TutorialBackPressClick(fragment, coroutineScope, pagerState)
        )

        // Read from the view model on each recomposition; the alpha then animates between 0 and 1
        // so the arrow fades in and out instead of jumping.
        val leftArrowVisible = fragment.viewModel.isLeftArrowVisible()

        val leftArrowAnimateAlpha = animateFloatAsState(
            targetValue = if (leftArrowVisible) 1f else 0f
        )

        // Watches the pager's scroll-in-progress flag, with false as the second argument, and
        // passes it to a callback built from the pager state and fragment.
        ComposableStateCallback(
            state = pagerState.isScrollInProgress,
            false,
            callback = TutorialPageSeenAction(pagerState, fragment)
        )
        // The sticky sheet content and the sheet body come from objects that return lambdas, which
        // are invoked at once with the sheet's receiver scope and, for the body, its padding
        // values.
        LargeScreenSupport(
            content = {
                ScreenWithBottomSheetPopupDialogWrapper(
                    bottomSheetState = bottomSheetState,
                    mainContent = {
                        TutorialPagerContent(
                            pagerState,
                            spacing,
                            fragment,
                            leftArrowAnimateAlpha,
                            coroutineScope
                        )
                    },
                    bottomSheetStickyContent = { TutorialSheetButton(fragment, coroutineScope, bottomSheetState)(this) },
                    bottomSheetContent = { paddingValues -> TutorialBottomSheetContent(fragment)(this, paddingValues) }
                )
            }
        )
    }
}
