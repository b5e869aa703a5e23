package sg.zentanix.core.ui.components.screens

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sg.zentanix.core.ui.theme.SpmCdiTheme
import sg.zentanix.fragment.composeNodes
import sg.zentanix.fragment.requestComposeLayout
import sg.zentanix.fragment.resetComposeMainDispatcher
import sg.zentanix.fragment.texts
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PinEntryScreenTest {
    private fun composeView(root: View): ComposeView? = when (root) {
        is ComposeView -> root
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { composeView(root.getChildAt(it)) }
        else -> null
    }

    private fun tap(view: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    // The PIN entry screen with its keypad open: keys fill the slots in turn, backspace clears the
    // last one, and a touch the in-human check flags is reported and not used; once the PIN is
    // full the keypad goes down, so a tap on Continue confirms it.
    @Test
    fun keypadFillsAndClearsTheDigits() {
        val digits = mutableStateListOf("", "", "", "")
        val keyIndex = mutableStateOf(0)
        var flagged = 0
        var flag = false
        var confirmed: String? = null
        resetComposeMainDispatcher()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            SpmCdiTheme(darkTheme = false) {
                PinEntryScreen(
                    inHumanClickCheck = { flag }, inHumanClickDetected = { flagged++ },
                    keyIndex = keyIndex, digits = digits, inPreview = true, headerText = "Enter your PIN",
                    errorState = PinScreenErrorState(mutableStateOf(false), mutableStateOf("")),
                    showPinKeyPad = mutableStateOf(true), continueButtonText = "Continue",
                    onConfirmButtonClick = { confirmed = it },
                )
            }
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val view = composeView(activity.window.decorView)!!
        // The keypad takes the screen's lower 45%, in four rows of three keys.
        val top = view.height * 0.55f
        val row = (view.height - top) / 4
        val column = view.width / 3f
        tap(view, column * 1.5f, top + row * 1.5f) // 5
        tap(view, column * 0.5f, top + row * 0.5f) // 1
        assertEquals(listOf("5", "1", "", ""), digits.toList())
        tap(view, column * 2.5f, top + row * 3.5f) // backspace
        assertEquals(listOf("5", "", "", ""), digits.toList())
        flag = true
        tap(view, column * 1.5f, top + row * 3.5f) // 0, flagged
        assertEquals(1, keyIndex.value)
        assertEquals(1, flagged)
        flag = false
        listOf(0.5f, 1.5f, 2.5f).forEach { tap(view, column * it, top + row * 0.5f) } // 1, 2, 3
        requestComposeLayout(view)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val button = composeNodes(view).first { listOf(it).texts() == listOf("Continue") }.boundsInWindow.center
        val at = IntArray(2).also(view::getLocationInWindow)
        tap(view, button.x - at[0], button.y - at[1])
        assertEquals("5123", confirmed)
    }
}
