/*
 * Renders the screen scaffold and its top app bar, including the action menu that splits menu
 * items between visible icons and an overflow dropdown. BasicScreenScaffold sets the system bar
 * styles when the screen starts, optionally wraps everything in a bottom-sheet wrapper, and
 * delegates to InternalScaffold. InternalScaffold picks either a crossfading contextual/normal top
 * bar or CustomTopAppBar. ComposeMenu measures how many 48dp slots fit in the given width and
 * passes the items to ShownMenuItemRenderer and OverflownMenuItemRenderer. Every menu click goes
 * through the shared DebouncedClickCallback before reaching the caller's menuItemClick.
 */
package sg.zentanix.core.ui.components

import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.FabPosition
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.accompanist.insets.ui.Scaffold
import kotlin.math.roundToInt
import sg.zentanix.sp.R
import common.defaultNavigationBarColor
import common.findActivity
import common.insetModifier
import common.navigationBarInset
import sg.zentanix.core.ui.theme.extraColors

/**
 * Draws one menu icon as an IconButton whose click is handed to debouncer.onClick, which receives
 * a lambda that reports menuItem to menuItemClick. Group entries reuse this button with a click
 * lambda that opens their dropdown instead of reporting the item.
 */
@Composable
internal fun AppBarIconButton(
  menuItem: MenuItem, debouncer: DebouncedClickCallback, menuItemClick: (MenuItem) -> Unit
) {
  // enabled comes straight from the item, so a disabled item ignores taps here as well as being
  // dimmed below.
  IconButton(onClick = { debouncer.onClick { menuItemClick(menuItem) } }, enabled = menuItem.enabled) {
    // A disabled icon is drawn at 0.2 alpha instead of full opacity. The tint is
    // LocalContentColor, so the icon follows whatever contentColor the surrounding TopAppBar
    // provides.
    Icon(
      painter = painterResource(id = menuItem.icon), contentDescription = menuItem.contentDescription,
      modifier = Modifier.size(MenuItem.DEFAULT_SIZE).alpha(if (menuItem.enabled) 1f else 0.2f),
      tint = LocalContentColor.current,
    )
  }
}

/**
 * Draws the items that fit in the bar, in list order, one per iteration. NORMAL items become plain
 * icon buttons. GROUP items become an icon that opens a dropdown of the group's children. The
 * group itself is never passed to menuItemClick here; only its children are.
 */
@Composable
private fun RowScope.ShownMenuItemRenderer(
  menuItems: List<MenuItem>, debouncer: DebouncedClickCallback, menuItemClick: (MenuItem) -> Unit
) = menuItems.forEach { item ->
  when (item) {
    is MenuItem.NORMAL -> AppBarIconButton(item, debouncer, menuItemClick)
    is MenuItem.GROUP -> {
      // The expanded flag is remembered per group at its position in the composition, so each
      // GROUP item in the row has its own open/closed state.
      val expandDropDown = remember { mutableStateOf(false) }
      // Reacts to lifecycle events of the hosting owner; only ON_STOP is handled.
      OnLifecycleEvent { _, event ->
        when (event) {
          // Closing the menu on stop means a remembered expanded=true does not bring the dropdown
          // back when the screen is shown again.
          Event.ON_STOP -> expandDropDown.value = false
          else -> Unit
        }
      }
      // The Box anchors the DropdownMenu to the group's icon, so the popup opens next to that
      // icon.
      Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxHeight()) {
        // This click lambda ignores the item it is given and only opens the dropdown.
        AppBarIconButton(item, debouncer) { expandDropDown.value = true }
        // Tapping outside or pressing back calls onDismissRequest, which clears the same flag the
        // icon sets.
        DropdownMenu(
          expanded = expandDropDown.value, onDismissRequest = { expandDropDown.value = false },
        ) {
          // Each child closes the dropdown before reporting itself, all inside one
          // debouncer.onClick call, so the menu is already closing when the caller handles the
          // click.
          item.menuItems.forEach { i ->
            DropdownMenuItem(
              enabled = i.enabled,
              onClick = { debouncer.onClick { expandDropDown.value = false; menuItemClick(i) } },
            ) {
              // Child rows show icon and title side by side; unlike the bar icons, they are tinted
              // with onSurface because they sit on the popup surface.
              Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.wrapContentSize()) {
                // Same fixed MenuItem.DEFAULT_SIZE as the bar icons, so bar and dropdown icons
                // match in size.
                Icon(
                  modifier = Modifier.size(MenuItem.DEFAULT_SIZE),
                  painter = painterResource(id = i.icon), contentDescription = i.contentDescription,
                  tint = MaterialTheme.colors.onSurface,
                )
                // The title is shown only inside the dropdown; bar icons show no text.
                Text(
                  text = i.title, modifier = Modifier.wrapContentSize(),
                  color = MaterialTheme.colors.onSurface, style = MaterialTheme.typography.caption
                )
              }
            }
          }
        }
      }
    }
  }
}

