package sg.zentanix.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.semantics.SemanticsNode
import org.robolectric.shadows.ShadowDialog
import app.NdiApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TransparentFragmentTest {
    // The content comes after the first frame: Compose's main dispatcher must run in this test
    // (see resetComposeMainDispatcher).
    @Before
    fun resetDispatcher() = resetComposeMainDispatcher()


    /** The upcoming-maintenance notice: OK with "show again" ticked keeps its id, marks it shown and closes. */
    @Test
    fun maintenanceNoticeOkKeepsItsIdAndCloses() {
        val host = Robolectric.buildActivity(InjectingHost::class.java).setup().get()
        val notice = NavComponentCustomDialogFragmentArguments.GenericDialog(
            dialogTitle = "Maintenance notice", contentText = "Services pause on Sunday.", positiveText = "OK",
            checkBoxPrompt = "Remind me again", checkBoxInitialChecked = true,
            ownFragmentTag = "FRAGMENT_HOST_UPCOMING_MAINTENANCE_TAG",
        )
        val screen = TransparentFragment().apply { arguments = TransparentFragmentArgs("mnt-42", notice).toBundle() }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        dialogNodes().click("OK")
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue((host.application as NdiApplication).isMaintenanceShown)
        assertEquals("mnt-42", screen.sharedPreferences.getString("SHOW_MAINTENANCE_SOON_DIALOG", null))
        assertTrue(host.isFinishing)
    }

    /** The OS notice's other button is no way out of its own: the notice goes and the screen, with nothing else to show, closes. */
    @Test
    fun aNoticeClosedByItsOtherButtonClosesTheScreen() {
        val host = Robolectric.buildActivity(InjectingHost::class.java).setup().get()
        val notice = NavComponentCustomDialogFragmentArguments.GenericDialog(
            dialogTitle = "Update your phone", contentText = "This version of Android is no longer supported.",
            positiveText = "Close app", negativeText = "Later", ownFragmentTag = "FRAGMENT_HOST_OS_NOT_SUPPORTED_TAG",
        )
        val screen = TransparentFragment().apply { arguments = TransparentFragmentArgs(navCompCustomDialogParcelable = notice).toBundle() }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        dialogNodes().click("LATER")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertTrue(host.isFinishing)
    }

    // The notice is a Compose dialog, in a window of its own.
    private fun dialogNodes(): List<SemanticsNode> {
        val dialogRoot = ShadowDialog.getLatestDialog().window!!.decorView
        val owner = (findAll(dialogRoot).first { it.childCount > 0 }.getChildAt(0) as RootForTest).semanticsOwner
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { nodes += node; node.children.forEach(::walk) }
        walk(owner.unmergedRootSemanticsNode)
        return nodes
    }

    private fun findAll(view: View): List<AbstractComposeView> = when (view) {
        is AbstractComposeView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { findAll(view.getChildAt(it)) }
        else -> emptyList()
    }
}
