/*
 * Builds the dashboard screen. It picks the navigation graph's start destination from an
 * enrollment check done through reflection, with the looked-up methods cached in
 * ClassResolver.methodCache. onCreate runs its steps in a set order: bind the views and apply
 * insets, set the content, attach the nav controller, start the collectors tied to the lifecycle,
 * and only then set the graph. A collector on the visible back stack entries shows or hides the
 * bottom bar, and a destination listener decides whether back press closes the task. Unread counts
 * drive the inbox badge, and several analytics events report locale, notification settings,
 * accessibility, camera and font scale. showBottomNavigation is the shared flag that the animators
 * read and the state saver keeps across recreation.
 */
package sg.zentanix.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.app.NotificationManagerCompat
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.snackbar.Snackbar
import androidx.activity.OnBackPressedCallback as BackPressHandler
import androidx.collection.SimpleArrayMap as SmallArrayMap
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy as ViewModelProviderLazy
import androidx.lifecycle.flowWithLifecycle as limitToLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle as repeatWhileInState
import androidx.navigation.NavController as NavigationController
import androidx.navigation.NavDestination as NavigationDestination
import androidx.navigation.fragment.NavHostFragment as NavHostHolder
import androidx.navigation.ui.NavigationUI as NavigationSetup
import common.ActivityDashboardBinding
import common.ErrorReporter as AppErrors
import common.BadgeHelper
import app.BaseActivity
import o.ReflectionCache as ClassResolver
import common.DeviceFeatures
import javax.inject.Inject as Injected
import common.InsetsPolicy
import o.LocalAuthManager
import common.Logger
import common.NotificationReport
import common.SgNotifyModule as NotifyModule
import common.SnackbarMessageStore
import common.SystemUiSetup
import common.applyWindowInsets
import common.setupSystemBars
import java.lang.reflect.Method
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import sg.zentanix.sp.R
import sg.zentanix.viewModel.DashBoardActivityViewModel

/**
 * Dashboard activity hosting the main navigation graph and the bottom navigation bar.
 */
class DashBoardActivity : Hilt_DashBoardActivity() {
    @Injected
    lateinit var localAuthManager: LocalAuthManager

    /**
     * When this is null, the whole unread-count chain in onCreate is skipped because every step is
     * a safe call, so no badge is ever shown.
     */
    @JvmField
    var sgNotifyModule: NotifyModule? = null

    private lateinit var binding: ActivityDashboardBinding
    /**
     * Scoped to this activity's ViewModelStore and built with the default factory and creation
     * extras, so it outlives configuration changes.
     */
    private val viewModel: DashBoardActivityViewModel by ViewModelProviderLazy(
        DashBoardActivityViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )
    /**
     * Holds the badge currently attached to the inbox item. Null means none is attached, so the
     * zero-count branch only removes a badge when one exists.
     */
    private var inboxBadge: BadgeDrawable? = null
    /**
     * Filled once in onCreate from the bottom menu. openDestinationFromBundle looks up the inbox
     * item here and does nothing if it is missing.
     */
    private val menuItemsById = SmallArrayMap<Int, MenuItem>(4)

    /**
     * The wanted visibility of the bottom bar. The animators' end callbacks read this flag rather
     * than their own direction, so the latest setBottomNavigationShown call decides the final
     * state.
     */
    @JvmField
    internal var showBottomNavigation = false

    /**
     * Enabled only while a root destination is on top. It is registered only below Android 13 (see
     * onCreate).
     */
    private val backPressCallback =
        object : BackPressHandler(true) {
            override fun handleOnBackPressed() {
                handleBackPressed()
            }
        }