/**
 * Draws the single overflow button and the dropdown holding every item that did not fit in the
 * bar. NORMAL items are listed directly. GROUP items are flattened inline: a divider, an optional
 * title, then their children. The group itself is never reported.
 */
@Composable
private fun RowScope.OverflownMenuItemRenderer(
  menuItems: List<MenuItem>, debouncer: DebouncedClickCallback, menuItemClick: (MenuItem) -> Unit
) {
  // One expanded flag for the whole overflow menu, shared by every entry below.
  val expandDropDown = remember { mutableStateOf(false) }
  // Same lifecycle handling as the group dropdowns: the menu is collapsed on ON_STOP.
  OnLifecycleEvent { _, event ->
    when (event) {
      // Without this reset, the remembered true value would keep the overflow menu open after the
      // screen restarts.
      Event.ON_STOP -> expandDropDown.value = false
      else -> Unit
    }
  }
  // Anchors the overflow dropdown to the overflow icon.
  Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxHeight()) {
    // The overflow button is built on the spot as a NORMAL item using the ic_overflow drawable,
    // and its click only opens the dropdown. It is never passed to menuItemClick.
    AppBarIconButton(
      menuItem = MenuItem.NORMAL("overflow", "overflow", R.drawable.ic_overflow, View.generateViewId()),
      debouncer = debouncer
    ) { expandDropDown.value = true }
    // Dismissal and every entry's click clear the same expandDropDown flag.
    DropdownMenu(
      expanded = expandDropDown.value, onDismissRequest = { expandDropDown.value = false },
    ) {
      // The index i is used only to decide whether a group gets a leading divider.
      menuItems.forEachIndexed { i, overflownItem ->
        when (overflownItem) {
          is MenuItem.NORMAL -> DropdownMenuItem(
            enabled = overflownItem.enabled,
            onClick = { debouncer.onClick { expandDropDown.value = false; menuItemClick(overflownItem) } },
          ) {
            // NORMAL entries are rendered exactly like group children in ShownMenuItemRenderer:
            // onSurface icon plus caption title.
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.wrapContentSize()) {
              // Icon painter and description come from the overflown item itself.
              Icon(
                modifier = Modifier.size(MenuItem.DEFAULT_SIZE),
                painter = painterResource(id = overflownItem.icon),
                contentDescription = overflownItem.contentDescription, tint = MaterialTheme.colors.onSurface,
              )
              // Caption text with wrapContentSize, so each row is as wide as its content.
              Text(
                text = overflownItem.title, modifier = Modifier.wrapContentSize(),
                color = MaterialTheme.colors.onSurface, style = MaterialTheme.typography.caption
              )
            }
          }
          is MenuItem.GROUP -> {
            // Base padding from resources is applied around the group's heading text.
            val padding = dimensionResource(id = R.dimen.base_padding)
            // The divider separates a group from whatever precedes it. Example: with entries [A,
            // G1, G2], dividers are drawn before G1 and G2 but not before A. A group at index 0
            // gets none.
            if (i != 0) Divider()
            // A blank or empty title skips the heading, so the group's children follow the divider
            // directly.
            if (overflownItem.title.isNotBlank()) Text(
              modifier = Modifier.padding(padding), text = overflownItem.title,
              style = MaterialTheme.typography.subtitle1
            )
            // Children are listed inline in the same dropdown; each closes the whole overflow menu
            // and then reports the child.
            overflownItem.menuItems.forEach { item ->
              DropdownMenuItem(
                enabled = item.enabled,
                onClick = { debouncer.onClick { expandDropDown.value = false; menuItemClick(item) } },
              ) {
                // Row layout matches the other dropdown rows.
                Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.wrapContentSize()) {
                  // Child icon, same size and tint as the NORMAL entries above.
                  Icon(
                    modifier = Modifier.size(MenuItem.DEFAULT_SIZE), painter = painterResource(id = item.icon),
                    contentDescription = item.contentDescription, tint = MaterialTheme.colors.onSurface,
                  )
                  // Child title in caption style.
                  Text(
                    text = item.title, modifier = Modifier.wrapContentSize(),
                    color = MaterialTheme.colors.onSurface, style = MaterialTheme.typography.caption
                  )
                }
              }
            }
          }
        }
      }
    }
  }
}

