package sg.zentanix.core.ui.theme

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SpmCdiThemeTest {
    private class Seen(val spacing: Spacing, val radius: Radii, val colors: ExtraColors, val primary: androidx.compose.ui.graphics.Color)

    private fun render(dark: Boolean, cdi: Boolean): Seen {
        var seen: Seen? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            SpmCdiTheme(darkTheme = dark, cdiMode = cdi) {
                seen = Seen(MaterialTheme.spacing, MaterialTheme.radius, MaterialTheme.extraColors, MaterialTheme.colors.primary)
            }
        }
        ShadowLooper.idleMainLooper()
        return seen!!
    }

    @Test
    fun themeProvidesTheResourceScaleAndTheLightSpmPalette() {
        val seen = render(dark = false, cdi = false)
        assertEquals(24.dp, seen.spacing.spacing07)
        assertEquals(16.dp, seen.radius.medium)
        assertEquals(Color.BrandSingaporeRed, seen.colors.brand)
        assertEquals(Color.Red60, seen.primary)
        assertTrue(seen.colors.isLight)
    }

    @Test
    fun cdiDarkModeSwitchesBrandAndPalette() {
        val seen = render(dark = true, cdi = true)
        assertEquals(Color.BrandCorppassBlue, seen.colors.brand)
        assertEquals(Color.Blue50, seen.primary)
        assertFalse(seen.colors.isLight)
    }
}
