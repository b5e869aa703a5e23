package common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.os.Bundle
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavArgs
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import sg.zentanix.fragment.MyInfoCategoryFragmentArgs
import sg.zentanix.sp.R
import sg.zentanix.fragment.EServiceRedirectType
import sg.zentanix.fragment.EServiceShortcutsFragmentArgs
import sg.zentanix.sgid.utility.sgid.SgidQrScanUtil

/**
 * Performs a NavigationEvent on a screen's NavController: Directions through their action, Args
 * to the destination of their screen's class (searched from the current graph up to the root),
 * the fixed screens to their destination, Back by popping the back stack, and the sgID deep link
 * by starting the consent request's activity.
 */
object NavigationDispatcher {

    const val HOME = "sg.zentanix.fragment.HomeFragment"
    const val CDI_HOME = "sg.zentanix.fragment.CdiHomeFragment"
    const val CERT_RENEWAL = "sg.zentanix.fragment.CertRenewalRegistrationFragment"
    const val TUTORIAL = "sg.zentanix.fragment.TutorialFragment"
    const val CDI_TUTORIAL = "sg.zentanix.fragment.CdiExplainerFragment"
    const val CONTACT_US = "sg.zentanix.fragment.ContactUsFragment"
    const val MYINFO_MAIN = "sg.zentanix.fragment.MyInfoMainFragment"
    const val RESET_APP = "sg.zentanix.fragment.ResetAppFragment"
    const val CDI_UNLINK = "sg.zentanix.fragment.CdiUnlinkFragment"

    fun dispatch(navController: NavController, event: NavigationEvent) {
        when (event) {
            is NavigationEvent.NavigateTo -> when {
                event.navDirections != null -> navController.navigate(event.navDirections, event.navOptions)
                event.args != null -> navigateToScreenOf(navController, event.args, event.navOptions)
                else -> throw IllegalArgumentException("NavigateTo names neither Directions nor Args")
            }
            is NavigationEvent.ShowDialog -> navigateToScreenOf(navController, event.args, null)
            is NavigationEvent.Back -> navController.popBackStack()
            is NavigationEvent.Home -> navigateToScreen(navController, HOME, null, event.navOptions)
            is NavigationEvent.CdiHome -> navigateToScreen(navController, CDI_HOME, null, event.navOptions)
            // The inbox tab's graph (included_inbox_navigation) starts at the inbox's list.
            is NavigationEvent.NavigateToInboxMainList -> navController.navigate(R.id.included_inbox_navigation, null, event.navOptions)
            is NavigationEvent.RenewCertificate -> navigateToScreen(navController, CERT_RENEWAL, null, event.navOptions)
            is NavigationEvent.TaskReset -> navigateToScreen(navController, RESET_APP, null, event.navOptions)
            is NavigationEvent.Tutorial -> navigateToScreen(navController, TUTORIAL, null, event.navOptions)
            is NavigationEvent.CdiTutorial -> navigateToScreen(navController, CDI_TUTORIAL, null, event.navOptions)
            is NavigationEvent.ContactUs ->
                navigateToScreen(navController, CONTACT_US, event.args?.let { argsBundle(it) }, event.navOptions)
            is NavigationEvent.MyInfoCategory -> navigateToScreenOf(
                navController,
                MyInfoCategoryFragmentArgs(event.categoryId, event.title, event.actionBarTitle, event.cards),
                event.navOptions,
            )
            is NavigationEvent.SgIdDeepLink -> startSgidRequest(navController.context, event.requestId)
            // eservice: an e-service opens in its shortcut flow (the user's authentication, then its
            // login and page in the browser); one opened for an app link closes its activity after.
            is NavigationEvent.EserviceEvent -> {
                val item = event.eserviceItem ?: throw IllegalArgumentException("EserviceEvent names no e-service")
                navigateToScreenOf(
                    navController,
                    EServiceShortcutsFragmentArgs(item, event.isAppLink, event.redirectType ?: EServiceRedirectType.Default),
                    event.navOptions,
                )
            }
            is NavigationEvent.UnlinkAccount -> navigateToScreen(navController, CDI_UNLINK, null, event.navOptions)
            is NavigationEvent.IdentityWalletEvent -> navigateToScreen(navController, MYINFO_MAIN, null, event.navOptions)
            is NavigationEvent.MyInfoCardsEvent -> navigateToScreen(navController, MYINFO_MAIN, null, event.navOptions)
            is NavigationEvent.MyInfoDetailsEvent -> navigateToScreen(navController, MYINFO_MAIN, null, event.navOptions)
        }
    }