/**
 * Splits menuItems between visible icons and an overflow menu based on the available width in
 * pixels. Example: at density 2.75, 48dp is 132px, so a width of 400 gives 400/132 = 3 slots. Five
 * items then become 2 shown items (indices 0 and 1) plus the overflow button, with indices 2 to 4
 * in the overflow.
 */
@Composable
internal fun ComposeMenu(
  menuItems: List<MenuItem>, menuItemsAvailableWidth: Int, debouncer: DebouncedClickCallback,
  menuItemClick: (MenuItem) -> Unit
) {
  // A width of -1 is treated as no width and draws nothing.
  if (menuItemsAvailableWidth == -1) return
  // Each slot is treated as 48dp wide, converted to pixels with the current density.
  val sizePx = with(LocalDensity.current) { 48.dp.toPx() }
  // Integer division rounds down, so a partial slot is never used.
  val itemCountPerRow = menuItemsAvailableWidth / sizePx.roundToInt()
  // If not even one 48dp slot fits, no menu is drawn at all, not even an overflow button.
  if (itemCountPerRow <= 0) return
  // Assigned exactly once in each branch below; Kotlin's definite-assignment check enforces this.
  val shownMenuItems: List<MenuItem>
  // Null means everything fits and no overflow button is needed.
  val overflownMenuItems: List<MenuItem>?
  if (menuItems.size <= itemCountPerRow) {
    // When the item count equals the slot count, all items show and no slot is given to an
    // overflow button.
    shownMenuItems = menuItems
    // Null signals the Row below to skip OverflownMenuItemRenderer.
    overflownMenuItems = null
  } else {
    // Keep one slot free for the overflow button
    val indexedValue = menuItems.withIndex()
    // Indices 0 to itemCountPerRow - 2 are shown, i.e. itemCountPerRow - 1 items. With only one
    // slot this keeps nothing, and every item goes to the overflow.
    shownMenuItems = indexedValue.filter { it.index <= itemCountPerRow - 2 }.map { it.value }
    // The complementary filter, so every item lands in exactly one list and order is preserved.
    overflownMenuItems = indexedValue.filter { it.index > itemCountPerRow - 2 }.map { it.value }
  }
  // Arrangement.End pushes the icons to the trailing edge, with the overflow button last.
  Row(
    modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Shown items come first so the overflow button is the rightmost element.
    ShownMenuItemRenderer(shownMenuItems, debouncer, menuItemClick)
    // The isNullOrEmpty check also covers an empty overflow list, which cannot arise from the
    // split above.
    if (!overflownMenuItems.isNullOrEmpty()) OverflownMenuItemRenderer(overflownMenuItems, debouncer, menuItemClick)
  }
}

/**
 * Public entry point for a screen. It applies system bar styling, then builds InternalScaffold,
 * inside the bottom-sheet wrapper when both a sheet state and sheet content are given. All top
 * bar, contextual bar, menu and FAB arguments are passed through unchanged; the bar colors and
 * titles are State objects, so changes to them are picked up when those states are read.
 */
