package sg.zentanix.sgnotify

import android.app.NotificationManager
import android.hardware.biometrics.BiometricPrompt
import org.robolectric.shadows.ShadowBiometricPrompt
import sg.zentanix.fragment.PinVerifyFragment
import sg.zentanix.fragment.PinVerifyFragmentArgs
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import common.AnalyticsFeature
import java.lang.reflect.Modifier
import java.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import o.AnalyticsTracker
import o.NavHostActivity
import org.junit.After
import com.evernote.android.state.StateSaver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import android.view.ViewGroup
import sg.zentanix.sgnotify.model.InboxListTopicItem
import sg.zentanix.sgnotify.model.InboxMessageCategory
import sg.zentanix.sgnotify.fragment.InboxMenuItemClickListener
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.db.SecureGeneralDB
import sg.zentanix.fragment.biometricLogin
import sg.zentanix.fragment.click
import sg.zentanix.model.AppState
import sg.zentanix.fragment.composeNodes
import sg.zentanix.fragment.openOnMainGraph
import sg.zentanix.fragment.requestComposeLayout
import sg.zentanix.fragment.resetComposeMainDispatcher
import sg.zentanix.fragment.texts
import sg.zentanix.sgnotify.db.InboxDB
import sg.zentanix.sgnotify.di.component.SgNotifyComponent
import sg.zentanix.sgnotify.fragment.InboxCtaActionsDialogFragment
import sg.zentanix.sgnotify.fragment.InboxFragment
import sg.zentanix.sgnotify.fragment.InboxMessageFragment
import sg.zentanix.sgnotify.fragment.InboxMessageListFragment
import sg.zentanix.sgnotify.fragment.DismissItemHandler
import sg.zentanix.sgnotify.fragment.InboxSearchFragment
import sg.zentanix.sgnotify.fragment.InboxSpecialMessagesFragment
import sg.zentanix.sgnotify.fragment.NotificationSettingsFragment
import sg.zentanix.sgnotify.model.InboxCtaActionButton
import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListMessageItem
import sg.zentanix.sgnotify.model.InboxMessage
import sg.zentanix.sgnotify.model.InboxTopic
import sg.zentanix.sgnotify.model.NotificationSettingsException
import sg.zentanix.sgnotify.model.NotificationSettingsUiState
import sg.zentanix.sgnotify.viewModel.InboxActionState
import sg.zentanix.sgnotify.viewModel.InboxFragmentViewModel
import sg.zentanix.sgnotify.viewModel.InboxMessageDisplay
import sg.zentanix.sgnotify.viewModel.InboxMessageFragmentViewModel
import sg.zentanix.sgnotify.model.InboxMessageCallToAction
import sg.zentanix.sp.R as AppR

// The inbox screens on the inbox graph in the app's navigation host, each injected by the inbox
// module's component, which the app builds from its own graph (SgNotifyComponent.getComponent over
// the app's entry points); the app's inbox module is that component's SgNotifyFeatureImpl. The
// server calls read the user's ids through classes named only in hidden form, so they stop there.
@RunWith(RobolectricTestRunner::class)
class InboxScreensTest {
    private val app = ApplicationProvider.getApplicationContext<NdiApplication>()
    private val graph = app.generatedComponent() as AppComponent

