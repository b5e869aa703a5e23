package sg.zentanix.fragment

import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.sp.R

/**
 * The sign-v2 request screen on main_nav_graph (injected by the app's fragment graph, its view
 * model from the app's view-model graph): a phone whose key store holds no signing certificate is
 * sent to the signing onboarding's welcome, which keeps the request to return to it.
 */
@RunWith(RobolectricTestRunner::class)
class SignV2FragmentTest {

    // The consent drawer shimmers without end while it loads; with the device's animations off (its
    // "remove animations" setting) the shimmer stops after its first frame, so the clock's moves end.
    @Before
    fun setUp() {
        animationsOff()
    }

    @Test
    fun withoutASigningCertificateTheRequestGoesToTheSigningWelcome() {
        val url = "http://127.0.0.1:9/spm/sign/v2/request-1"
        val navController = openOnMainGraph(SignV2Fragment(), R.id.homeFragment, R.id.fragment_sign_v2,
            args = bundleOf("signV2RequestUrl" to url))
        assertEquals(R.id.dsWelcomeFragment, navController.currentDestination!!.id)
        val welcome = DSWelcomeFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!)
        assertEquals("SIGN_TYPE_SIGN_V2" to url, welcome.signType to welcome.signRef)
    }
}