@Composable
fun BasicScreenScaffold(
  scaffoldState: ScaffoldState = rememberScaffoldState(), isPreview: Boolean = false,
  handleStatusbar: Boolean = true, isTabletMode: Boolean = false, debouncer: DebouncedClickCallback,
  topAppBarColor: State<Color> = mutableStateOf(MaterialTheme.colors.background),
  topAppBarContentColor: Color? = null, topAppBarTitleCentered: Boolean = true,
  topAppBarTitle: State<String?> = mutableStateOf(null), topAppBarTitleNeeded: Boolean = true,
  topAppBarElevation: Dp = 0.dp, topAppBarBackIcon: Int = R.drawable.ic_back,
  showTopAppBarBackIcon: State<Boolean> = mutableStateOf(true),
  topAppBarClick: (() -> Unit)? = null, topAppBarBackIconClick: (() -> Unit)? = null,
  topAppBarBackIconContentDesc: Int = R.string.back_content_description,
  menuItems: List<MenuItem> = mutableStateListOf(), menuItemClick: ((MenuItem) -> Unit)? = null,
  searchMode: Boolean = false, onSearch: ((String) -> Unit)? = null,
  searchTextField: MutableState<String> = mutableStateOf(""),
  showTopContextualAppBar: State<Boolean>? = null,
  topContextualAppBarColor: State<Color> = mutableStateOf(MaterialTheme.colors.background),
  topContextualAppBarContentColor: Color? = null, topContextualAppBarTitleCentered: Boolean = true,
  topContextualAppBarTitle: State<String?> = mutableStateOf(null),
  topContextualAppBarTitleNeeded: Boolean = true, topContextualAppBarElevation: Dp = 0.dp,
  topContextualAppBarBackIcon: Int = R.drawable.ic_back,
  showTopContextualAppBarBackIcon: State<Boolean> = mutableStateOf(true),
  topContextualAppBarClick: (() -> Unit)? = null, topContextualAppBarBackIconClick: (() -> Unit)? = null,
  topContextualAppBarBackIconContentDesc: Int = R.string.back_content_description,
  contextualMenuItems: List<MenuItem> = mutableStateListOf(),
  contextualMenuItemClick: ((MenuItem) -> Unit)? = null, statusBarColor: Color? = null,
  lightStatusBarIcons: Boolean? = null, navigationBarColor: Color? = null,
  lightNavigationBarIcons: Boolean? = null, bottomBarPaddingNeeded: Boolean = true,
  bottomSheetState: ModalBottomSheetState? = null,
  bottomSheetContentHeightRange: Pair<Dp, Dp>? = null,
  bottomSheetContent: (@Composable BoxScope.(PaddingValues) -> Unit)? = null,
  bottomSheetStickyContent: (@Composable BoxScope.() -> Unit)? = null,
  bottomSheetStickyAlwaysVisibleState: State<Boolean>? = null,
  floatingActionButton: @Composable () -> Unit = {},
  floatingActionButtonPosition: FabPosition = FabPosition.End, isFloatingActionButtonDocked: Boolean = false,
  content: @Composable (PaddingValues) -> Unit
) {
  // Read here, outside the lifecycle callback, so the detectDarkMode lambdas use the theme of this
  // composition.
  val isLightTheme = MaterialTheme.colors.isLight
  // Unwraps the context to the hosting activity, because enableEdgeToEdge is an activity
  // extension.
  val activity = LocalContext.current.findActivity() as ComponentActivity
  // Previews and callers that pass handleStatusbar = false leave the system bars untouched.
  if (!isPreview && handleStatusbar) {
    // An explicit navigationBarColor wins; otherwise defaultNavigationBarColor() supplies it.
    val navBarColor = navigationBarColor ?: defaultNavigationBarColor()
    // Styling is applied on ON_START, so it is applied again each time the screen becomes visible
    // rather than once per composition.
    OnLifecycleEvent { _, event ->
      when (event) {
        // Both scrims get the same color, so the bar color does not switch between light and dark
        // mode. detectDarkMode returning true makes SystemBarStyle.auto use light icons: an
        // explicit light*Icons flag decides, otherwise a dark theme (isLight false) yields light
        // icons. The status bar defaults to transparent.
        Event.ON_START -> activity.enableEdgeToEdge(
          statusBarStyle = SystemBarStyle.auto(
            lightScrim = statusBarColor?.toArgb() ?: Color.Transparent.toArgb(),
            darkScrim = statusBarColor?.toArgb() ?: Color.Transparent.toArgb(),
            detectDarkMode = { lightStatusBarIcons ?: !isLightTheme }
          ),
          navigationBarStyle = SystemBarStyle.auto(
            lightScrim = navBarColor.toArgb(),
            darkScrim = navBarColor.toArgb(),
            detectDarkMode = { lightNavigationBarIcons ?: !isLightTheme }
          )
        )
        else -> Unit
      }
    }
  }
  // The wrapper is used only when both bottomSheetState and bottomSheetContent are non-null; if
  // either is missing, the sheet arguments are ignored and the plain scaffold is built. Both
  // branches pass the same argument list, so a new InternalScaffold parameter must be added to
  // both calls.
  if (bottomSheetState != null && bottomSheetContent != null) ScreenWithBottomSheetPopupDialogWrapper(
    bottomSheetState, bottomSheetContentHeightRange,
    bottomSheetContent, bottomSheetStickyContent, bottomSheetStickyAlwaysVisibleState,
  ) {
    // The scaffold becomes the wrapper's trailing content, drawn beneath the sheet.
    InternalScaffold(
      scaffoldState = scaffoldState, isTabletMode = isTabletMode, debouncer = debouncer,
      topAppBarColor = topAppBarColor, topAppBarContentColor = topAppBarContentColor,
      topAppBarTitleCentered = topAppBarTitleCentered, topAppBarTitle = topAppBarTitle,
      topAppBarTitleNeeded = topAppBarTitleNeeded, topAppBarElevation = topAppBarElevation,
      topAppBarClick = topAppBarClick, topAppBarBackIcon = topAppBarBackIcon,
      showTopAppBarBackIcon = showTopAppBarBackIcon,
      topAppBarBackIconClick = topAppBarBackIconClick,
      topAppBarBackIconContentDesc = topAppBarBackIconContentDesc,
      menuItems = menuItems, menuItemClick = menuItemClick, searchMode = searchMode,
      onSearch = onSearch, searchTextField = searchTextField,
      showTopContextualAppBar = showTopContextualAppBar,
      topContextualAppBarColor = topContextualAppBarColor,
      topContextualAppBarContentColor = topContextualAppBarContentColor,
      topContextualAppBarTitleCentered = topContextualAppBarTitleCentered,
      topContextualAppBarTitle = topContextualAppBarTitle,
      topContextualAppBarTitleNeeded = topContextualAppBarTitleNeeded,
      topContextualAppBarElevation = topContextualAppBarElevation,
      topContextualAppBarBackIcon = topContextualAppBarBackIcon,
      showTopContextualAppBarBackIcon = showTopContextualAppBarBackIcon,
      topContextualAppBarClick = topContextualAppBarClick,
      topContextualAppBarBackIconClick = topContextualAppBarBackIconClick,
      topContextualAppBarBackIconContentDesc = topContextualAppBarBackIconContentDesc,
      contextualMenuItems = contextualMenuItems, contextualMenuItemClick = contextualMenuItemClick,
      bottomBarPaddingNeeded = bottomBarPaddingNeeded,
      floatingActionButton = floatingActionButton,
      floatingActionButtonPosition = floatingActionButtonPosition,
      isFloatingActionButtonDocked = isFloatingActionButtonDocked, content = content
    )
  } else InternalScaffold(
    scaffoldState = scaffoldState, isTabletMode = isTabletMode, debouncer = debouncer,
    topAppBarColor = topAppBarColor, topAppBarContentColor = topAppBarContentColor,
    topAppBarTitleCentered = topAppBarTitleCentered, topAppBarTitle = topAppBarTitle,
    topAppBarTitleNeeded = topAppBarTitleNeeded, topAppBarElevation = topAppBarElevation,
    topAppBarClick = topAppBarClick, topAppBarBackIcon = topAppBarBackIcon,
    showTopAppBarBackIcon = showTopAppBarBackIcon, topAppBarBackIconClick = topAppBarBackIconClick,
    topAppBarBackIconContentDesc = topAppBarBackIconContentDesc, menuItems = menuItems,
    menuItemClick = menuItemClick, searchMode = searchMode, onSearch = onSearch,
    searchTextField = searchTextField, showTopContextualAppBar = showTopContextualAppBar,
    topContextualAppBarColor = topContextualAppBarColor,
    topContextualAppBarContentColor = topContextualAppBarContentColor,
    topContextualAppBarTitleCentered = topContextualAppBarTitleCentered,
    topContextualAppBarTitle = topContextualAppBarTitle,
    topContextualAppBarTitleNeeded = topContextualAppBarTitleNeeded,
    topContextualAppBarElevation = topContextualAppBarElevation,
    topContextualAppBarBackIcon = topContextualAppBarBackIcon,
    showTopContextualAppBarBackIcon = showTopContextualAppBarBackIcon,
    topContextualAppBarClick = topContextualAppBarClick,
    topContextualAppBarBackIconClick = topContextualAppBarBackIconClick,
    topContextualAppBarBackIconContentDesc = topContextualAppBarBackIconContentDesc,
    contextualMenuItems = contextualMenuItems, contextualMenuItemClick = contextualMenuItemClick,
    bottomBarPaddingNeeded = bottomBarPaddingNeeded, floatingActionButton = floatingActionButton,
    floatingActionButtonPosition = floatingActionButtonPosition,
    isFloatingActionButtonDocked = isFloatingActionButtonDocked, content = content
  )
}

