package sg.zentanix.fragment

import android.content.SharedPreferences
import androidx.test.core.app.ApplicationProvider
import android.provider.Settings
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.fragment.app.Fragment
import common.AnalyticsFeature
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import o.AnalyticsTracker
import org.robolectric.util.ReflectionHelpers
import sg.zentanix.sp.R
import kotlin.coroutines.ContinuationInterceptor
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import sg.zentanix.activity.InitializationActivity
import androidx.room.Room
import sg.zentanix.db.SecureGeneralDB
import java.time.Duration
import org.junit.Assert.assertEquals

/**
 * The host activity of the injected screens in the tests: it hands each fragment the fragment
 * component that the app's graph gives it (preferences, editor and analytics for BaseDiFragment)
 * and records the screens that analytics is told about.
 */
class InjectingHost : AppCompatActivity(), GeneratedComponentManager<Any> {
    val screens = mutableListOf<String>()

    val analytics = AnalyticsTracker(object : AnalyticsFeature {
        override fun logEvent(name: String, bundle: Bundle?) {}
        override fun setUserId(s: String) {}
        override fun setScreenName(screenName: String) { screens += screenName }
        override fun recordError(e: Throwable) {}
    })

    private val preferences: SharedPreferences by lazy { getSharedPreferences("screens", MODE_PRIVATE) }

    private inner class Component : FragmentComponent, BaseDiFragment_GeneratedInjector,
        EServiceShortcutsExplainerFragment_GeneratedInjector,
        SimpleWebViewFragment_GeneratedInjector, TransparentFragment_GeneratedInjector {
        override fun injectBaseDiFragment(baseDiFragment: BaseDiFragment) {
            baseDiFragment.analytics = analytics
            baseDiFragment.sharedPreferences = preferences
            baseDiFragment.editor = preferences.edit()
        }

        // The explainer's Hilt base asks for its injector; the screen has no injected members.
        override fun injectEServiceShortcutsExplainerFragment(fragment: EServiceShortcutsExplainerFragment) {}

        // The web view screen has no injected members of its own: its base's, as the app's component injects them.
        override fun injectSimpleWebViewFragment(simpleWebViewFragment: SimpleWebViewFragment) =
            injectBaseDiFragment(simpleWebViewFragment)

        // The maintenance dialog host: its base's members and the application.
        override fun injectTransparentFragment(transparentFragment: TransparentFragment) {
            injectBaseDiFragment(transparentFragment)
            TransparentFragment_MembersInjector.injectApp(transparentFragment, application as app.NdiApplication)
        }
    }

    private val component = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
        override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
            override fun fragment(fragment: Fragment): FragmentComponentBuilder = this
            override fun build(): FragmentComponent = Component()
        }
    }

    override fun generatedComponent(): Any = component

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }
}

/** The semantics nodes of the first Compose view under [root], depth first. */
fun composeNodes(root: View): List<SemanticsNode> {
    fun find(view: View): ComposeView? = when (view) {
        is ComposeView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    val owner = (find(root)!!.getChildAt(0) as RootForTest).semanticsOwner
    val nodes = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) { nodes += node; node.children.forEach(::walk) }
    walk(owner.unmergedRootSemanticsNode)
    return nodes
}

/** The semantics nodes of every Compose root under [view] (a dialog's window may hold several), depth first. */
fun allComposeNodes(view: View): List<SemanticsNode> = when (view) {
    is RootForTest -> {
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { nodes += node; node.children.forEach(::walk) }
        walk(view.semanticsOwner.unmergedRootSemanticsNode)
        nodes
    }
    is ViewGroup -> (0 until view.childCount).flatMap { allComposeNodes(view.getChildAt(it)) }
    else -> emptyList()
}

fun List<SemanticsNode>.texts(): List<String> =
    flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** Turns the device's animations off, so that a screen's endless loading animation lets the looper idle. */
/**
 * Puts the secure general database (where the feature modules' request-assertion interceptor keeps
 * its tokens, reached as the app's graph makes the inbox module) in Room's in-memory form, as
 * SQLCipher has no host build: a test that reaches it no longer depends on an earlier one having done so.
 */
fun secureGeneralDbInMemory() = SecureGeneralDB::class.java.getDeclaredField("instance").apply { isAccessible = true }
    .set(null, Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), SecureGeneralDB::class.java).build())

/**
 * Asks each Compose view under [root] for a layout: a device measures new content (a lazy list's items
 * that arrive after the first layout) in its next frame's draw pass, which Robolectric does not run.
 */
fun requestComposeLayout(root: View) {
    if (root is ComposeView) root.getChildAt(0)?.requestLayout()
    else if (root is ViewGroup) (0 until root.childCount).forEach { requestComposeLayout(root.getChildAt(it)) }
}

fun animationsOff() = Settings.Global.putFloat(
    ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)

