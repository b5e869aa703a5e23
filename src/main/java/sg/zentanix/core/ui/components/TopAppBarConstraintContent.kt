/*
 * Lays out a top app bar's three slots inside a ConstraintLayoutScope. It first picks two vertical
 * guidelines from the search mode, the title flags and the menu item count. It then constrains a
 * back icon box, an optional search or title box and a menu box against those guidelines. Each
 * constraint object is remembered, keyed on the guidelines it uses. The back icon and title fade
 * with their State values, while the search field shows for as long as search mode is on.
 */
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
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * The top bar's content inside CustomTopAppBar's ConstraintLayout: two vertical guidelines split the
 * bar into the back icon slot, the title or search field, and the menu.
 */
@Composable
internal fun ConstraintLayoutScope.topAppBarConstraintContent(
    searchMode: Boolean,
    menuItems: List<MenuItem>,
    topAppBarTitleNeeded: Boolean,
    topAppBarTitleCentered: Boolean,
    showTopAppBarBackIcon: State<Boolean>,
    @StringRes
    topAppBarBackIconContentDesc: Int,
    @DrawableRes
    topAppBarBackIcon: Int,
    debouncer: DebouncedClickCallback,
    topAppBarBackIconClick: (() -> Unit)?,
    searchTextField: MutableState<String>,
    onSearch: ((String) -> Unit)?,
    topAppBarTitle: State<String?>,
    basePadding: Dp,
    menuItemClick: ((MenuItem) -> Unit)?,
) {
    // Vertical guidelines: the first bounds the back icon, the second bounds the menu
    val (topAppBarTitleAnchor, menuAnchor) =
        if (searchMode) {
            // Search mode always starts the field 48dp in, and only the end moves. With no items
            // it reaches the bar's end, with one it stops 48dp short, and with more it stops at a
            // quarter of the width from the end. For example, a 400dp bar with three items gives a
            // field from 48dp to 300dp.
            when (menuItems.size) {
                0 ->
                    createGuidelineFromStart(48.dp) to createGuidelineFromEnd(0f)
                1 ->
                    createGuidelineFromStart(48.dp) to
                        createGuidelineFromEnd(48.dp)
                else ->
                    createGuidelineFromStart(48.dp) to
                        createGuidelineFromEnd(0.25f)
            }
        } else if (topAppBarTitleNeeded) {
            // A centered title with two or more items uses quarter guidelines on both sides, so
            // the span stays symmetric. On a 400dp bar the span runs from 100dp to 300dp.
            if (topAppBarTitleCentered) {
                when (menuItems.size) {
                    0, 1 ->
                        createGuidelineFromStart(48.dp) to
                            createGuidelineFromEnd(48.dp)
                    else ->
                        createGuidelineFromStart(.25f) to
                            createGuidelineFromEnd(.25f)
                }
            } else {
                // A start-aligned title keeps the 48dp start whatever the item count, and only the
                // end guideline moves.
                when (menuItems.size) {
                    0, 1 ->
                        createGuidelineFromStart(48.dp) to
                            createGuidelineFromEnd(48.dp)
                    else ->
                        createGuidelineFromStart(48.dp) to
                            createGuidelineFromEnd(0.25f)
                }
            }
        } else {
            // With neither a title nor search, the menu may use the right half of the bar.
            createGuidelineFromStart(48.dp) to createGuidelineFromEnd(.5f)
        }
    // The three refs are destructured in order: back icon, middle slot, menu.
    val (
        topAppBarBackRefs,
        topAppBarSearchOrTitleRefs,
        topAppBarMenuRefs) =
        createRefs()
    // The constraint object is rebuilt only when its guideline key compares unequal across
    // recompositions.
    val backConstraint = remember(topAppBarTitleAnchor) { BackIconConstraints(topAppBarTitleAnchor) }
    Box(
        modifier = Modifier.constrainAs(topAppBarBackRefs, backConstraint),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The box is always constrained, so only its content fades in and out as the State
        // changes.
        AnimatedVisibility(
            visible = showTopAppBarBackIcon.value,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            TopAppBarBackIconContent(topAppBarBackIconContentDesc, topAppBarBackIcon, debouncer, topAppBarBackIconClick)
        }
    }
    // With neither search nor a title, no middle box is composed and topAppBarSearchOrTitleRefs
    // goes unused.
    if (searchMode) {
        val searchFieldConstraint =
            remember(topAppBarTitleAnchor, menuAnchor) { BackIconAndMenuItemsConstraints(topAppBarTitleAnchor, menuAnchor) }
        Box(
            modifier = Modifier.constrainAs(topAppBarSearchOrTitleRefs, searchFieldConstraint),
            contentAlignment = Alignment.CenterStart,
        ) {
            // Visibility is constant here, so the field disappears only when searchMode turns
            // false and this branch leaves composition.
            AnimatedVisibility(
                visible = true,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                SearchTopAppBarContent(searchTextField, onSearch)
            }
        }
    } else if (topAppBarTitleNeeded) {
        val titleTextConstraint =
            remember(topAppBarTitleAnchor, menuAnchor) { BackIconAndMenuItemsSpanConstraints(topAppBarTitleAnchor, menuAnchor) }
        Box(
            modifier = Modifier.constrainAs(topAppBarSearchOrTitleRefs, titleTextConstraint),
            contentAlignment = if (topAppBarTitleCentered) Alignment.Center else Alignment.CenterStart,
        ) {
            // The title hides while the State holds null. TopAppBarTitle gets the State itself
            // rather than its value.
            AnimatedVisibility(
                visible = topAppBarTitle.value != null,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                TopAppBarTitle(topAppBarTitle, basePadding)
            }
        }
    }
    // The menu box is composed even when menuItems is empty, so MenuItemsVisibilityContent decides
    // what an empty list shows.
    val menuConstraint = remember(menuAnchor) { MenuItemsConstraints(menuAnchor) }
    BoxWithConstraints(
        modifier =
            Modifier
                .constrainAs(topAppBarMenuRefs, menuConstraint),
        contentAlignment = Alignment.CenterEnd,
    ) {
        MenuItemsVisibilityContent(menuItems, debouncer, menuItemClick)
    }
}