/**
 * Builds the accompanist Scaffold with the top bar, optional bottom inset spacer, a snackbar host
 * and the FAB. The calls in BasicScreenScaffold pass every argument, so defaults here, such as
 * showTopAppBarBackIcon being false, do not apply on that path.
 */
@Composable
private fun InternalScaffold(
  scaffoldState: ScaffoldState = rememberScaffoldState(), isTabletMode: Boolean = false,
  debouncer: DebouncedClickCallback,
  topAppBarColor: State<Color> = mutableStateOf(MaterialTheme.colors.background),
  topAppBarContentColor: Color? = null, topAppBarTitleCentered: Boolean = true,
  topAppBarTitle: State<String?> = mutableStateOf(null), topAppBarTitleNeeded: Boolean = true,
  topAppBarElevation: Dp = 0.dp,
  topAppBarClick: (() -> Unit)? = null, topAppBarBackIcon: Int = R.drawable.ic_back,
  showTopAppBarBackIcon: State<Boolean> = mutableStateOf(false),
  topAppBarBackIconClick: (() -> Unit)? = null,
  topAppBarBackIconContentDesc: Int = R.string.back_content_description,
  menuItems: List<MenuItem> = mutableStateListOf(), menuItemClick: ((MenuItem) -> Unit)? = null,
  searchMode: Boolean = false,
  onSearch: ((String) -> Unit)? = null, searchTextField: MutableState<String>,
  showTopContextualAppBar: State<Boolean>? = null,
  topContextualAppBarColor: State<Color> = mutableStateOf(MaterialTheme.colors.background),
  topContextualAppBarContentColor: Color? = null, topContextualAppBarTitleCentered: Boolean = true,
  topContextualAppBarTitle: State<String?> = mutableStateOf(null), topContextualAppBarTitleNeeded: Boolean = true,
  topContextualAppBarElevation: Dp = 0.dp, topContextualAppBarBackIcon: Int = R.drawable.ic_back,
  showTopContextualAppBarBackIcon: State<Boolean> = mutableStateOf(true),
  topContextualAppBarClick: (() -> Unit)? = null,
  topContextualAppBarBackIconClick: (() -> Unit)? = null,
  topContextualAppBarBackIconContentDesc: Int = R.string.back_content_description,
  contextualMenuItems: List<MenuItem> = mutableStateListOf(),
  contextualMenuItemClick: ((MenuItem) -> Unit)? = null,
  bottomBarPaddingNeeded: Boolean = true, floatingActionButton: @Composable () -> Unit = {},
  floatingActionButtonPosition: FabPosition = FabPosition.End, isFloatingActionButtonDocked: Boolean = false,
  content: @Composable (PaddingValues) -> Unit
) = Scaffold(
  scaffoldState = scaffoldState,
  topBar = {
    when {
      // A non-null showTopContextualAppBar turns on the crossfade between the normal and
      // contextual bars, keyed on its Boolean value. With null, only CustomTopAppBar is drawn and
      // all contextual arguments are unused.
      showTopContextualAppBar != null -> Crossfade(
        targetState = showTopContextualAppBar.value, label = "cfTopContextualAppBar"
      ) {
        // InternalScaffoldTopBarContent is given both bars' settings. Its result is invoked with
        // the crossfade's current Boolean, so the same call serves both the outgoing and the
        // incoming state while the animation runs.
        InternalScaffoldTopBarContent(
          isTabletMode = isTabletMode, topAppBarColor = topAppBarColor,
          topAppBarContentColor = topAppBarContentColor,
          topAppBarTitleCentered = topAppBarTitleCentered,
          topAppBarTitle = topAppBarTitle,
          topAppBarTitleNeeded = topAppBarTitleNeeded,
          topAppBarElevation = topAppBarElevation, topAppBarClick = topAppBarClick,
          topAppBarBackIcon = topAppBarBackIcon, showTopAppBarBackIcon = showTopAppBarBackIcon,
          topAppBarBackIconClick = topAppBarBackIconClick,
          topAppBarBackIconContentDesc = topAppBarBackIconContentDesc, menuItems = menuItems,
          menuItemClick = menuItemClick, debouncer = debouncer,
          searchTextField = searchTextField, searchMode = searchMode,
          onSearch = onSearch, topContextualAppBarColor = topContextualAppBarColor,
          topContextualAppBarContentColor = topContextualAppBarContentColor,
          topContextualAppBarTitleCentered = topContextualAppBarTitleCentered,
          topContextualAppBarTitle = topContextualAppBarTitle,
          topContextualAppBarTitleNeeded = topContextualAppBarTitleNeeded,
          topContextualAppBarElevation = topContextualAppBarElevation,
          topContextualAppBarClick = topContextualAppBarClick,
          topContextualAppBarBackIcon = topContextualAppBarBackIcon,
          showTopContextualAppBarBackIcon = showTopContextualAppBarBackIcon,
          topContextualAppBarBackIconClick = topContextualAppBarBackIconClick,
          topContextualAppBarBackIconContentDesc = topContextualAppBarBackIconContentDesc,
          contextualMenuItems = contextualMenuItems,
          contextualMenuItemClick = contextualMenuItemClick
        )(it)
      }
      else -> CustomTopAppBar(
        isTabletMode = isTabletMode,
        topAppBarColor = topAppBarColor, topAppBarContentColor = topAppBarContentColor,
        topAppBarTitleCentered = topAppBarTitleCentered, topAppBarTitle = topAppBarTitle,
        topAppBarTitleNeeded = topAppBarTitleNeeded, topAppBarElevation = topAppBarElevation,
        topAppBarClick = topAppBarClick, topAppBarBackIcon = topAppBarBackIcon,
        showTopAppBarBackIcon = showTopAppBarBackIcon,
        topAppBarBackIconClick = topAppBarBackIconClick,
        topAppBarBackIconContentDesc = topAppBarBackIconContentDesc, menuItems = menuItems,
        menuItemClick = menuItemClick, debouncer = debouncer,
        searchTextField = searchTextField, searchMode = searchMode, onSearch = onSearch
      )
    }
  },
  bottomBar = {
    if (bottomBarPaddingNeeded) Spacer(modifier = Modifier.fillMaxWidth().navigationBarInset())
  },
  snackbarHost = { snackBarHostState ->
    Box(
      modifier = Modifier.fillMaxSize().insetModifier(isTabletMode),
      contentAlignment = Alignment.TopStart,
    ) { SnackbarHost(Modifier.align(Alignment.BottomCenter), snackBarHostState) }
  },
  floatingActionButton = floatingActionButton,
  floatingActionButtonPosition = floatingActionButtonPosition,
  isFloatingActionButtonDocked = isFloatingActionButtonDocked,
  content = content
)

