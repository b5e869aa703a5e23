package sg.zentanix.core.ui.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import o.ConstraintLayoutScope

class TopAppBarConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val searchMode: Boolean,
    private val menuItems: List<*>,
    private val topAppBarTitleNeeded: Boolean,
    private val topAppBarTitleCentered: Boolean,
    private val showTopAppBarBackIcon: androidx.compose.runtime.State<Boolean>,
    @param:StringRes
    private val topAppBarBackIconContentDesc: Int,
    @param:DrawableRes
    private val topAppBarBackIcon: Int,
    private val debouncer: DebouncedClickCallback,
    private val topAppBarBackIconClick: () -> Unit,
    private val searchTextField: MutableState<TextFieldValue>,
    private val onSearch: (String) -> Unit,
    private val topAppBarTitle: androidx.compose.runtime.State<String?>,
    private val basePadding: Float,
    private val menuItemClick: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Taken before reset() so the hash after rebuilding guidelines can be compared with the
        // previous pass.
        val currentHelpersHashCode = scope.helpersHashCode
        // Clears the helpers from the last composition; without this, every recomposition would
        // add another pair of guidelines.
        scope.reset()
        // Vertical guidelines: the first bounds the back icon, the second bounds the menu
        val (topAppBarTitleAnchor, menuAnchor) =
            if (searchMode) {
                // Float guidelines are fractions of the width. 0f puts the menu guideline on the
                // end edge, so the menu gets no space. 0.25f on a 400dp bar leaves the menu 100dp.
                when (menuItems.size) {
                    0 ->
                        scope.createGuidelineFromStart(48.dp) to scope.createGuidelineFromEnd(0f)
                    1 ->
                        scope.createGuidelineFromStart(48.dp) to
                            scope.createGuidelineFromEnd(48.dp)
                    else ->
                        scope.createGuidelineFromStart(48.dp) to
                            scope.createGuidelineFromEnd(0.25f)
                }
            } else if (topAppBarTitleNeeded) {
                // With two or more items, both guidelines sit at 25% so the title stays centred
                // between equal margins.
                if (topAppBarTitleCentered) {
                    when (menuItems.size) {
                        // Zero or one item still reserves a 48dp slot at each end, matching the
                        // back icon slot.
                        0, 1 ->
                            scope.createGuidelineFromStart(48.dp) to
                                scope.createGuidelineFromEnd(48.dp)
                        else ->
                            scope.createGuidelineFromStart(.25f) to
                                scope.createGuidelineFromEnd(.25f)
                    }
                } else {
                    when (menuItems.size) {
                        0, 1 ->
                            scope.createGuidelineFromStart(48.dp) to
                                scope.createGuidelineFromEnd(48.dp)
                        else ->
                            scope.createGuidelineFromStart(48.dp) to
                                scope.createGuidelineFromEnd(0.25f)
                    }
                }
            } else {
                // With no title or search field, the menu may take half the width.
                scope.createGuidelineFromStart(48.dp) to scope.createGuidelineFromEnd(.5f)
            }
        val (
            topAppBarBackRefs,
            topAppBarSearchOrTitleRefs,
            topAppBarMenuRefs) =
            scope.createRefs()
        // Keyed on the guideline so the constraint block is rebuilt only when the anchor changes.
        val backConstraint = remember(topAppBarTitleAnchor) { startAnchorConstraint(topAppBarTitleAnchor) }
        Box(
            modifier = with(scope) { Modifier.constrainAs(topAppBarBackRefs, backConstraint) },
            contentAlignment = Alignment.CenterStart,
        ) {
            AnimatedVisibility(
                visible = showTopAppBarBackIcon.value,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                backIconContent(topAppBarBackIconContentDesc, topAppBarBackIcon, debouncer, topAppBarBackIconClick)
            }
        }
        if (searchMode) {
            val searchFieldConstraint =
                remember(topAppBarTitleAnchor, menuAnchor) { searchConstraint(topAppBarTitleAnchor, menuAnchor) }
            Box(
                modifier = with(scope) { Modifier.constrainAs(topAppBarSearchOrTitleRefs, searchFieldConstraint) },
                contentAlignment = Alignment.CenterStart,
            ) {
                AnimatedVisibility(
                    visible = true,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    searchFieldContent(searchTextField, onSearch)
                }
            }
        } else if (topAppBarTitleNeeded) {
            val titleTextConstraint =
                remember(topAppBarTitleAnchor, menuAnchor) { titleConstraint(topAppBarTitleAnchor, menuAnchor) }
            Box(
                modifier = with(scope) { Modifier.constrainAs(topAppBarSearchOrTitleRefs, titleTextConstraint) },
                contentAlignment = if (topAppBarTitleCentered) Alignment.Center else Alignment.CenterStart,
            ) {
                AnimatedVisibility(
                    visible = topAppBarTitle.value != null,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    titleContent(topAppBarTitle, basePadding)
                }
            }
        }
        val menuConstraint = remember(menuAnchor) { endConstraint(menuAnchor) }
        BoxWithConstraints(
            modifier =
                with(scope) {
                    Modifier
                        .constrainAs(topAppBarMenuRefs, menuConstraint)
                },
            contentAlignment = Alignment.CenterEnd,
        ) {
            menuContent(menuItems, debouncer, menuItemClick)
        }
        // Notify only when the helpers actually differ, such as after a mode or menu-size change.
        // This avoids a callback on every recomposition.
        if (scope.helpersHashCode != currentHelpersHashCode) {
            onHelpersChanged()
        }
    }
}
