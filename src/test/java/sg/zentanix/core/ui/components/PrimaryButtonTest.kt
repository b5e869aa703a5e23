package sg.zentanix.core.ui.components

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sg.zentanix.core.ui.theme.SpmCdiTheme

@RunWith(RobolectricTestRunner::class)
class PrimaryButtonTest {
    private fun composeView(root: View): ComposeView? = when (root) {
        is ComposeView -> root
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { composeView(root.getChildAt(it)) }
        else -> null
    }

    @Test
    fun primaryButtonWithTextRendersInTheTheme() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SpmCdiTheme(darkTheme = false) { PrimaryButton(buttonText = "Continue") } }
        ShadowLooper.idleMainLooper()
        val view = composeView(activity.window.decorView)!!
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        assertTrue(view.measuredHeight > 0)
    }

    @Test(expected = IllegalStateException::class)
    fun primaryButtonWithoutTextOrIconIsRefused() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SpmCdiTheme { PrimaryButton() } }
        ShadowLooper.idleMainLooper()
    }
}