    init {
        // The request-assertion interceptor's database on Room's in-memory builder (SQLCipher has
        // no host build); a fresh module component for this test's application.
        val db = Room.inMemoryDatabaseBuilder(app, SecureGeneralDB::class.java).allowMainThreadQueries().build()
        SecureGeneralDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, db)
        val holder = listOf(SgNotifyComponent::class.java, SgNotifyComponent.Companion::class.java)
            .first { type -> type.declaredFields.any { it.name == "component" } }
        val field = holder.getDeclaredField("component").apply { isAccessible = true }
        field.set(if (Modifier.isStatic(field.modifiers)) null else SgNotifyComponent.Companion, null)
        graph.localAuthManager.updateLastAuthTime()
        // The inbox screens are protected ones (BaseAuthenticatedFragment): with the user's biometric
        // login on they ask the biometric prompt as they start.
        biometricLogin(true)
        resetComposeMainDispatcher()
        // The state library's switch is static, so it outlives each test's application: switched on
        // again for this one, as the app's onCreate does in a fresh process.
        StateSaver.setEnabledForAllActivitiesAndSupportFragments(app, false)
        StateSaver.setEnabledForAllActivitiesAndSupportFragments(app, true)
    }

    /** The topics a test put in the shared inbox database, taken out again after it. */
    private val insertedTopics = mutableListOf<String>()

    @After
    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        if (insertedTopics.isNotEmpty()) InboxDB.getInstance(app)!!.openHelper.writableDatabase
            .execSQL("DELETE FROM InboxTopic WHERE topicGroup IN (${insertedTopics.joinToString { "?" }})", insertedTopics.toTypedArray())
    }

    /** Opens [destination] of the inbox graph with [args] in the app's navigation host. */
    private fun open(destination: Int, args: Bundle?, intent: Intent? = null): NavHostActivity {
        val host = Robolectric.buildActivity(NavHostActivity::class.java, intent).setup().get()
        val navController = navController(host)
        navController.setGraph(
            navController.navInflater.inflate(AppR.navigation.included_inbox_navigation).also {
                (it.findNode(AppR.id.inbox_nav_graph) as androidx.navigation.NavGraph).setStartDestination(destination)
            },
            args,
        )
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return host
    }

    /**
     * Compose measures what changed after the first layout in the window's draw pass, which
     * Robolectric's legacy graphics mode never runs: the topic rows that the database pages in
     * later are composed but never measured, and a lazy list makes its rows only as it measures.
     * A layout request on the compose view (as a device's next frame would do) measures them.
     */
    private fun layOutCompose(host: NavHostActivity) {
        requestComposeLayout(host.window.decorView)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Lays out and runs the looper until [done]: the database's pages come from Room's own threads. */
    private fun awaitShown(host: NavHostActivity, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) { layOutCompose(host); Thread.sleep(20) }
    }

    private fun navController(host: NavHostActivity): NavController =
        (host.supportFragmentManager.findFragmentById(AppR.id.rootNavHostFragment) as NavHostFragment).navController

    private fun current(host: NavHostActivity) =
        (host.supportFragmentManager.findFragmentById(AppR.id.rootNavHostFragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    // The topic list, the inbox graph's start, injected with the app's local pass: it pages the
    // cached topics of all categories and shows their rows (with one, it offers to mark all read).
    @Test
    fun theTopicListShowsTheCachedTopics() {
        runBlocking {
            val db = InboxDB.getInstance(app)!!
            db.inboxTopicDao().insertTopics(listOf(InboxTopic("tax", "Tax office", "ALL", null, 1, 1, "m1", false, 1L)))
            db.inboxDao().insertMessages(listOf(InboxMessage("m1", senderName = "Tax office", title = "Your tax bill", category = "FOR_ACTION", topicGroup = "tax", createdDate = 1L)))
        }
        val host = open(AppR.id.inboxFragment, null)
        val screen = current(host) as InboxFragment
        assertSame(graph.localAuthManager, screen.localAuthManager)
        awaitShown(host) { "Tax office" in composeNodes(host.window.decorView).texts() }
        val texts = composeNodes(host.window.decorView).texts()
        assertTrue(texts.toString(), texts.containsAll(listOf(host.getString(AppR.string.inbox_title),
            host.getString(AppR.string.inbox_menu_mark_all_read))))
        val rows = composeNodes(host.window.decorView).texts()
        assertTrue(rows.toString(), rows.contains("Tax office"))
    }

    /** The topic list opened on the inbox graph, once its rows are shown, and its view model. */
    private fun openTopics(vararg topics: InboxTopic): Pair<NavHostActivity, InboxFragment> {
        runBlocking { InboxDB.getInstance(app)!!.inboxTopicDao().insertTopics(topics.toList()) }
        insertedTopics += topics.map { it.topicGroup }
        val host = open(AppR.id.inboxFragment, null)
        awaitShown(host) { topics.all { it.topicName in composeNodes(host.window.decorView).texts() } }
        return host to current(host) as InboxFragment
    }

    private fun inboxViewModel(host: NavHostActivity) =
        ViewModelProvider(navController(host).getBackStackEntry(AppR.id.inbox_nav_graph))[InboxFragmentViewModel::class.java]

    private fun topicItem(group: String, name: String, total: Int, pinned: Boolean) =
        InboxListTopicItem(name, group, name, name, null, null, null, true, 0, total, "", "m-$group", "ALL", false, false, pinned)

    /** The cached topics' local flags (8: deleted here, waiting for the server). */
    private fun topicFlags(vararg groups: String) = InboxDB.getInstance(app)!!.openHelper.readableDatabase
        .query("SELECT localFlags FROM InboxTopic WHERE topicGroup IN (${groups.joinToString { "?" }}) ORDER BY topicGroup", groups)
        .use { c -> generateSequence { if (c.moveToNext()) c.getInt(0) else null }.toList() }

    /** The semantics nodes of the dialogs shown (Compose dialogs, each in its own window). */
    private fun dialogNodes(): List<SemanticsNode> {
        fun roots(view: View): List<RootForTest> = when (view) {
            is RootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { nodes += node; node.children.forEach(::walk) }
        ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { roots(it.window!!.decorView) }
            .forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return nodes
    }

    private fun shownDialogTexts() = dialogNodes().texts()

    /** Taps [id] in the topic list's toolbar menu (its handler, as the scaffold calls it). */
    private fun tapMenu(screen: InboxFragment, id: Int) {
        @Suppress("UNCHECKED_CAST")
        val handler = Class.forName("sg.zentanix.sgnotify.fragment.InboxMenuItemClickHandler").getDeclaredConstructor(InboxFragment::class.java)
            .apply { isAccessible = true }.newInstance(screen) as (MenuItem) -> Unit
        handler(MenuItem.NORMAL("", "", 0, id))
    }

    // A topic swiped away (the row hands it to the view model's aggregator) is not deleted at once:
    // the screen queues it and asks first, in words for one conversation.
    @Test
    fun aSwipedTopicIsQueuedAndAskedAboutFirst() {
        val (host, _) = openTopics(InboxTopic("swipe", "Swiped office", "ALL", null, 0, 1, "s1", false, 101L))
        val viewModel = inboxViewModel(host)
        val swiped = topicItem("swipe", "Swiped office", 1, false)
        assertTrue(viewModel.messageIdsAggregator.tryEmit(swiped))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(shownDialogTexts().toString(), shownDialogTexts().containsAll(listOf(
            host.getString(AppR.string.inbox_delete_single_content), host.getString(AppR.string.inbox_delete_forever).uppercase())))
        assertEquals(setOf(swiped), viewModel.messageIdsToDelete.toSet())
        assertEquals(listOf(0), topicFlags("swipe"))
    }

    // "Delete all", once confirmed, deletes the whole category (no topic list given): its cached
    // topics (not another category's) are marked deleted at once, before the server call (which
    // stops at the user's hidden ids: the id hash, read through them, is given here).
    @Test
    fun deleteAllOnceConfirmedDeletesTheWholeCategory() {
        val topics = listOf(InboxTopic("all1", "First office", "DELALL", null, 0, 1, "a1", false, 102L),
            InboxTopic("all2", "Second office", "DELALL", null, 0, 1, "a2", false, 101L),
            InboxTopic("all3", "Other office", "KEEP", null, 0, 1, "a3", false, 100L))
        runBlocking { InboxDB.getInstance(app)!!.inboxTopicDao().insertTopics(topics) }
        insertedTopics += topics.map { it.topicGroup }
        val host = open(AppR.id.inboxFragment, null)
        val screen = current(host) as InboxFragment
        // The category chosen (as its chip does), so that only its topics are deleted.
        ReflectionHelpers.getField<androidx.compose.runtime.MutableState<String?>>(screen, "selectedFilter").value = "DELALL"
        awaitShown(host) { composeNodes(host.window.decorView).texts().containsAll(listOf("First office", "Second office")) }
        val viewModel = inboxViewModel(host)
        InboxFragmentViewModel::class.java.getDeclaredField("uidHash\$delegate").apply { isAccessible = true }.set(viewModel, lazyOf("uid-hash"))
        tapMenu(screen, AppR.id.delete_all)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialogNodes().click(host.getString(AppR.string.inbox_delete_all).uppercase())
        fun flags() = topicFlags("all1", "all2", "all3")
        val end = System.currentTimeMillis() + 60_000
        while (flags() != listOf(8, 8, 0) && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(listOf(8, 8, 0), flags())
    }

    // The topic list's open dialog is saved state with its words and tag: a list restored from its
    // saved state (as after a rotation) still asks the same question.
    @Test
    fun theTopicListsDialogKeepsItsWordsThroughARecreation() {
        fun inboxGraph(host: NavHostActivity) = navController(host).let { nav ->
            nav.setGraph(nav.navInflater.inflate(AppR.navigation.included_inbox_navigation).also {
                (it.findNode(AppR.id.inbox_nav_graph) as androidx.navigation.NavGraph).setStartDestination(AppR.id.inboxFragment)
            }, null)
        }
        val first = Robolectric.buildActivity(NavHostActivity::class.java).setup()
        inboxGraph(first.get())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tapMenu(current(first.get()) as InboxFragment, AppR.id.delete_all)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val message = first.get().getString(AppR.string.inbox_delete_all_message)
        assertTrue(dialogNodes().texts().toString(), dialogNodes().texts().contains(message))
        val saved = Bundle()
        first.saveInstanceState(saved).pause().stop().destroy()
        // The graph is the test's own, so it is set again before the restored screen is made.
        val again = Robolectric.buildActivity(NavHostActivity::class.java).create(saved)
        inboxGraph(again.get())
        again.start().restoreInstanceState(saved).postCreate(saved).resume().visible()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        awaitShown(again.get()) { dialogNodes().isNotEmpty() }
        assertTrue(dialogNodes().texts().toString(), dialogNodes().texts().contains(message))
        assertEquals("DIALOG_TAG_DELETE_ALL_MESSAGE", ReflectionHelpers.getField<MutableState<DialogState>>(current(again.get()), "dialogState").value.dialogTag)
    }

    // Pinning a selection with an unpinned topic pins every selected topic in one batch (a pinned
    // one stays pinned), in the cache at once with the request kept pending (the server call stops
    // at the user's hidden ids).
    @Test
    fun pinningTheSelectionPinsEveryTopicInOneBatch() {
        val (_, screen) = openTopics(InboxTopic("pin1", "Pinned office", "ALL", null, 0, 1, "p1", true, 102L),
            InboxTopic("pin2", "Unpinned office", "ALL", null, 0, 1, "p2", false, 101L))
        @Suppress("UNCHECKED_CAST")
        val selection = ReflectionHelpers.getField<Any>(screen, "selectionList") as MutableMap<String, InboxListBaseItem>
        selection["pin1"] = topicItem("pin1", "Pinned office", 1, true)
        selection["pin2"] = topicItem("pin2", "Unpinned office", 1, false)
        InboxMenuItemClickListener(screen)(MenuItem.NORMAL("Pin", "Pin", 0, AppR.id.pin))
        val dao = InboxDB.getInstance(app)!!.inboxTopicDao()
        fun pending() = runBlocking { dao.getAllTopics() }.filter { it.topicGroup in setOf("pin1", "pin2") }
            .associate { it.topicGroup to it.isPinned }
        val end = System.currentTimeMillis() + 60_000
        while (pending().size < 2 && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(mapOf("pin1" to true, "pin2" to true), pending())
    }

    // "Select messages" in the toolbar menu logs its event and, in selection mode, the title counts
    // the selected topics' messages as the first commit's string gives it, in capitals.
    @Test
    fun selectingMessagesLogsItAndTitlesTheSelectedCount() {
        val (host, screen) = openTopics(InboxTopic("sel1", "Selected office", "ALL", null, 0, 3, "t1", false, 101L))
        val events = recordEvents(screen)
        @Suppress("UNCHECKED_CAST")
        (ReflectionHelpers.getField<Any>(screen, "selectionList") as MutableMap<String, InboxListBaseItem>)["sel1"] =
            topicItem("sel1", "Selected office", 3, false)
        tapMenu(screen, AppR.id.select_messages)
        awaitShown(host) { "3 SELECTED" in composeNodes(host.window.decorView).texts() }
        assertTrue(composeNodes(host.window.decorView).texts().contains("3 SELECTED"))
        assertTrue(events.toString(), "sg_notify:action_select_messages" in events)
    }

    // A category chip filters the topics and logs the chip's event under its category.
    @Test
    fun aCategoryChipFiltersAndLogsItsPill() {
        runBlocking { InboxDB.getInstance(app)!!.inboxCategoryDao().insertCategories(listOf(InboxMessageCategory("PILL", "Pill category", 0, 1))) }
        try {
            val (host, screen) = openTopics(InboxTopic("pill", "Pill office", "ALL", null, 0, 1, "c1", false, 101L))
            val events = recordEvents(screen)
            awaitShown(host) { "Pill category" in composeNodes(host.window.decorView).texts() }
            composeNodes(host.window.decorView).click("Pill category")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals("PILL", ReflectionHelpers.getField<androidx.compose.runtime.MutableState<String?>>(screen, "selectedFilter").value)
            assertTrue(events.toString(), "sg_notify:tap_pill_pill" in events)
        } finally {
            InboxDB.getInstance(app)!!.openHelper.writableDatabase.execSQL("DELETE FROM InboxCategory WHERE category = 'PILL'")
        }
    }

    // Deleting a selection of one message asks in the words for one conversation, logs its event,
    // and keeps the selection until the answer.
    @Test
    fun deletingAOneMessageSelectionAsksInTheWordsForOne() {
        val (host, screen) = openTopics(InboxTopic("del1", "Deleted office", "ALL", null, 0, 1, "d1", false, 101L))
        val events = recordEvents(screen)
        @Suppress("UNCHECKED_CAST")
        val selection = ReflectionHelpers.getField<Any>(screen, "selectionList") as MutableMap<String, InboxListBaseItem>
        selection["del1"] = topicItem("del1", "Deleted office", 1, false)
        InboxMenuItemClickListener(screen)(MenuItem.NORMAL("Delete", "Delete", 0, AppR.id.delete))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(shownDialogTexts().toString(), shownDialogTexts().containsAll(listOf(
            host.getString(AppR.string.inbox_delete_single_content), host.getString(AppR.string.inbox_delete_forever).uppercase())))
        assertTrue(events.toString(), "sg_notify:mark_multiple_delete" in events)
        assertEquals(setOf("del1"), selection.keys)
    }

    // The topic stream, as the screen starts it, sends the actions queued offline (deletions and
    // read marks): the view model's run starts (and stops at the user's hidden ids).
    @Test
    fun theScreensStartSendsThePendingActions() {
        val (host, _) = openTopics(InboxTopic("pend", "Pending office", "ALL", null, 0, 1, "q1", false, 101L))
        assertNotNull(ReflectionHelpers.getField<Job?>(inboxViewModel(host), "pendingActionsJob"))
    }

    // A delete or read mark that succeeded (the view model's action state; its server calls stop
    // at the hidden ids) makes the topic list leave selection mode and reload (its third
    // onCreateView coroutine, InboxActionStateCollector), the state put back to INITIAL.
    @Test
    fun aSucceededActionLeavesTheTopicListsSelectionMode() {
        val (host, screen) = openTopics(InboxTopic("done", "Done office", "ALL", null, 0, 1, "k1", false, 101L))
        @Suppress("UNCHECKED_CAST")
        val selection = ReflectionHelpers.getField<Any>(screen, "selectionList") as MutableMap<String, InboxListBaseItem>
        selection["done"] = topicItem("done", "Done office", 1, false)
        screen.selectionMode!!.value = true
        inboxViewModel(host)._actionState.value = InboxActionState.SUCCESS
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(false, screen.selectionMode!!.value)
        assertTrue(selection.isEmpty())
        assertEquals(InboxActionState.INITIAL, inboxViewModel(host)._actionState.value)
    }

    // The app opened from an inbox push (the push signal) makes the topic list fetch again; the
    // fetch first sends the deletions queued offline, and the welcome message, only cached, goes at
    // once (the server calls stop at the user's hidden ids; the id hash, read through them, is given).
    @Test
    fun aPushSignalFetchesTheTopicsAgain() {
        val (host, _) = openTopics(InboxTopic("push", "Push office", "ALL", null, 0, 1, "w1", false, 101L))
        InboxFragmentViewModel::class.java.getDeclaredField("uidHash\$delegate").apply { isAccessible = true }.set(inboxViewModel(host), lazyOf("uid-hash"))
        val dao = InboxDB.getInstance(app)!!.inboxDao()
        // Read marks that earlier tests left queued in the shared database would go first, to the
        // server, and stop at the hidden ids before the deletions: none is queued here.
        InboxDB.getInstance(app)!!.openHelper.writableDatabase.execSQL("UPDATE WogData SET actionRequest = NULL")
        runBlocking { dao.insertMessages(listOf(InboxMessage("0", senderName = "Welcome", createdDate = 1L, localFlags = InboxMessage.LOCAL_FLAG_DELETED))) }
        try {
            assertTrue(graph.inboxPnSharedFlow.tryEmit(true))
            val end = System.currentTimeMillis() + 60_000
            while (runBlocking { dao.getMessageById("0") } != null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(20)
            }
            assertNull(runBlocking { dao.getMessageById("0") })
        } finally {
            graph.inboxPnSharedFlow.resetReplayCache()
        }
    }

    // A failed local check (PIN or fingerprint) leaves the inbox for the home, popping up to and
    // including the home that was there, so one home is left.
    @Test
    fun aFailedLocalCheckGoesHomeInclusive() {
        val screen = InboxFragment()
        val navController = openOnMainGraph(screen, AppR.id.homeFragment, AppR.id.included_inbox_navigation)
        screen.authenticationFailedState()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(AppR.id.main_nav_graph, AppR.id.homeFragment), navController.currentBackStack.value.map { it.destination.id })
    }

    // On the inbox tab the local check's "use PIN" opens the PIN check; its passed answer, back on
    // the tab, authenticates the inbox, which then opens the message of the push that opened the app.
    @Test
    fun aPassedPinCheckOnTheInboxTabAuthenticatesIt() {
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", 0)
        prefs.edit().putBoolean("BIOMETRIC_ENABLED", true).commit()
        try {
            val screen = InboxFragment()
            val navController = openOnMainGraph(screen, AppR.id.homeFragment, AppR.id.included_inbox_navigation)
            screen.gotoPinFingerprintEntry()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_NEGATIVE_BUTTON, "Use PIN")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val requestCode = PinVerifyFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!).requestCode
            navController.popBackStack()
            screen.requireActivity().intent.putExtra("activityBundle", bundleOf("inboxMessageId" to "m1", "inboxMessageViewTrigger" to "PUSH"))
            screen.parentFragmentManager.setFragmentResult(PinVerifyFragment.getCheckPinRequestKey(requestCode),
                bundleOf("FRAGMENT_RESULT" to true))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(o.LocalAuthManager.AuthDetail.AUTHENTICATED, screen.authenticationState)
            assertEquals(AppR.id.inboxTopicCategoryScreen, navController.currentDestination?.id)
        } finally {
            prefs.edit().remove("BIOMETRIC_ENABLED").commit()
        }
    }

    // A sender's special messages (SafeEntry's passes, which the topic list leaves out) open on
    // the graph's destination with the sender and title: the cached passes, each row the venue
    // over its time (the short message split at its last comma), bold until read.
    @Test
    fun theSpecialMessagesListTheSendersCachedPasses() {
        runBlocking {
            InboxDB.getInstance(app)!!.inboxDao().insertMessages(listOf(
                InboxMessage("se1", senderName = "SafeEntry", shortMessage = "Checked in to Mall, 10:00 AM", createdDate = 1L)))
        }
        val host = open(AppR.id.inboxSpecialMessagesFragment, bundleOf("senderName" to "SafeEntry", "title" to "SafeEntry"))
        val screen = current(host) as InboxSpecialMessagesFragment
        awaitShown(host) { screen.binding!!.rvMessageList.childCount > 0 }
        val row = screen.binding!!.rvMessageList.getChildAt(0)!!
        assertEquals("Checked in to Mall", row.findViewById<TextView>(AppR.id.tvVenue)!!.text.toString())
        assertEquals("10:00 AM", row.findViewById<TextView>(AppR.id.tvTime)!!.text.toString())
    }

    // Deleting all of a sender's messages asks first, in words for that sender (HealthCerts'
    // certificates here).
    @Test
    fun theSpecialMessagesDeleteAllAsksInTheSendersWords() {
        val host = open(AppR.id.inboxSpecialMessagesFragment, bundleOf("senderName" to "HealthCerts", "title" to "HealthCerts"))
        val screen = current(host) as InboxSpecialMessagesFragment
        assertTrue(screen.binding!!.incToolbar.toolbar.menu.performIdentifierAction(AppR.id.delete_all, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val entry = navController(host).currentBackStackEntry!!
        assertEquals(AppR.id.sgnotify_navCompCustomDialogFragment, entry.destination.id)
        @Suppress("DEPRECATION")
        val dialog = entry.arguments!!.get("arguments") as sg.zentanix.model.NavComponentCustomDialogFragmentArguments.GenericDialog
        assertEquals(host.getString(AppR.string.inbox_delete_all_safe_travel), dialog.contentText)
    }

    // The notification settings open on the graph, injected by the component.
    @Test
    fun theNotificationSettingsOpen() {
        val host = open(AppR.id.inboxSettingsScreen, null)
        val settings = current(host) as NotificationSettingsFragment
        assertTrue(settings.viewModelFactory is common.ViewModelFactory)
        awaitShown(host) { host.getString(AppR.string.notification_settings_for_action_title) in composeNodes(host.window.decorView).texts() }
        assertTrue(composeNodes(host.window.decorView).texts().contains(host.getString(AppR.string.notification_settings_for_action_title)))
    }

    /** Gives [screen] an analytics that records each event as name:type. */
    private fun recordEvents(screen: sg.zentanix.fragment.BaseDiFragment): List<String?> {
        val events = ArrayList<String?>()
        screen.analytics = AnalyticsTracker(object : AnalyticsFeature {
            override fun logEvent(name: String, bundle: Bundle?) { events.add("$name:${bundle?.getString("type")}") }
            override fun setUserId(s: String) {}
            override fun setScreenName(screenName: String) {}
            override fun recordError(e: Throwable) {}
        })
        return events
    }

    // Offline, the notification settings' read fails at once and the screen says so in its dialog.
    @Test
    fun theNotificationSettingsOfflineSayThereIsNoNetwork() {
        graph.networkState.value = false
        val host = open(AppR.id.inboxSettingsScreen, null)
        awaitShown(host) { host.getString(AppR.string.no_internet_error_title) in dialogNodes().texts() }
        assertTrue(dialogNodes().texts().toString(), dialogNodes().texts().contains(host.getString(AppR.string.no_internet_error_msg)))
    }

    // The settings' open dialog is saved state with its words: a screen recreated meanwhile (a
    // rotation) shows the same dialog again, not the screen's default one.
    @Test
    fun theNotificationSettingsDialogKeepsItsWordsThroughARecreation() {
        graph.networkState.value = false
        val controller = Robolectric.buildActivity(NavHostActivity::class.java).setup()
        navController(controller.get()).let { nav ->
            nav.setGraph(nav.navInflater.inflate(AppR.navigation.included_inbox_navigation).also {
                (it.findNode(AppR.id.inbox_nav_graph) as androidx.navigation.NavGraph).setStartDestination(AppR.id.inboxSettingsScreen)
            }, null)
        }
        awaitShown(controller.get()) { controller.get().getString(AppR.string.no_internet_error_title) in dialogNodes().texts() }
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        awaitShown(controller.get()) { dialogNodes().isNotEmpty() }
        assertTrue(dialogNodes().texts().toString(), dialogNodes().texts().contains(controller.get().getString(AppR.string.no_internet_error_msg)))
    }

    // A toggle's tap puts the settings in Loading first (keeping the data read, none here), then
    // sends the update, which stops at the hidden id-token lookup (886-P008).
    @Test
    fun theNotificationSettingsToggleSetsLoadingBeforeItsUpdate() {
        graph.networkState.value = true
        val host = open(AppR.id.inboxSettingsScreen, null)
        val settings = current(host) as NotificationSettingsFragment
        awaitShown(host) { composeNodes(host.window.decorView).any { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } }
        val toggle = composeNodes(host.window.decorView).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        val states = mutableListOf<NotificationSettingsUiState>()
        Snapshot.sendApplyNotifications()
        val observer = Snapshot.registerGlobalWriteObserver { states += settings.viewModel.notificationSettingsUiState }
        try { toggle.config[SemanticsActions.OnClick].action!!.invoke() } finally { observer.dispose() }
        assertEquals(NotificationSettingsUiState.Loading(null), states.first())
        val update = settings.viewModel.notificationSettingsUiState as NotificationSettingsUiState.UpdateFailure
        assertEquals("886-P008", (update.error as NotificationSettingsException).code)
    }

    // While the inbox's kill switch is on, the notification settings (here with notifications off,
    // so that nothing is read) ask for the app's update in their dialog, whose OK leaves them.
    @Test
    fun theNotificationSettingsUnderTheInboxKillSwitchAskForAnUpdateAndOkLeaves() {
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        graph.appStateFlow.value = AppState(killSwitchInboxState = true)
        val host = open(AppR.id.inboxFragment, null)
        navController(host).navigate(AppR.id.inboxSettingsScreen)
        awaitShown(host) { host.getString(AppR.string.need_to_update_body) in dialogNodes().texts() }
        assertTrue(dialogNodes().texts().toString(), dialogNodes().texts().contains(host.getString(AppR.string.notifications_settings_get_failure_title)))
        dialogNodes().click(host.getString(AppR.string.general_ok))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(AppR.id.inboxFragment, navController(host).currentDestination?.id)
    }

    // A topic's thread opens on its arguments with its cached messages and its menu, whose texts
    // it reads by 0x7f14 numbers (README, known limits of the resource ids). Its "mark as read" on a
    // selected message asks first, as the inbox view model's other calls do, for the user's id hash
    // (the server's UIN header), which is read through classes named only in hidden form: it stops
    // there, in the view model's handler, before it marks the message, and nothing fails uncaught.
    // (The thread's menu groups are drawn disabled, as the first commit makes them, so the menu's
    // handler is called as a tap on its item would.)
    @Test
    fun aThreadShowsItsMessagesAndItsMenuAndItsMarkAsReadStopsAtTheHiddenIds() {
        runBlocking {
            InboxDB.getInstance(app)!!.inboxDao().insertMessages(listOf(InboxMessage("m1", senderName = "Tax office", title = "Your tax bill", category = "FOR_ACTION", topicGroup = "tax", createdDate = 1L)))
        }
        val host = open(2131362351, bundleOf("topicTitle" to "Tax", "topicGroup" to "tax", "totalCount" to 1))
        awaitShown(host) { "Your tax bill" in composeNodes(host.window.decorView).texts() }
        val nodes = composeNodes(host.window.decorView)
        assertTrue(nodes.texts().contains("Your tax bill"))
        assertTrue(nodes.any { node -> node.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(host.getString(2132017397)) })

        val screen = current(host) as InboxMessageListFragment
        @Suppress("UNCHECKED_CAST")
        (ReflectionHelpers.getField<Any>(screen, "selectionList") as MutableMap<String, InboxListBaseItem>)["m1"] =
            object : InboxListBaseItem(0, "m1") {}
        val onMenuItemClick = Class.forName("sg.zentanix.sgnotify.fragment.InboxMessageListContentKt")
            .getDeclaredMethod("onMenuItemClick", InboxMessageListFragment::class.java, MenuItem::class.java).apply { isAccessible = true }
        val markAsRead = MenuItem.NORMAL("Mark as read", "Mark as read", 0, AppR.id.mark_as_read)

        val viewModel = ViewModelProvider(navController(host).getBackStackEntry(AppR.id.inbox_nav_graph))[InboxFragmentViewModel::class.java]
        val running = viewModel.viewModelScope.coroutineContext[Job]!!.children.toSet()
        val uncaught = ArrayList<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, error -> synchronized(uncaught) { uncaught.add(error) } }
        try {
            onMenuItemClick.invoke(null, screen, markAsRead)
            // The marking runs in the view model's scope until it ends, handled or not.
            val end = System.currentTimeMillis() + 60_000
            fun marking() = viewModel.viewModelScope.coroutineContext[Job]!!.children.toSet() - running
            while (marking().isNotEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
            assertEquals(setOf<Job>(), marking())
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
        assertEquals(listOf<Throwable>(), synchronized(uncaught) { uncaught.toList() })
        assertEquals(null, runBlocking { InboxDB.getInstance(app)!!.inboxDao().getMessageById("m1")?.serverStatus })
    }

    // A thread whose local check fails goes home (InboxMessageListGoHomeNavOptions): it pops up to
    // and including the home screen it was reached from, so home stands alone on the back stack.
    @Test
    fun aThreadWhoseCheckFailsGoesBackToASingleHome() {
        val args = bundleOf("topicTitle" to "Tax", "topicGroup" to "tax", "totalCount" to 1)
        val screen = InboxMessageListFragment()
        val navController = openOnMainGraph(screen, AppR.id.homeFragment, AppR.id.included_inbox_navigation, 2131362351, args = args)
        screen.authenticationFailedState()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(AppR.id.main_nav_graph, AppR.id.homeFragment), navController.currentBackStack.value.map { it.destination.id })
    }

    /** The thread's swipe queue: the inbox graph's view model, with [ids] swiped 30 ms apart. */
    private fun swipe(host: NavHostActivity, vararg ids: String): InboxFragmentViewModel {
        val viewModel = ViewModelProvider(navController(host).getBackStackEntry(AppR.id.inbox_nav_graph))[InboxFragmentViewModel::class.java]
        ids.forEach { id ->
            viewModel.messageIdsAggregator.tryEmit(object : InboxListBaseItem(0, id) {})
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return viewModel
    }

    // Swiped messages queue in the thread's launch (InboxMessageListSwipeDeleteCollector): two
    // swipes within its wait end in one confirmation for both, in the first commit's words (its
    // title, the count, "Delete", "Cancel").
    @Test
    fun twoQuickSwipesInAThreadAskOnceToDeleteBoth() {
        val host = open(2131362351, bundleOf("topicTitle" to "Tax", "topicGroup" to "tax", "totalCount" to 1))
        val screen = current(host) as InboxMessageListFragment
        assertEquals(2, swipe(host, "m1", "m2").messageIdsToDelete.size)
        val expected = DialogState(host.getString(AppR.string.inbox_delete_multiple_title),
            host.resources.getQuantityString(AppR.plurals.inbox_delete_multiple_messages, 2, 2),
            host.getString(AppR.string.inbox_delete), host.getString(2132017227), dialogTag = "DIALOG_TAG_DELETE_MESSAGES")
        assertEquals(expected, ReflectionHelpers.getField<MutableState<DialogState>>(screen, "dialogState").value)
    }

    // The thread's dialogs answer through the first commit's handler
    // (InboxMessageListPopUpClickHandler): cancelling a swipe's confirmation empties the
    // queue and settles the swiped row.
    @Test
    fun cancellingASwipesConfirmationEmptiesTheQueue() {
        val host = open(2131362351, bundleOf("topicTitle" to "Tax", "topicGroup" to "tax", "totalCount" to 1))
        val screen = current(host) as InboxMessageListFragment
        val viewModel = swipe(host, "m1")
        assertEquals(1, viewModel.messageIdsToDelete.size)
        val dialog = dialogNodes()
        dialog.click(dialog.texts().first { it.equals(host.getString(2132017227), ignoreCase = true) })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, viewModel.messageIdsToDelete.size)
        assertEquals(true, ReflectionHelpers.getField<MutableState<Boolean>>(screen, "dismissState").value)
    }

    // A thread's 400/401 dialog, once confirmed, reloads the thread (the first commit's refresh, as
    // the topic list's InboxPopUpClickHandler does), not only a failed page: its list loads again.
    @Test
    fun confirmingAThreadsAuthorisationErrorReloadsIt() {
        runBlocking {
            InboxDB.getInstance(app)!!.inboxDao().insertMessages(listOf(InboxMessage("r1", senderName = "Tax office", title = "Reload me", category = "FOR_ACTION", topicGroup = "reload", createdDate = 1L)))
        }
        val host = open(2131362351, bundleOf("topicTitle" to "Reload", "topicGroup" to "reload", "totalCount" to 1))
        awaitShown(host) { "Reload me" in composeNodes(host.window.decorView).texts() }
        val screen = current(host) as InboxMessageListFragment
        screen.showDialog("Error", "Try again", "Retry", null, "INBOX_DIALOG_TAG_ERROR_401")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        var reloaded = false
        // The list's own load states, as its presenter hands each one on.
        ReflectionHelpers.getField<androidx.paging.PagingDataPresenter<*>>(screen.lazyMessageItems, "pagingDataPresenter")
            .addLoadStateListener { if (it.source.refresh is androidx.paging.LoadState.Loading) reloaded = true }
        val dialog = dialogNodes()
        dialog.click(dialog.texts().first { it.equals("Retry", ignoreCase = true) })
        awaitShown(host) { reloaded }
        assertTrue(reloaded)
    }

    // The back key in selection mode (the first commit's back handler,
    // InboxMessageListBackPressAction) only leaves selection mode: the thread stays.
    @Test
    fun theBackKeyInAThreadsSelectionModeLeavesSelectionModeOnly() {
        val host = open(2131362351, bundleOf("topicTitle" to "Tax", "topicGroup" to "tax", "totalCount" to 1))
        // A second thread over the first, so that a back that also navigated would show it.
        navController(host).navigate(2131362351, bundleOf("topicTitle" to "Pay", "topicGroup" to "pay", "totalCount" to 1))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val thread = current(host)
        val selectionMode = ReflectionHelpers.getField<MutableState<Boolean>>(thread, "selectionMode")
        selectionMode.value = true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(false, selectionMode.value)
        assertSame(thread, current(host))
    }

    // A message opens and asks the server for it, which first reads the user's ids through hidden
    // classes: it fails there and the screen shows its generic error dialog.
    @Test
    fun aMessageStopsAtTheHiddenIdsAndShowsItsError() {
        val host = open(2131362350, bundleOf("INBOX_MESSAGE_ID" to "m1"))
        awaitShown(host) { navController(host).currentDestination?.id == AppR.id.sgnotify_navCompCustomDialogFragment }
        assertEquals(AppR.id.sgnotify_navCompCustomDialogFragment, navController(host).currentDestination?.id)
    }

    // The message screen's call to action that the user is asked about is saved state (the
    // screen's InboxMessageFragment$$StateSaver): the screen made again from its saved state (the
    // app's process ended meanwhile) still holds that action.
    @Test
    fun aMessagesActionToConfirmIsKeptInTheScreensSavedState() {
        fun graph(host: NavHostActivity) = navController(host).let { nav ->
            nav.setGraph(nav.navInflater.inflate(AppR.navigation.included_inbox_navigation).also {
                (it.findNode(AppR.id.inbox_nav_graph) as androidx.navigation.NavGraph).setStartDestination(2131362350)
            }, bundleOf("INBOX_MESSAGE_ID" to "m1"))
        }
        fun screen(host: NavHostActivity) = (host.supportFragmentManager.findFragmentById(AppR.id.rootNavHostFragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<InboxMessageFragment>().single()
        val first = Robolectric.buildActivity(NavHostActivity::class.java).setup()
        graph(first.get())
        awaitShown(first.get()) { navController(first.get()).currentDestination?.id == AppR.id.sgnotify_navCompCustomDialogFragment }
        // The failed load's notice (the user's ids are read through hidden classes) put away.
        navController(first.get()).popBackStack(2131362350, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val viewModel = ViewModelProvider(screen(first.get()))[InboxMessageFragmentViewModel::class.java]
        viewModel._status.value = Pair(1, viewModel.createMessageDisplay(InboxMessage("m1", title = "RSVP", payload = "Will you come?",
            callToAction = listOf(InboxMessageCallToAction("Confirm attendance", "https://example.org/rsvp", "API")))))
        screen(first.get()).requireView().findViewById<View>(AppR.id.incSingleButton)!!.performClick()
        // The confirmation put away too: the remade screen's load fails here again, and its notice
        // can't open over a dialog.
        navController(first.get()).popBackStack(2131362350, false)
        val state = Bundle()
        first.saveInstanceState(state).pause().stop().destroy()
        val second = Robolectric.buildActivity(NavHostActivity::class.java).create(state)
        graph(second.get())
        second.start().postCreate(state).resume().visible()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("API", "https://example.org/rsvp", "Confirm attendance"), screen(second.get()).let { listOf(it.type, it.url, it.name) })
    }

    // A message with both a plain and an HTML payload shows its HTML body, marked as HTML so the
    // screen renders it instead of showing its markup.
    @Test
    fun aMessagesHtmlBodyIsMarkedAsHtml() {
        val display = InboxMessageFragmentViewModel(app, SavedStateHandle())
            .createMessageDisplay(InboxMessage("m1", payload = "Plain", payload_html = "<b>Rich</b>"))
        assertEquals("<b>Rich</b>" to InboxMessageDisplay.RICH_TEXT_TYPE, display.body to display.bodyType)
    }

    // A tapped push (the dashboard hands the inbox the message and the trigger that opened it)
    // takes the topic list, once the user has passed the local check, on to that message, which
    // reads the trigger under its own key.
    @Test
    fun aTappedPushOpensItsMessageWithItsTrigger() {
        val push = bundleOf("inboxMessageId" to "m1", "inboxMessageViewTrigger" to "PUSH", "CATEGORY" to "FOR_ACTION")
        val host = open(AppR.id.inboxFragment, null, Intent(app, NavHostActivity::class.java).putExtra("activityBundle", push))
        (current(host) as InboxFragment).authenticatedState() // the user's PIN or fingerprint pass
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val message = (host.supportFragmentManager.findFragmentById(AppR.id.rootNavHostFragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<InboxMessageFragment>().single()
        assertEquals("PUSH", InboxMessageFragment::class.java.getDeclaredField("trigger").apply { isAccessible = true }.get(message))
    }

    // The action chooser lists a message's actions; an API action, once confirmed, opens the
    // API-call screen for its address (the confirmation runs InboxUtil.handleCtaAction).
    @Test
    fun theActionChooserListsTheActionsAndAnApiActionOpensItsCall() {
        val actions = arrayOf(
            InboxCtaActionButton("Read more", "HYPERLINK", "https://example.org/a", null, "Agency"),
            InboxCtaActionButton("Confirm attendance", "API", "https://example.org/rsvp", null, "Agency"),
        )
        val host = open(AppR.id.inboxCtaActionsDialogFragment, bundleOf("CTA_ACTION" to actions, "CATEGORY" to "FOR_ACTION"))
        val chooser = (host.supportFragmentManager.findFragmentById(AppR.id.rootNavHostFragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<InboxCtaActionsDialogFragment>().single()
        assertTrue(composeNodes(chooser.requireView()).texts().containsAll(listOf("Read more", "Confirm attendance")))
        composeNodes(chooser.requireView()).click("Confirm attendance")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val confirm = dialogNodes()
        confirm.click(confirm.texts().first { it.equals(host.getString(AppR.string.txt_inbox_cta_confirmation_positive), ignoreCase = true) })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val call = navController(host).currentBackStackEntry!!
        assertEquals(AppR.id.inboxApiCallFragment, call.destination.id)
        assertEquals("https://example.org/rsvp", call.arguments!!.getString("INBOX_API_URL"))
    }

    // An e-service action opens its address in the app's web view screen, through the inbox
    // graph's global action to it (InboxUtil.openUrl).
    @Test
    fun anEserviceActionOpensItsPageInTheWebViewScreen() {
        val actions = arrayOf(InboxCtaActionButton("Apply", "ESERVICE", "https://example.org/apply", null, "Agency"))
        val host = open(AppR.id.inboxCtaActionsDialogFragment, bundleOf("CTA_ACTION" to actions, "CATEGORY" to "FOR_ACTION"))
        val chooser = (host.supportFragmentManager.findFragmentById(AppR.id.rootNavHostFragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<InboxCtaActionsDialogFragment>().single()
        composeNodes(chooser.requireView()).click("Apply")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val page = navController(host).currentBackStackEntry!!
        assertEquals(AppR.id.simpleWebViewFragment, page.destination.id)
        assertEquals("https://example.org/apply", page.arguments!!.getString("filePath"))
        assertTrue(page.arguments!!.getBoolean("showLockIcon"))
    }

    // The chooser's action that waits for its confirmation is saved state (the screen's
    // InboxCtaActionsDialogFragment$$StateSaver, which the app's state library finds by name): a
    // chooser recreated meanwhile (a rotation) still holds the action the user is asked about.
    @Test
    fun theActionChooserKeepsTheActionToConfirmThroughARecreation() {
        val actions = arrayOf(InboxCtaActionButton("Confirm attendance", "API", "https://example.org/rsvp", null, "Agency"))
        val controller = Robolectric.buildActivity(NavHostActivity::class.java).setup()
        navController(controller.get()).let { nav ->
            nav.setGraph(nav.navInflater.inflate(AppR.navigation.included_inbox_navigation).also {
                (it.findNode(AppR.id.inbox_nav_graph) as androidx.navigation.NavGraph).setStartDestination(AppR.id.inboxCtaActionsDialogFragment)
            }, bundleOf("CTA_ACTION" to actions, "CATEGORY" to "FOR_ACTION"))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        fun chooser() = (controller.get().supportFragmentManager.findFragmentById(AppR.id.rootNavHostFragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<InboxCtaActionsDialogFragment>().single()
        composeNodes(chooser().requireView()).click("Confirm attendance")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("API", "https://example.org/rsvp", "Confirm attendance"), chooser().let { listOf(it.type, it.url, it.name) })
    }

    // A link action that is no web page (here tel:) goes to the app that handles its scheme, started
    // without a look-up first: an app that targets Android 11+ sees no such app (package visibility).
    @Test
    fun aLinkActionThatIsNoWebPageGoesToItsApp() {
        val actions = arrayOf(InboxCtaActionButton("Call us", "HYPERLINK", "tel:61234567", null, "Agency"))
        val host = open(AppR.id.inboxCtaActionsDialogFragment, bundleOf("CTA_ACTION" to actions, "CATEGORY" to "FOR_ACTION"))
        val chooser = (host.supportFragmentManager.findFragmentById(AppR.id.rootNavHostFragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<InboxCtaActionsDialogFragment>().single()
        composeNodes(chooser.requireView()).click("Call us")
        assertEquals("tel:61234567", shadowOf(host).nextStartedActivity?.dataString)
    }

    // The API-call screen sends the action; this phone has no network, so the call fails at once
    // and the screen shows its notice (online, the user id is read from the secure store, named
    // only in hidden form, and the call fails there).
    @Test
    fun theApiCallOfflineShowsItsFailure() {
        val host = open(AppR.id.inboxApiCallFragment, bundleOf("INBOX_API_URL" to "https://example.org/rsvp", "INBOX_EVENT_PARAM" to "tap"))
        val text = host.findViewById<TextView>(AppR.id.tvErrorSuccess)!!
        // The call's status is posted from the IO thread: the looper runs until it has come.
        val deadline = System.currentTimeMillis() + 60_000
        while (text.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals(View.VISIBLE, text.visibility)
        assertEquals(host.getString(AppR.string.inbox_api_error_title), text.text.toString())
    }

    // The set-up screen, as onboarding reaches it on the app's graph: with notifications on (the
    // phone's default), it moves on to the step-by-step guide by its action (2131361933).
    @Test
    fun theSetUpScreenWithNotificationsOnMovesOnToTheGuide() {
        val host = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        val navController = navController(host)
        navController.graph = navController.navInflater.inflate(AppR.navigation.main_nav_graph)
            .also { it.setStartDestination(AppR.id.enableNotificationsFragment) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(AppR.id.fromActivationDestinationA, navController.currentDestination?.id)
    }

    // The search screen waits for a search, offering to find messages.
    @Test
    fun theSearchScreenOffersToFindMessages() {
        val host = open(AppR.id.inboxSearchMessagesScreen, null)
        assertTrue(composeNodes(host.window.decorView).texts().contains(host.getString(AppR.string.inbox_find_your_messages)))
    }

    // The search's back key (handleBackPress, out of selection mode) navigates up, as the inbox
    // screens' back does: from a search opened over another, back shows the one below.
    @Test
    fun theSearchsBackNavigatesUpToTheScreenBelow() {
        val host = open(AppR.id.inboxSearchMessagesScreen, null)
        val below = current(host)
        navController(host).navigate(AppR.id.inboxSearchMessagesScreen)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertSame(below, current(host))
    }

    // A search starts from two letters: one letter searches nothing and logs nothing; two start the
    // search and log it (action_search). (The search's stream then asks for the user's id hash,
    // which is read through classes named only in hidden form, and stops there.)
    @Test
    fun theSearchStartsFromTwoLetters() {
        val host = open(AppR.id.inboxSearchMessagesScreen, null)
        val screen = current(host) as InboxSearchFragment
        val events = recordEvents(screen)
        fun search(text: String) {
            composeNodes(host.window.decorView).first { it.config.getOrNull(SemanticsActions.SetText) != null }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            composeNodes(host.window.decorView).first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }
                .config[SemanticsActions.OnImeAction].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        search("t")
        assertNull(screen.lazyMessageItems)
        assertTrue(events.toString(), events.isEmpty())
        search("tax")
        assertEquals(listOf("sg_notify:action_search"), events)
    }

    // A swiped search result's delete button (the list hands the row to the screen's DismissItemHandler)
    // asks first, in a single message's words, and logs delete_action_swipe; cancel deletes nothing,
    // empties the queue and puts the swiped rows back.
    @Test
    fun aSwipedSearchResultAsksBeforeItIsDeleted() {
        val host = open(AppR.id.inboxSearchMessagesScreen, null)
        val screen = current(host) as InboxSearchFragment
        val events = recordEvents(screen)
        DismissItemHandler(screen.dismissState, screen)(InboxListMessageItem("Your tax bill", "Tax office", null, null, null,
            false, "", "m1", 0, null, "FOR_ACTION", false, false))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(dialogNodes().texts().toString(), host.getString(AppR.string.inbox_delete_single_content) in dialogNodes().texts())
        assertEquals(listOf("sg_notify:delete_action_swipe"), events)
        dialogNodes().click(host.getString(AppR.style.button_cancel_text).uppercase())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(screen.viewModel.messageIdsToDelete.isEmpty())
        assertEquals(true, screen.dismissState?.value)
    }

    // When the search's delete or read mark has succeeded (its view model's action state; the
    // server's calls themselves stop at the hidden ids), the search tells the inbox once, by the
    // inbox's fragment result.
    @Test
    fun theSearchTellsTheInboxOfItsSucceededAction() {
        val host = open(AppR.id.inboxSearchMessagesScreen, null)
        val screen = current(host) as InboxSearchFragment
        val results = ArrayList<String?>()
        screen.parentFragmentManager.setFragmentResultListener(InboxFragment.INBOX_FRAGMENT_RESULT_TAG, host) { _, bundle ->
            results.add(bundle.getString(InboxSearchFragment.INBOX_ACTION_STATE))
        }
        screen.viewModel.actionState.value = InboxActionState.SUCCESS
        layOutCompose(host)
        assertEquals(listOf("SUCCESS"), results)
        assertEquals(InboxActionState.INITIAL, screen.viewModel.actionState.value)
    }

    // In selection mode the search's selection bar is titled with the count in words, upper case
    // (ActionModeTitleProvider).
    @Test
    fun theSearchSelectionBarCountsTheSelectedMessages() {
        val host = open(AppR.id.inboxSearchMessagesScreen, null)
        val screen = current(host) as InboxSearchFragment
        screen.selectionList["m1"] = InboxListMessageItem("Your tax bill", "Tax office", null, null, null,
            false, "", "m1", 0, null, "FOR_ACTION", false, true)
        screen.selectionMode!!.value = true
        layOutCompose(host)
        val title = host.resources.getQuantityString(AppR.plurals.inbox_select_multiple_messages, 1, 1).uppercase()
        assertTrue(composeNodes(host.window.decorView).texts().toString(), title in composeNodes(host.window.decorView).texts())
    }
}
