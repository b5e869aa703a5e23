package sg.zentanix.fragment

import android.hardware.biometrics.BiometricPrompt
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.NdiApplication
import common.NavigationEvent
import common.navigateTo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import sg.zentanix.core.model.MyInfoCard
import sg.zentanix.core.model.MyInfoCardDetail
import sg.zentanix.core.model.MyInfoCategoryData
import sg.zentanix.db.SecureGeneralDB
import sg.zentanix.db.SecureMyInfoDB
import sg.zentanix.sp.R
import java.time.Duration

/** Screens' pop-ups to ids that the graphs hold under those ids (issues 8 and 9). */
@RunWith(RobolectricTestRunner::class)
class PopUpTargetsTest {

    // A MyInfo category, reached as the home reaches MyInfo (its identity-wallet move) and the MyInfo
    // screen its category: cancelling its biometric prompt pops up to and including the MyInfo screen
    // (myInfoFragment, the MyInfo tab's id), back to the home.
    @Test
    fun aCancelledCategoryAuthenticationLeavesMyInfoForHome() {
        val dbs = listOf(SecureGeneralDB::class.java, SecureMyInfoDB::class.java)
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        dbs.forEach { it.getDeclaredField("instance").apply { isAccessible = true }.set(null, Room.inMemoryDatabaseBuilder(app, it).build()) }
        try {
            val detail = MyInfoCardDetail("Mobile", "+65 9123 4567", null, null, null, null, null, 0, null, null, null, null, null, null, null)
            val args = MyInfoCategoryFragmentArgs(99903, "Personal", "Personal",
                arrayOf(MyInfoCategoryData("Contact details", 7, listOf(MyInfoCard("Contact", 4, 7, null, listOf(detail), null, null))))).toBundle()
            biometricLogin(true)
            val navController = openOnMainGraph(MyInfoCategoryFragment(), R.id.homeFragment, args = args) {
                navigateTo(NavigationEvent.IdentityWalletEvent())
                navigate(R.id.action_myInfoMainFragment_to_myInfoCategoryFragment, args)
            }
            ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(listOf(R.id.main_nav_graph, R.id.homeFragment), navController.currentBackStack.value.map { it.destination.id })
        } finally {
            dbs.forEach { it.getDeclaredField("instance").apply { isAccessible = true }.set(null, null) }
        }
    }
}
