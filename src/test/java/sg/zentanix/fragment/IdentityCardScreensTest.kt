package sg.zentanix.fragment

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.NdiApplication
import o.NavHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.core.model.MyInfoPhotoCard
import sg.zentanix.core.model.MyInfoPhotoCardDetail
import sg.zentanix.core.model.MyInfoPhotoCardSummary
import sg.zentanix.db.SecureGeneralDB
import sg.zentanix.db.SecureMyInfoDB
import sg.zentanix.sp.R
import java.time.Duration

// The identity card screens, each opened in the app's navigation host with the arguments the MyInfo
// category's Directions give it (its floating button's moves) and injected by
// the app's fragment graph, on MyInfoMainFragmentViewModel from the app's view-model graph. Each is a
// protected screen, covered until the user authenticates.
@RunWith(RobolectricTestRunner::class)
class IdentityCardScreensTest {
    private fun card(barcode: String?, qrcode: String?) = MyInfoPhotoCard(
        false, "Driving licence", null, 5, false, null, MyInfoPhotoCardSummary("Class", "3A", barcode, qrcode),
        listOf(MyInfoPhotoCardDetail("Licence number", "S1234567A", "*****567A")), null, null
    )

    private lateinit var navHost: NavHostFragment

    private fun open(destination: Int, args: Bundle): View {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        // Room's in-memory forms in place of the SQLCipher databases (no host build of SQLCipher).
        SecureGeneralDB::class.java.getDeclaredField("instance").apply { isAccessible = true }
            .set(null, Room.inMemoryDatabaseBuilder(app, SecureGeneralDB::class.java).build())
        SecureMyInfoDB::class.java.getDeclaredField("instance").apply { isAccessible = true }
            .set(null, Room.inMemoryDatabaseBuilder(app, SecureMyInfoDB::class.java).build())
        biometricLogin(true)
        val host = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        navHost = host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment
        navHost.navController.setGraph(
            navHost.navController.navInflater.inflate(R.navigation.fragment_host_navigation).also { it.setStartDestination(destination) },
            args,
        )
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return navHost.childFragmentManager.fragments.single().requireView()
    }

    // The card shows its title and summary and its masked detail in masked form; the user's NRIC
    // card waits folded under its button.
    @Test
    fun theIdentityCardIsBoundWithTheNricCardFolded() {
        val nric = MyInfoPhotoCard(true, "NRIC", null, 1, false, null, null, null, null, "NRIC")
        val view = open(R.id.identityCardFragment, MyInfoCategoryFragmentDirections.actionMyInfoCategoryFragmentToIdentityCardFragment(card(null, null), arrayOf(nric)).arguments)

        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.noAuthLayout)!!.visibility)
        assertEquals("Driving licence", view.findViewById<TextView>(R.id.tvCardTitle)!!.text.toString())
        assertEquals("Class 3A", view.findViewById<TextView>(R.id.tvCardSummary)!!.text.toString())
        val detail = view.findViewById<LinearLayout>(R.id.llDetails)!!.getChildAt(0) as LinearLayout
        assertEquals("*****567A", (detail.getChildAt(1) as TextView).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.btnOpenCard)!!.visibility)
        assertEquals(0, view.findViewById<LinearLayout>(R.id.nricContainer)!!.childCount)
    }

    // audit9: the card's code button moves by the screen's Directions (their action ids, now in the
    // graphs) to the QR code screen, which takes the card and draws its code under the card, whose
    // footer (details toggle, code button) it hides, under the card's transition name. (The barcode
    // screen: MyInfoCategoryFragmentTest.)
    @Test
    fun theCardsCodeButtonOpensItsQrCodeScreen() {
        val view = open(R.id.identityCardFragment, MyInfoCategoryFragmentDirections.actionMyInfoCategoryFragmentToIdentityCardFragment(card(null, "MYINFO-CARD-5"), emptyArray()).arguments)

        val cardName = view.findViewById<View>(R.id.cvMyInfoCard)!!.transitionName
        view.findViewById<View>(R.id.tvShowCode)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.identityCardQrCodeFragment, navHost.navController.currentDestination!!.id)
        val code = navHost.childFragmentManager.fragments.single().requireView()
        // Both screens name the card by its id, so the shared element matches this card.
        assertEquals("card_5", cardName)
        assertEquals(cardName, code.findViewById<View>(R.id.cvMyInfoCard)!!.transitionName)
        assertEquals(View.VISIBLE, code.findViewById<View>(R.id.incNotAuthenticated)!!.visibility)
        assertEquals(View.INVISIBLE, code.findViewById<View>(R.id.cardFooter)!!.visibility)
        assertNotNull(code.findViewById<ImageView>(R.id.ivQrCode)!!.drawable)
    }
}