/**
 * Draws the app bar with top window insets, optional click handling and background color, and lays
 * out its contents through topAppBarConstraintContent in a ConstraintLayout. Title, colors and
 * back-icon visibility are State values read during composition, so changing them recomposes the
 * bar.
 */
@Composable
fun CustomTopAppBar(
  modifier: Modifier = Modifier, isTabletMode: Boolean = false,
  topAppBarColor: State<Color> = mutableStateOf(MaterialTheme.colors.background),
  topAppBarContentColor: Color? = null,
  topAppBarTitleCentered: Boolean = true, topAppBarTitle: State<String?> = mutableStateOf(null),
  topAppBarTitleNeeded: Boolean = true, topAppBarElevation: Dp = 0.dp,
  topAppBarClick: (() -> Unit)? = null, topAppBarBackIcon: Int = R.drawable.ic_back,
  showTopAppBarBackIcon: State<Boolean> = mutableStateOf(false), topAppBarBackIconClick: (() -> Unit)? = null,
  topAppBarBackIconContentDesc: Int = R.string.back_content_description, menuItems: List<MenuItem>,
  menuItemClick: ((MenuItem) -> Unit)? = null, debouncer: DebouncedClickCallback,
  enableInsetPadding: Boolean = true, searchTextField: MutableState<String> = mutableStateOf(""),
  searchMode: Boolean = false, onSearch: ((String) -> Unit)? = null
) {
  // Base padding is resolved here and passed down to the constraint content.
  val basePadding = dimensionResource(id = R.dimen.base_padding)
  // The bar is clickable when a click handler exists or search mode is on. The handler is invoked
  // with ?., so in search mode without topAppBarClick the tap reaches nothing.
  val clickable = topAppBarClick != null || searchMode
  val insetPadding =
    if (enableInsetPadding) WindowInsets.safeDrawing.only(WindowInsetsSides.Top).asPaddingValues()
    else PaddingValues(0.dp)
  // Modifier order matters: clickable and background come before the inset padding, so the status
  // bar strip above the bar is painted and tappable too. The caller's modifier is applied last,
  // inside that padding. With enableInsetPadding false, the padding is 0dp and the bar starts at
  // its own top.
  TopAppBar(modifier = Modifier
    .clickable(enabled = clickable) { topAppBarClick?.invoke() }
    .background(topAppBarColor.value)
    .padding(insetPadding)
    .insetModifier(isTabletMode)
    .then(modifier),
    backgroundColor = topAppBarColor.value,
    contentColor = topAppBarContentColor ?: MaterialTheme.extraColors.colorOnTopAppBar,
    elevation = topAppBarElevation,
  ) {
    // The ConstraintLayout fills the bar so the constraint content can position its pieces against
    // the bar's full bounds.
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
      // All layout decisions for search, title, back icon and menu are made by
      // topAppBarConstraintContent; this call only forwards the bar's arguments and the resolved
      // base padding.
      topAppBarConstraintContent(
        searchMode, menuItems, topAppBarTitleNeeded, topAppBarTitleCentered,
        showTopAppBarBackIcon, topAppBarBackIconContentDesc, topAppBarBackIcon,
        debouncer, topAppBarBackIconClick, searchTextField, onSearch,
        topAppBarTitle, basePadding, menuItemClick
      )
    }
  }
}
