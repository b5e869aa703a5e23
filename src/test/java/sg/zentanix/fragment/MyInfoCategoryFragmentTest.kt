package sg.zentanix.fragment

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.NdiApplication
import common.CategoryItem
import common.MyInfoState
import o.NavHostActivity
import android.view.View
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.core.model.MyInfoCard
import sg.zentanix.core.model.MyInfoCardDetail
import sg.zentanix.core.model.MyInfoCategoryData
import sg.zentanix.core.model.MyInfoPhotoCard
import sg.zentanix.core.model.MyInfoPhotoCardDetail
import sg.zentanix.core.model.MyInfoPhotoCardSummary
import sg.zentanix.db.SecureGeneralDB
import sg.zentanix.db.SecureMyInfoDB
import sg.zentanix.sp.R
import java.time.Duration
import sg.zentanix.model.MyInfoRawPersonData
import sg.zentanix.core.model.MyInfoHomeScreenResponseJsonAdapter
import sg.zentanix.core.model.MyInfoHomeScreenResponse
import kotlinx.coroutines.runBlocking
import com.squareup.moshi.Moshi

@RunWith(RobolectricTestRunner::class)
class MyInfoCategoryFragmentTest {
    @Before
    fun setUp() = resetComposeMainDispatcher()

    /** Opens the category of [args] in the app's navigation host (fragment_host_navigation). */
    private fun open(args: MyInfoCategoryFragmentArgs): NavHostFragment {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        // Room's in-memory forms in place of the SQLCipher databases (no host build of SQLCipher).
        SecureGeneralDB::class.java.getDeclaredField("instance").apply { isAccessible = true }
            .set(null, Room.inMemoryDatabaseBuilder(app, SecureGeneralDB::class.java).build())
        SecureMyInfoDB::class.java.getDeclaredField("instance").apply { isAccessible = true }
            .set(null, Room.inMemoryDatabaseBuilder(app, SecureMyInfoDB::class.java).build())
        biometricLogin(true)
        val host = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        val navHost = host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment
        navHost.navController.setGraph(
            navHost.navController.navInflater.inflate(R.navigation.fragment_host_navigation)
                .also { it.setStartDestination(R.id.myInfoCategoryFragment) },
            args.toBundle(),
        )
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return navHost
    }

    // A MyInfo category opened with its cards (as a card's "view all" opens its details), in the
    // app's navigation host with its view model from the app's view-model graph: it lists the
    // subcategory's title and its card without asking MyInfo, and its menu offers the masked
    // values' toggle.
    @Test
    fun theCardsGivenAreListedUnderTheirSubcategory() {
        val detail = MyInfoCardDetail(
            "Mobile", "+65 9123 4567", null, null, null, null, null, 0, null, null, null, null, "+65 **** 4567", null, null
        )
        val card = MyInfoCard("Contact", 4, 7, null, listOf(detail), null, null)
        val args = MyInfoCategoryFragmentArgs(99903, "Personal", "Personal", arrayOf(MyInfoCategoryData("Contact details", 7, listOf(card))))
        val navHost = open(args)

        val screen = navHost.childFragmentManager.fragments.filterIsInstance<MyInfoCategoryFragment>().single()
        assertEquals(MyInfoState.ContentState, screen.viewModel.currentViewState()?.first)
        val rows = screen.viewModel.currentListHeader()!!.first!!
        assertEquals("Contact details", (rows[0] as CategoryItem.TitleItem).title)
        assertEquals(listOf("Mobile"), (rows[1] as CategoryItem.CardItem).card.cardDetails!!.map { it.label })
        // Its detail has a masked form and shows unmasked, so the menu's toggle offers to hide it.
        assertEquals(true, screen.viewModel.getMaskedVisibility(screen.viewModel.currentCategories()))
    }

