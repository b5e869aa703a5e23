package o

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import common.ThemeProvider
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.sp.R

/**
 * Sets a screen's own top bar: its title and a back icon tinted with [iconTintColor] (a color
 * resource) whose clicks pass through [debouncer] to [onBackClick].
 */
fun Toolbar.setupToolbar(
    title: String,
    iconTintColor: Int,
    onBackClick: () -> Unit,
    debouncer: DebouncedClickCallback,
) {
    this.title = title
    navigationIcon = AppCompatResources.getDrawable(context, R.drawable.ic_arrow_back)?.let {
        ThemeProvider.tintDrawable(it, ContextCompat.getColor(context, iconTintColor))
    }
    navigationContentDescription = context.getString(R.string.back_content_description)
    setNavigationOnClickListener { debouncer.onClick { onBackClick() } }
}

/**
 * Sets a screen's own top bar with a menu (myinfo): its title, the back icon whose clicks pass
 * through [debouncer] to [onNavigationClicked], the menu [menuResId] whose item clicks go to
 * [onMenuItemClicked], and [configureMenu] run on the menu once it is inflated.
 */
fun Toolbar.setupToolbar(
    title: String,
    menuResId: Int,
    debouncer: DebouncedClickCallback,
    onMenuItemClicked: Toolbar.OnMenuItemClickListener,
    onNavigationClicked: () -> Unit,
    configureMenu: (android.view.Menu) -> Unit,
) {
    this.title = title
    navigationIcon = AppCompatResources.getDrawable(context, R.drawable.ic_arrow_back)
    navigationContentDescription = context.getString(R.string.back_content_description)
    setNavigationOnClickListener { debouncer.onClick { onNavigationClicked() } }
    menu.clear()
    inflateMenu(menuResId)
    setOnMenuItemClickListener(onMenuItemClicked)
    configureMenu(menu)
}

/**
 * Sets the home screen's top bar: its title ([homeTitle], with the account's label from
 * [accountStringProvider] as subtitle where there is one) and its menu [menuRes], whose items go
 * to [menuClickListener].
 */
fun Toolbar.setupToolbar(
    homeTitle: String,
    accountStringProvider: (() -> String)?,
    menuRes: Int,
    menuClickListener: Toolbar.OnMenuItemClickListener,
) {
    title = homeTitle
    subtitle = accountStringProvider?.invoke()
    menu.clear()
    inflateMenu(menuRes)
    setOnMenuItemClickListener(menuClickListener)
}

/**
 * Sets a screen's own top bar with its title and the navigation icon [navigationIcon] (described by
 * [navigationIconDescription]) whose clicks pass through [debouncer] to [onNavigationClick] (preonb:
 * the web registration's close).
 */
fun Toolbar.setupToolbar(
    title: String,
    navigationIcon: Int,
    navigationIconDescription: Int,
    debouncer: DebouncedClickCallback,
    onNavigationClick: () -> Unit,
) {
    this.title = title
    this.navigationIcon = AppCompatResources.getDrawable(context, navigationIcon)
    navigationContentDescription = context.getString(navigationIconDescription)
    setNavigationOnClickListener { debouncer.onClick { onNavigationClick() } }
}

/**
 * qrscan: sets a screen's own top bar with its title and the navigation icon [navIconRes] whose
 * clicks pass through [debouncer] to [navClick]; with [menuRes], its menu, whose item clicks go to
 * [onMenuItemClickListener], and [onCreateMenu] run on the menu once it is inflated.
 */
fun Toolbar.setupToolbar(
    title: String,
    navIconRes: Int,
    debouncer: DebouncedClickCallback,
    navClick: () -> Unit,
    menuRes: Int? = null,
    onMenuItemClickListener: Toolbar.OnMenuItemClickListener? = null,
    onCreateMenu: ((android.view.Menu) -> Unit)? = null,
) {
    this.title = title
    navigationIcon = AppCompatResources.getDrawable(context, navIconRes)
    navigationContentDescription = context.getString(R.string.back_content_description)
    setNavigationOnClickListener { debouncer.onClick { navClick() } }
    if (menuRes != null) {
        menu.clear()
        inflateMenu(menuRes)
        setOnMenuItemClickListener(onMenuItemClickListener)
        onCreateMenu?.invoke(menu)
    }
}

/**
 * onbfrag: sets a screen's own top bar with a left button (the back icon, described by
 * [leftButtonText]) whose clicks go to [onLeftButtonClick], and a right button titled
 * [rightButtonText] (as a menu action; none when null).
 */
fun Toolbar.setupToolbar(
    leftButtonText: String,
    rightButtonText: String?,
    onLeftButtonClick: () -> Unit,
) {
    navigationIcon = AppCompatResources.getDrawable(context, R.drawable.ic_arrow_back)
    navigationContentDescription = leftButtonText
    setNavigationOnClickListener { onLeftButtonClick() }
    menu.clear()
    rightButtonText?.let { menu.add(it).setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS) }
}
