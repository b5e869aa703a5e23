package sg.zentanix.sgid.di.component

import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.sgid.fragment.SgidRequestSuccessFragment

@RunWith(RobolectricTestRunner::class)
class SgidComponentTest {

    // The module's screens ask for the component with their context: it is built once from the
    // app graph's dependencies (o.FeatureDependencies) and fills the screen's analytics.
    @Test
    fun theComponentComesFromTheAppGraphAndInjectsTheScreens() {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        val component = SgidComponent.obtain(app)
        assertSame(component, SgidComponent.obtain(app))

        val screen = SgidRequestSuccessFragment()
        component.injectRequestSuccessFragment(screen)

        assertSame((app.generatedComponent() as AppComponent).analytics, screen.analytics)
    }
}