    // A card's "view all" on masked values opens the list again for them; the mask state it
    // reports when it closes (SHOW_MASKED_STATUS) is taken by the category once it is the current
    // screen again (BaseFragment.setFragmentResultListenerAndClear).
    @Test
    fun theMaskStateOfAViewAllListComesBackToTheCategory() {
        val masked = MyInfoCardDetail("Mobile", "+65 9123 4567", null, null, null, null, null, 0, null, null, null, null, "+65 **** 4567", null, null)
        val detail = MyInfoCardDetail("Contact", null, null, null, listOf(masked), null, null, 0, null, null, null, null, null, null, null)
        val card = MyInfoCard("Contact", 4, 7, null, listOf(masked), null, null)
        val navHost = open(MyInfoCategoryFragmentArgs(99903, "Personal", "Personal", arrayOf(MyInfoCategoryData("Contact details", 7, listOf(card)))))
        val screen = navHost.childFragmentManager.fragments.filterIsInstance<MyInfoCategoryFragment>().single()

        screen.onViewAll(detail, card, "Contact details")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(2, navHost.navController.currentBackStack.value.count { it.destination.id == R.id.myInfoCategoryFragment })
        navHost.childFragmentManager.setFragmentResult("SHOW_MASKED_STATUS", android.os.Bundle().apply { putBoolean("SHOW_MASKED_STATUS", false) })
        navHost.navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(false, screen.viewModel.getMaskedVisibility(screen.viewModel.currentCategories()))
    }

    // qrid: MyInfo's barcode (the graphs' myInfoBarcodeFragment: an earlier version of the ID card's
    // barcode and QR screens, which have replaced it) opens from a category's photo card: asked for
    // the QR code of a card that has none, the category shows its photo card error and stays; its
    // barcode opens the barcode screen on the card, drawing the barcode.
    @Test
    fun aPhotoCardsBarcodeOpensTheBarcodeScreenAndAMissingCodeShowsItsError() {
        val licence = MyInfoPhotoCard(
            false, "Driving licence", null, 5, false, null, MyInfoPhotoCardSummary("Class", "3A", "S1234567A", null),
            listOf(MyInfoPhotoCardDetail("Licence number", "S1234567A", "*****567A")), null, null
        )
        val card = MyInfoCard("Licences", 3, 8, null, null, null, null, listOf(licence))
        val navHost = open(MyInfoCategoryFragmentArgs(99904, "Licences", "Licences", arrayOf(MyInfoCategoryData("Licences", 8, listOf(card)))))
        val screen = navHost.childFragmentManager.fragments.filterIsInstance<MyInfoCategoryFragment>().single()

        screen.goToCardQrBarCode(card, 0, 2)
        assertEquals("MYINFO_PHOTO_CARD_FAIL_DIALOGFRAG_TAG", screen.dialogState?.value?.dialogTag)
        assertEquals(R.id.myInfoCategoryFragment, navHost.navController.currentDestination!!.id)

        screen.goToCardQrBarCode(card, 0, 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.identityCardBarcodeFragment, navHost.navController.currentDestination!!.id)
        val barcode = navHost.childFragmentManager.fragments.filterIsInstance<IdentityCardBarcodeFragment>().single().requireView()
        assertEquals(View.VISIBLE, barcode.findViewById<View>(R.id.flBarcodeLayout)!!.visibility)
        assertNotNull(barcode.findViewById<ImageView>(R.id.ivBarcode)!!.drawable)
    }

    // The floating button's photo card load reads the cached main category's identity card; a
    // main category without one fails the load, and the screen shows the load error under the
    // photo card's tag, whose retry loads the card again (its cancel refetches the category
    // instead of leaving it).
    @Test
    fun aMissingIdentityCardShowsThePhotoCardsLoadError() {
        val navHost = open(MyInfoCategoryFragmentArgs(99903, "Personal", "Personal", arrayOf(MyInfoCategoryData("Contact details", 7, emptyList()))))
        val screen = navHost.childFragmentManager.fragments.filterIsInstance<MyInfoCategoryFragment>().single()
        val db = SecureMyInfoDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.get(null) as SecureMyInfoDB
        val main = MyInfoHomeScreenResponse("Y", false, listOf(MyInfoCard("Profile", 2, 1, null, null, null, null)), emptyList(), 0)
        runBlocking {
            db.getRawPersonDao().savePersonData(
                MyInfoRawPersonData(MyInfoHomeScreenResponseJsonAdapter(Moshi.Builder().build()).toJson(main), true, 0, 10, false)
            )
        }

        screen.viewModel.loadMainCategoryData(0, 0)
        val end = System.currentTimeMillis() + 30_000
        while (screen.dialogState?.value?.dialogTag.isNullOrEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        assertEquals("MYINFO_PHOTO_CARD_LOAD_FAIL_DIALOGFRAG_TAG", screen.dialogState?.value?.dialogTag)
    }
}