/** The user's biometric login (each test starts with it off): the protected screens ask the biometric prompt only when on. */
fun biometricLogin(on: Boolean) = ApplicationProvider.getApplicationContext<Context>().let { it.getSharedPreferences(it.packageName + "_preferences", 0) }
    .edit().apply { if (on) putBoolean("BIOMETRIC_ENABLED", true) else remove("BIOMETRIC_ENABLED") }.commit()

/** The texts of the Compose content under [view], dialogs' own windows included when given their root. */
fun shownTexts(view: View): List<String> = when (view) {
    is RootForTest -> {
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { nodes += node; node.children.forEach(::walk) }
        walk(view.semanticsOwner.unmergedRootSemanticsNode)
        nodes.texts()
    }
    is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Clicks the innermost clickable node that shows [text] itself or in a node under it. */
fun List<SemanticsNode>.click(text: String) {
    fun shows(n: SemanticsNode): Boolean =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || n.children.any(::shows)
    val node = last { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && shows(n) }
    node.config[SemanticsActions.OnClick].action!!.invoke()
}

/**
 * Compose's main dispatcher (AndroidUiDispatcher.Main) is made once per JVM, so within the whole
 * suite it outlives each test's main looper: it keeps the first test's Choreographer, and a dispatch
 * it posted just before an earlier test ended is dropped when Robolectric resets the looper, after
 * which it waits for that post forever and nothing recomposes. Call before opening a screen whose
 * content changes after its first frame: points the dispatcher and its frame clock at this test's
 * Choreographer and posts its dispatch again.
 */
fun resetComposeMainDispatcher() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    val choreographer = Choreographer.getInstance()
    ReflectionHelpers.setField(dispatcher, "choreographer", choreographer)
    ReflectionHelpers.setField(dispatcher.frameClock, "choreographer", choreographer)
    val callback = ReflectionHelpers.getField<Any>(dispatcher, "dispatchCallback")
    ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", true)
    choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
    Handler(Looper.getMainLooper()).post(callback as Runnable)
}

@Navigator.Name("fragment")
private class MainGraphScreens(context: Context, fm: FragmentManager) : FragmentNavigator(context, fm, 0) {
    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) =
        entries.forEach { state.push(it) }
    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) = state.pop(popUpTo, savedState)
}
@Navigator.Name("dialog")
private class MainGraphDialogs : Navigator<DialogFragmentNavigator.Destination>() {
    override fun createDestination() = DialogFragmentNavigator.Destination(this)
}

/**
 * Adds [screen] (with [args]) to the app's launcher activity at the last of [at], reached from [from]
 * on main_nav_graph (its navigators only keep the back stack, so the screen is the one given, and the
 * destination reached must name its class, unless it is a plain Fragment that stands for none; with
 * [showDialogs] the graph's dialog destinations are shown by navigation's own dialog navigator; [graph]
 * names another of the app's graphs; [moves], the program's own moves made after those).
 */
fun openOnMainGraph(screen: Fragment, from: Int, vararg at: Int, args: Bundle? = null, showDialogs: Boolean = false, graph: Int = R.navigation.main_nav_graph,
                    moves: NavController.() -> Unit = {}): NavController {
    resetComposeMainDispatcher()
    val host = Robolectric.buildActivity(InitializationActivity::class.java).setup().get()
    val navHost = NavHostFragment()
    host.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
    val navController = navHost.navController.apply {
        navigatorProvider.addNavigator(MainGraphScreens(host, navHost.childFragmentManager))
        navigatorProvider.addNavigator(if (showDialogs) DialogFragmentNavigator(host, navHost.childFragmentManager) else MainGraphDialogs())
        this.graph = navInflater.inflate(graph).also { it.setStartDestination(from) }
        at.forEach { navigate(it, args) }
        moves()
        if (screen.javaClass != Fragment::class.java) assertEquals("the class that $currentDestination names", screen.javaClass.name,
            (currentDestination as? FragmentNavigator.Destination)?.className ?: (currentDestination as? DialogFragmentNavigator.Destination)?.className)
    }
    screen.arguments = args
    navHost.childFragmentManager.beginTransaction().add(navHost.id, screen).commitNow()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    return navController
}

/**
 * Taps the first link of the Compose text under [root] that shows [text], by a touch where the text's
 * layout puts the link (native graphics).
 */
@OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)
fun tapLink(root: View, text: String) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // an earlier click's debounce passes
    val node = composeNodes(root).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } }
    val layout = mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }.single()
    val link = layout.layoutInput.text.getUrlAnnotations(0, layout.layoutInput.text.length).first()
    val box = layout.getBoundingBox(link.start + 1)
    val at = IntArray(2).also(root::getLocationInWindow)
    val x = node.positionInWindow.x + box.center.x - at[0]
    val y = node.positionInWindow.y + box.center.y - at[1]
    val time = SystemClock.uptimeMillis()
    root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}
