package sg.zentanix.fragment

import androidx.appcompat.app.AppCompatActivity
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sg.zentanix.sp.R

@RunWith(RobolectricTestRunner::class)
class ExplainerFragmentTest {

    @Test
    fun showsTheGivenTitleAndHtmlTextInTheSheet() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }
            .setup().get()
        val sheet = ExplainerFragment().apply {
            arguments = ExplainerFragmentArgs(title = "Why a PIN", text = "Keeps <b>your</b>\naccount safe").toBundle()
        }
        sheet.show(activity.supportFragmentManager, "explainer")
        ShadowLooper.idleMainLooper()

        val root = sheet.requireView()
        assertEquals("Why a PIN", root.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals("Keeps your\naccount safe", root.findViewById<TextView>(R.id.tvContent)!!.text.toString())
    }
}