    private val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Built lazily because it captures binding.bottomNavContainer, so it must not be touched
     * before binding is assigned in onCreate. When it ends, updateBottomNavVisibility sets GONE
     * only if the flag is still false.
     */
    private val hideAnimator: AnimatorSet by lazy {
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(binding.bottomNavContainer, View.ALPHA, 1f, 0f)
            )
            addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        updateBottomNavVisibility()
                    }
                }
            )
            // With the 150 ms delay and the 300 ms fade, a hide finishes about 450 ms after
            // start().
            startDelay = 150
            duration = 300
        }
    }

    /**
     * The fade-in counterpart. It sets VISIBLE when the animation starts, so the rising alpha can
     * be seen, and settles the final state from the flag when it ends.
     */
    private val showAnimator: AnimatorSet by lazy {
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(binding.bottomNavContainer, View.ALPHA, 0f, 1f)
            )
            addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        binding.bottomNavContainer.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        updateBottomNavVisibility()
                    }
                }
            )
            startDelay = 150
            duration = 300
        }
    }

    // region Lifecycle methods
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so the window and the views inflated later
        // use the main theme.
        setTheme(R.style.Theme_SGSafeDevices_Main)

        super.onCreate(savedInstanceState)
        // Back handling goes through this dispatcher callback only on releases before Android 13.
        // On newer releases it is not registered here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            onBackPressedDispatcher.addCallback(this, backPressCallback)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SystemUiSetup.configure(this)
        }

        // Inflated with no parent and bound first, so insets can be attached to its views before
        // setContentView.
        binding = ActivityDashboardBinding.bind(layoutInflater.inflate(R.layout.activity_dashboard, null, false))

        // apply window insets
        applyWindowInsets(binding.bottomNavContainer, applyMarginLeft = false)
        // Only when InsetsPolicy allows it, the content frame gets top and bottom padding and the
        // bottom bar container gets a left margin. The first call above runs in every case.
        if (InsetsPolicy.shouldApplyInsets(this)) {
            applyWindowInsets(binding.contentFrame, applyPaddingTop = true, applyPaddingBottom = true)
            applyWindowInsets(
                binding.bottomNavContainer,
                applyPaddingTop = false,
                applyPaddingBottom = false,
                applyMarginLeft = true,
            )
            applyWindowInsets(binding.bottomNavigation, applyPaddingTop = false, applyPaddingBottom = false)
        }
        setContentView(binding.root)
        setupSystemBars()

        // nav setting
        val navHostView = binding.navHostContainer
        // Assumes the fragment in navHostContainer is a NavHostFragment. Anything else throws
        // ClassCastException here.
        val navHost = supportFragmentManager.findFragmentById(navHostView.id) as NavHostHolder
        val navController: NavigationController = navHost.navController
        attachNavController(navController)

        // Runs only while RESUMED and restarts on each resume. collectLatest drops the work for
        // older entries when a newer list arrives.
        lifecycleScope.launch(EmptyCoroutineContext) {
            lifecycle.repeatWhileInState(Lifecycle.State.RESUMED) {
                navController.visibleEntries.collectLatest { entries ->
                    val navBackStackEntry = entries.lastOrNull() ?: return@collectLatest
                    val destination = navBackStackEntry.destination
                    // Home and inbox show the bar and every other destination hides it. The two
                    // NDI destinations leave it in its last state, so it stays the same as on the
                    // screen they were opened from.
                    when (destination.id) {
                        R.id.homeFragment, R.id.inboxFragment -> {
                            setBottomNavigationShown(true)
                        }

                        R.id.getNDIBar, R.id.scanNDIBarFragment -> {
                            // do nothing
                        }

                        else -> {
                            setBottomNavigationShown(false)
                        }
                    }

                    // A null flag counts as false.
                    val fromInboxPn = viewModel.inboxPnFlow.value == true

                    // The flag is cleared right away, so only the first home visit after an inbox
                    // notification queues the message.
                    if (destination.id == R.id.homeFragment && fromInboxPn) {
                        // string resource shown once the dashboard is reached from an inbox notification
                        SnackbarMessageStore.setPendingMessage(2132017497)
                        viewModel.inboxPnFlow.value = false
                    }

                    // Shows any pending message, whoever set it, once, then clears it. It
                    // therefore appears on the first emission after it was set.
                    val messageId = SnackbarMessageStore.pendingMessage()
                    if (messageId != null) {
                        val snackbar =
                            Snackbar.make(
                                binding.root,
                                getString(messageId),
                                Snackbar.LENGTH_SHORT,
                            )
                        // Anchoring keeps the snackbar above the bottom bar instead of over it.
                        snackbar.setAnchorView(binding.bottomNavContainer)
                        snackbar.show()
                        SnackbarMessageStore.setPendingMessage(null)
                    }
                }
            }
        }

        // Keeps the back callback and app.atRootDestination in step with every destination change,
        // including the first one when the graph is set.
        navController.addOnDestinationChangedListener { controller, destination, _ ->
            onDestinationChanged(controller, destination)
        }

        val navGraph = navController.navInflater.inflate(R.navigation.main_nav_graph)

        // The enrollment state is the static INSTANCE field of a class returned by
        // ClassResolver.resolve. Passing null to get reads a static field.
        val enrollmentState =
            (
                ClassResolver.resolve(
                    Color.green(0).toChar(),
                    TextUtils.indexOf("", '0', 0, 0) + 6,
                    529 - ExpandableListView.getPackedPositionChild(0L),
                ) as Class<*>
            ).getField("INSTANCE").get(null)

        // The Boolean getter is looked up once and cached under a fixed key, and later runs reuse
        // the cached Method. The catch rethrows the cause when there is one, so an
        // InvocationTargetException surfaces as the exception underneath it.
        val isEnrolled: Boolean =
            try {
                var method = ClassResolver.methodCache.get(-291928669)
                if (method == null) {
                    val marker = Color.green(0).toChar()
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val holder =
                        ClassResolver.resolve(
                            marker,
                            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 4,
                            530 - ExpandableListView.getPackedPositionType(0L),
                        ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    // decodeString writes the getter's name into name[0], and getMethod then finds
                    // a public no-arg method by that name.
                    decodeString(0, 0, 0, name)
                    method = holder.getMethod(name[0] as String)
                    ClassResolver.methodCache.put(-291928669, method)
                }
                (method as Method).invoke(enrollmentState) as Boolean
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // When not enrolled, shared preferences are fetched from viewModel.preferencesProvider
        // through a reflective getter, using the same cache-then-invoke pattern.
        if (!isEnrolled) {
            val preferencesProvider = viewModel.preferencesProvider
            val preferences: SharedPreferences =
                try {
                    var method = ClassResolver.methodCache.get(791017621)
                    if (method == null) {
                        val marker = ExpandableListView.getPackedPositionGroup(0L).toChar()
                        val offset = 5 - ExpandableListView.getPackedPositionGroup(0L)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method =
                            (
                                ClassResolver.resolve(
                                    marker,
                                    offset,
                                    536 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                ) as Class<*>
                            ).getMethod("")
                        ClassResolver.methodCache.put(791017621, method)
                    }
                    (method as Method).invoke(preferencesProvider) as SharedPreferences
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

            // A non-blank stored user id leads to the deactivation call below. A missing or blank
            // one goes straight to the enroll-option start destination.
            val userId: CharSequence? = preferences.getString("user_id", null)
            if (userId != null && !userId.isBlank()) {
                val hashArgs = arrayOfNulls<Any>(1)
                val target = arrayOfNulls<Any>(1)
                val instance =
                    (
                        ClassResolver.resolve(
                            (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            5 - TextUtils.indexOf("", "", 0, 0),
                            530 - Color.alpha(0),
                        ) as Class<*>
                    ).getField("INSTANCE").get(null)
                target[0] = instance
                hashArgs[0] = instance
                // The identity hash of INSTANCE, taken via reflection, becomes the last int
                // argument of the key computation.
                val identityHash =
                    Class.forName("java.lang.System")
                        .getMethod("identityHashCode", Any::class.java)
                        .invoke(null, *hashArgs) as Int

                val keyCode: Any? =
                    try {
                        val params = arrayOfNulls<Any>(4)
                        params[3] = identityHash
                        params[2] = -1530997637
                        params[1] = 1530997637
                        params[0] = target
                        var method = ClassResolver.methodCache.get(-727353020)
                        if (method == null) {
                            val marker = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                            val uptime = SystemClock.uptimeMillis()
                            method =
                                (
                                    ClassResolver.resolve(
                                        marker,
                                        6 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                                        TextUtils.lastIndexOf("", '0', 0) + 531,
                                    ) as Class<*>
                                ).getMethod(
                                    "",
                                    Array<Any>::class.java,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                )
                            ClassResolver.methodCache.put(-727353020, method)
                        }
                        (method as Method).invoke(null, *params)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                AppErrors.errorAppDeactivate("KeyError-" + (keyCode as Int))
            }
            navGraph.setStartDestination(R.id.enrollOptionFragment)
        } else {
            // start destination for enrolled users
            navGraph.setStartDestination(R.id.homeFragment)
        }

        // From this point the controller shows the chosen start destination, and the destination
        // listener fires for it.
        navController.setGraph(navGraph, null)
        // Tapping a bottom item navigates through NavigationUI and keeps the selected item in step
        // with the current destination.
        NavigationSetup.setupWithNavController(binding.bottomNavigation, navController)

        // prevent bottom nav from reselection
        binding.bottomNavigation.setOnItemReselectedListener {
            // ignored, prevent bottom nav from re-selecting
        }

        // Sets the first visibility from the top of the back stack, because the collector above
        // only runs once the activity is resumed.
        val currentDestination = navController.currentBackStack.value.lastOrNull()?.destination?.id
        setBottomNavigationShown(
            currentDestination == R.id.homeFragment || currentDestination == R.id.inboxFragment
        )

        // A null tint list makes the icons keep their own drawable colours.
        binding.bottomNavigation.itemIconTintList = null
        val menu = binding.bottomNavigation.menu
        for (index in 0 until menu.size()) {
            val item = menu.getItem(index)
            menuItemsById.put(item.itemId, item)
        }

        // Null counts are skipped. A positive count attaches a badge and sets its number. A zero
        // or negative count removes an existing badge. Every non-null count is then reported.
        // Collection runs only while RESUMED, and an error is logged by catch, which also ends the
        // flow.
        sgNotifyModule
            ?.observeUnreadCount()
            ?.onEach { count ->
                count ?: return@onEach

                if (count > 0) {
                    // 2131362354: inbox menu item of the bottom navigation
                    inboxBadge =
                        BadgeHelper.attachBadge(
                            binding.bottomNavigation,
                            R.id.included_inbox_navigation,
                            R.color.spp_color,
                            R.color.white_text,
                        )
                    inboxBadge?.number = count
                    inboxBadge?.setVisible(true, true)
                } else if (inboxBadge != null) {
                    binding.bottomNavigation.removeBadge(R.id.included_inbox_navigation)
                    inboxBadge = null
                }

                reportUnreadCount(count)
            }
            ?.limitToLifecycle(lifecycle, Lifecycle.State.RESUMED)
            ?.catch { e ->
                Logger.d(
                    null as Throwable?,
                    "Debug -- %s error occurred, exception message -- %s",
                    "setupInboxBadge",
                    e.message,
                )
            }
            ?.launchIn(lifecycleScope)

        // collectInboxRefresh is cancelled on pause and started again on each resume.
        lifecycleScope.launch {
            lifecycle.repeatWhileInState(Lifecycle.State.RESUMED) {
                viewModel.collectInboxRefresh()
            }
        }

        // locales
        val supportedLocales = resources.getStringArray(R.array.supported_locales).drop(1)
        // The first array entry is dropped, and the device's primary language is matched against
        // the rest, falling back to the first remaining entry. For example, with entries [x, en,
        // zh], a "zh" device gives "zh" and a "fr" device gives "en".
        val normalizedLocale =
            supportedLocales.firstOrNull { it == ConfigurationCompat.getLocales(resources.configuration)[0]?.language }
                ?: supportedLocales[0]

        analytics.logEvent(
            "misc",
            "event",
            "app_locale_$normalizedLocale",
        )

        // Reports whether notifications are enabled and the lock-screen visibility of the "Inbox
        // messages" channel. Public or no-override maps to SHOW, private to HIDE_DETAILS, secret
        // to HIDE, and any other value or a missing channel to null. Badge ability is reported
        // only on Android 12 and later.
        analytics.logEvent(
            "sg_notify",
            "type",
            NotificationReport.describe(
                NotificationManagerCompat.from(app).areNotificationsEnabled(),
                NotificationManagerCompat.from(app)
                    .getNotificationChannel("Inbox messages")
                    ?.lockscreenVisibility
                    ?.let { lockScreenVisibility ->
                        when (lockScreenVisibility) {
                            Notification.VISIBILITY_PUBLIC,
                            NotificationManager.VISIBILITY_NO_OVERRIDE,
                            -> NotificationReport.LockScreenVisibility.SHOW
                            Notification.VISIBILITY_PRIVATE -> NotificationReport.LockScreenVisibility.HIDE_DETAILS
                            Notification.VISIBILITY_SECRET -> NotificationReport.LockScreenVisibility.HIDE
                            else -> null
                        }
                    },
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    NotificationManagerCompat.from(app)
                        .getNotificationChannel("Inbox messages")?.canShowBadge()
                } else {
                    null
                },
            ),
        )

        if (DeviceFeatures.isAccessibilityToolOn(this)) {
            analytics.logEvent("misc", "event", "vi_tool_on")
        }
        if (DeviceFeatures.hasCameraHardware(application) == false) {
            analytics.logEvent("misc", "event", "no_camera_hardware")
        }

        // The font scale is formatted with two decimals, so 1.15 gives "android_font_scale_1.15".
        analytics.logEvent(
            "misc",
            "event",
            String.format("android_font_scale_%.02f", resources.configuration.fontScale),
        )
    }

    /**
     * On both sides, if the animator for that direction is already running, or the bar is already
     * in the target state, only the visibility is set. Otherwise the fade starts. The opposite
     * animator is not cancelled, but its end callback reads the flag, so the newest request wins.
     */
    private fun setBottomNavigationShown(shouldShow: Boolean) {
        showBottomNavigation = shouldShow
        if (showBottomNavigation) {
            if (!showAnimator.isRunning) {
                if (binding.bottomNavContainer.visibility != View.VISIBLE) {
                    showAnimator.start()
                } else {
                    binding.bottomNavContainer.visibility = View.VISIBLE
                }
            } else {
                binding.bottomNavContainer.visibility = View.VISIBLE
            }
        } else {
            if (!hideAnimator.isRunning) {
                if (binding.bottomNavContainer.visibility != View.GONE) {
                    hideAnimator.start()
                } else {
                    binding.bottomNavContainer.visibility = View.GONE
                }
            } else {
                binding.bottomNavContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Re-derives whether the back callback is enabled from the current top destination, using the
     * same roots as onDestinationChanged.
     */
    override fun onResume() {
        super.onResume()

        val currentDestination = findNavController()?.currentBackStack?.value?.lastOrNull()?.destination?.id

        backPressCallback.isEnabled = currentDestination == R.id.homeFragment || currentDestination == R.id.remindEnrolmentScreen
    }

    /**
     * Stores the bundle in the intent extras and selects the inbox menu item,
     * optionally popping the back stack up to the given destination first.
     */
    fun openDestinationFromBundle(
        bundle: Bundle?,
        popUpToDestinationInclusiveId: Int? = null,
    ) {
        // Returns early when called before onCreate has filled the map.
        val inboxMenuItem = menuItemsById[R.id.included_inbox_navigation] ?: return

        // The bundle is placed on this activity's intent under "activityBundle" before navigating.
        intent.putExtra("activityBundle", bundle)

        if (popUpToDestinationInclusiveId != null) {
            val navController = findNavController()
            // Pops the given destination itself as well (inclusive), without saving state for
            // later restore.
            navController?.popBackStack(popUpToDestinationInclusiveId, true, false)
        }

        findNavController()?.let {
            // Navigates as if the user had tapped the inbox tab.
            NavigationSetup.onNavDestinationSelected(inboxMenuItem, it)
        }
    }

    private fun onDestinationChanged(
        controller: NavigationController,
        destination: NavigationDestination,
    ) {
        // Home and the enrolment reminder count as roots. At a root, back press closes the task.
        val isRoot =
            destination.id == R.id.remindEnrolmentScreen ||
                destination.id == R.id.homeFragment
        backPressCallback.isEnabled = isRoot
        app.atRootDestination = isRoot
    }

    /**
     * Acts only at a root destination: it marks the app inactive, disables the callback so it
     * cannot fire again, and finishes every activity in the task. Elsewhere the callback is
     * disabled, so the system's default back handling applies.
     */
    private fun handleBackPressed() {
        val currentDestination = findNavController()?.currentBackStack?.value?.lastOrNull()?.destination?.id

        if (currentDestination == R.id.homeFragment || currentDestination == R.id.remindEnrolmentScreen) {
            app.appActive = false
            backPressCallback.isEnabled = false
            finishAffinity()
        }
    }
    // endregion

    // region Utility methods
    private fun updateBottomNavVisibility() {
        // Alpha is reset along with visibility so the next fade starts from a value that matches
        // what is on screen.
        if (showBottomNavigation) {
            binding.bottomNavContainer.visibility = View.VISIBLE
            binding.bottomNavContainer.alpha = 1f
        } else {
            binding.bottomNavContainer.visibility = View.GONE
            binding.bottomNavContainer.alpha = 0f
        }
    }

    /**
     * Buckets the count: 0 gives "0", 1 to 9 give "1", 10 to 99 are floored to tens (37 gives
     * "30"), and everything else, including negatives, gives "100".
     */
    private fun reportUnreadCount(count: Int) {
        val unreadCount =
            when {
                count == 0 -> "0"
                count > 0 && count < 10 -> "1"
                count in 10..99 -> ((count / 10) * 10).toString()
                else -> "100"
            }

        analytics.logEvent(
            "sg_notify",
            "type",
            "unread_${unreadCount}",
        )
    }
    // endregion

    // region Overriden methods
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    override fun onPause() {
        super.onPause()
    }
    // endregion

    companion object {
        private val NAME_BYTES = byteArrayOf()
        private const val NAME_SEED = 67

        // Decodes a member name from NAME_BYTES into out[0].
        private fun decodeString(
            first: Short,
            second: Short,
            length: Int,
            out: Array<Any?>,
        ) {
            val bytes = NAME_BYTES
            var index = 3 - first * 2
            val size = length * 2 + 3
            var value = 98 - second * 3
            val result = ByteArray(size)
            var position = 0
            if (bytes == null) {
                value = index + value - 13
            }
            // The result holds length * 2 + 3 bytes. Each byte after the first is the previous
            // value plus the next table byte minus 13, and the bytes are read as ISO-8859-1.
            while (true) {
                result[position] = value.toByte()
                position++
                index++
                if (position == size) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value = value + bytes[index] - 13
            }
        }
    }
}