    /** The screen whose generated Args these are: XFragmentArgs belongs to XFragment. */
    fun screenOf(args: NavArgs): String = args.javaClass.name.removeSuffix("Args")

    private fun navigateToScreenOf(navController: NavController, args: NavArgs, navOptions: NavOptions?) {
        navigateToScreen(navController, screenOf(args), argsBundle(args), navOptions)
    }

    private fun navigateToScreen(
        navController: NavController,
        screen: String,
        arguments: Bundle?,
        navOptions: NavOptions?,
    ) {
        val destination = findScreen(navController, screen)
            ?: throw IllegalArgumentException("No destination for $screen in ${navController.graph}")
        val entry = entryOf(navController, destination)
        // The graph is entered at the screen asked for: for this one move its start is that screen.
        val graph = destination.parent?.takeIf { it.id == entry }
        val start = graph?.startDestinationId
        graph?.setStartDestination(destination.id)
        try {
            navController.navigate(entry, arguments, navOptions)
        } finally {
            if (graph != null && start != null) graph.setStartDestination(start)
        }
    }

    /**
     * signing: a screen of a nested graph the user is not in yet is entered through that graph (its
     * id), so the graph's own back-stack entry (its shared view model) comes first; a graph nested in
     * another that the user is not in either is entered through the outer one at its start (only a
     * graph beside the user's can be found; the transaction signing's graphs start at its consent).
     */
    private fun entryOf(navController: NavController, destination: NavDestination): Int {
        val hierarchy = navController.currentDestination?.hierarchy?.map { it.id }?.toSet() ?: return destination.id
        var entry = destination
        while (entry.parent != null && entry.parent!!.id !in hierarchy) entry = entry.parent!!
        return entry.id
    }

    /** The destination showing screen: in the current destination's graph first, then its parents'. */
    fun findScreen(navController: NavController, screen: String): NavDestination? {
        val current = navController.currentDestination
        var graph: NavGraph? = current as? NavGraph ?: current?.parent ?: navController.graph
        while (graph != null) {
            findIn(graph, screen)?.let { return it }
            graph = graph.parent
        }
        return null
    }

    private fun findIn(graph: NavGraph, screen: String): NavDestination? {
        for (destination in graph) {
            if (classOf(destination) == screen) return destination
        }
        for (destination in graph) {
            if (destination is NavGraph) findIn(destination, screen)?.let { return it }
        }
        return null
    }

    private fun classOf(destination: NavDestination): String? = when (destination) {
        is FragmentNavigator.Destination -> destination.className
        is DialogFragmentNavigator.Destination -> destination.className
        is ActivityNavigator.Destination -> destination.component?.className
        else -> null
    }

    /** Generated Args write themselves with toBundle(), which NavArgs does not declare. */
    private fun argsBundle(args: NavArgs): Bundle =
        args.javaClass.getMethod("toBundle").invoke(args) as Bundle

    /**
     * The consent request's activity takes the whole deep link in the QR scan's intent: the
     * link that opened the app where it carries this request id, else one built from the id.
     */
    private fun startSgidRequest(context: Context, requestId: String) {
        val activity = activityOf(context)
        val opened = activity?.intent?.data
        val link = if (opened != null && opened.getQueryParameter("request_id") == requestId) {
            opened
        } else {
            Uri.Builder().scheme("https").authority("link.id.gov.sg").path("/oauth")
                .appendQueryParameter("request_id", requestId).build()
        }
        val (intent, options) = SgidQrScanUtil.buildRequestIntent(context, link.toString(), true) ?: return
        context.startActivity(intent, options.toBundle())
    }

    private fun activityOf(context: Context): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}

/** Performs event on this NavController (NavigationDispatcher.dispatch). */
fun NavController.navigateTo(event: NavigationEvent) = NavigationDispatcher.dispatch(this, event)

/**
 * Navigates through directions unless the current destination already is destinationId (the
 * action's target), so a repeated tap does not stack a second copy of the screen.
 */
fun NavController.navigateTo(directions: NavDirections, destinationId: Int, navOptions: NavOptions?) {
    if (currentDestination?.id != destinationId) navigate(directions, navOptions)
}
