package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import sg.zentanix.activity.InitializationActivity

/**
 * Starts the app at its launcher, with its own manifest, providers and Application, prints what the
 * screen shows and writes it to target/start-screen.png. The process lifecycle observer's ON_START
 * first loads a class by a hidden name, which this tree does not have, so the launcher's start
 * fails there, as the code fails without it.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreenTest {
    @Test
    fun aFreshInstallStopsAtTheHiddenForegroundCheck() {
        val controller = Robolectric.buildActivity(InitializationActivity::class.java).create()
        val error = assertThrows(RuntimeException::class.java) { controller.start() }
        val activity = controller.get()

        val dialog = shownDialog(activity)
        val views = listOfNotNull(activity.window.decorView, dialog?.dialog?.window?.decorView)
        println("Screen: ${activity.javaClass.simpleName}" + (dialog?.let { " with dialog ${it.tag}" } ?: ""))
        views.flatMap { texts(it) }.forEach { println("  $it") }
        println("Start failed: ${error.cause}")
        writePng(views, File("target/start-screen.png"))

        assertTrue(error.cause is ClassNotFoundException)
        assertTrue(error.cause!!.message!!.startsWith("hidden class name"))
    }
}

/**
 * The launcher's own flow, with Robolectric's default host, which installs no content provider, so
 * the process lifecycle observer is not attached: a fresh install is asked to accept the terms;
 * accepting stores it and runs the update and maintenance check, which (the device being online)
 * waits five seconds for the app's notice; none comes (the servers' addresses are hidden strings),
 * so the launcher asks the user to check the connection.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LauncherFlowTest {
    @Test
    fun acceptingTheTermsRunsTheUpdateCheck() {
        val activity = Robolectric.buildActivity(InitializationActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals("TOU_PRIVACY_DIALOG_FRAG_TAG", shownDialog(activity)?.tag)
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val terms = shownDialog(activity)!!.dialog as MaterialDialog
        terms.getActionButton(WhichButton.POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.preferences.getBoolean("touAccept", false))

        val deadline = System.currentTimeMillis() + 30_000
        while (shownDialog(activity)?.tag != "NO_CONNECTION_DIALOG_FRAG_TAG" && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
        assertEquals("NO_CONNECTION_DIALOG_FRAG_TAG", shownDialog(activity)?.tag)
    }

    // A rotation neither accepts the terms (the dialog's dismissal reports as its button does) nor
    // asks for them again (the kept view model's event is not handed on twice): the restored dialog stands alone.
    @Test
    fun aRotationKeepsTheTermsDialogUnanswered() {
        val controller = Robolectric.buildActivity(InitializationActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        controller.recreate()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("TOU_PRIVACY_DIALOG_FRAG_TAG"),
            controller.get().supportFragmentManager.fragments.filterIsInstance<DialogFragment>().map { it.tag })
        assertFalse(controller.get().preferences.getBoolean("touAccept", false))
    }
}

private fun shownDialog(activity: InitializationActivity): DialogFragment? =
    activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
        .firstOrNull { it.dialog?.isShowing == true }

private fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Draws the activity's window, then each window above it, centred, as the screen shows them. */
private fun writePng(views: List<View>, file: File) {
    val screen = views.first()
    if (screen.width == 0) {
        // A window whose activity never resumed is not laid out yet: lay it out at the display's size.
        val metrics = screen.resources.displayMetrics
        screen.measure(
            View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
        )
        screen.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
    }
    val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    views.forEach { view ->
        canvas.save()
        canvas.translate((screen.width - view.width) / 2f, (screen.height - view.height) / 2f)
        view.draw(canvas)
        canvas.restore()
    }
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("Screenshot: ${file.absolutePath}")
}
