package sg.zentanix.sgnotify

import android.content.Context
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.sgnotify.fragment.InboxFragmentDirections
import sg.zentanix.sgnotify.fragment.InboxMessageListFragmentArgs
import sg.zentanix.sp.R

// The inbox graph as the topic list and a topic's thread navigate it: their directions reach the
// thread and the message under the numbers the screens write (2131362351 is the thread's own id,
// 2131362350 the message's), with arguments the screens read back.
@RunWith(RobolectricTestRunner::class)
class InboxGraphTest {
    private open class Destinations : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }
    @Navigator.Name("fragment") private class Fragments : Destinations()
    @Navigator.Name("dialog") private class Dialogs : Destinations()

    @Test
    fun theTopicListOpensAThreadAndTheThreadOpensAMessage() {
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this)); addNavigator(Fragments()); addNavigator(Dialogs())
        }
        val inbox = NavInflater(ApplicationProvider.getApplicationContext<Context>(), provider)
            .inflate(R.navigation.included_inbox_navigation)
        val graph = inbox.findNode(R.id.inbox_nav_graph) as NavGraph
        val topics = graph.findNode(R.id.inboxFragment)!!

        val toThread = InboxFragmentDirections.actionToTopicMessages("Tax", "tax", null, 3)
        assertEquals(2131362351, topics.getAction(toThread.actionId)!!.destinationId)
        assertEquals(InboxMessageListFragmentArgs("Tax", "tax", null, 3), InboxMessageListFragmentArgs.fromBundle(toThread.arguments))
        assertEquals(R.id.inboxSettingsScreen, topics.getAction(InboxFragmentDirections.actionToNotificationSettings().actionId)!!.destinationId)
        assertEquals(R.id.inboxSearchMessagesScreen, topics.getAction(InboxFragmentDirections.actionToSearch().actionId)!!.destinationId)

        // From the thread, a row's badge and a push's deep link open the message.
        val thread = graph.findNode(2131362351)!!
        val fromPush = InboxFragmentDirections.actionToTopicCategory("m1", "push")
        assertEquals(2131362350, thread.parent!!.getAction(fromPush.actionId)!!.destinationId)
        assertEquals("m1", fromPush.arguments.getString("INBOX_MESSAGE_ID"))
        assertEquals(2131362350, thread.parent!!.getAction(InboxFragmentDirections.actionToInboxSummary("m2").actionId)!!.destinationId)
    }
}
