package sg.zentanix.fragment

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.NdiApplication
import common.CategoryItem
import common.MyInfoState
import o.NavHostActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.core.model.MyInfoCard
import sg.zentanix.core.model.MyInfoCardDetail
import sg.zentanix.core.model.MyInfoCategoryData
import sg.zentanix.db.SecureGeneralDB
import sg.zentanix.db.SecureMyInfoDB
import sg.zentanix.sp.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MyInfoCategoryFragmentTest {
    @Before
    fun setUp() = resetComposeMainDispatcher()

    // A MyInfo category opened with its cards (as a card's "view all" opens its details), in the
    // app's navigation host with its view model from the app's view-model graph: it lists the
    // subcategory's title and its card without asking MyInfo, and its menu offers the masked
    // values' toggle.
    @Test
    fun theCardsGivenAreListedUnderTheirSubcategory() {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        // Room's in-memory forms in place of the SQLCipher databases (no host build of SQLCipher).
        SecureGeneralDB::class.java.getDeclaredField("instance").apply { isAccessible = true }
            .set(null, Room.inMemoryDatabaseBuilder(app, SecureGeneralDB::class.java).build())
        SecureMyInfoDB::class.java.getDeclaredField("instance").apply { isAccessible = true }
            .set(null, Room.inMemoryDatabaseBuilder(app, SecureMyInfoDB::class.java).build())
        val detail = MyInfoCardDetail(
            "Mobile", "+65 9123 4567", null, null, null, null, null, 0, null, null, null, null, "+65 **** 4567", null, null
        )
        val card = MyInfoCard("Contact", 4, 7, null, listOf(detail), null, null)
        val args = MyInfoCategoryFragmentArgs(99903, "Personal", "Personal", arrayOf(MyInfoCategoryData("Contact details", 7, listOf(card))))

        val host = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        val navHost = host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment
        navHost.navController.setGraph(
            navHost.navController.navInflater.inflate(R.navigation.fragment_host_navigation)
                .also { it.setStartDestination(R.id.myInfoCategoryFragment) },
            args.toBundle(),
        )
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val screen = navHost.childFragmentManager.fragments.filterIsInstance<MyInfoCategoryFragment>().single()
        assertEquals(MyInfoState.ContentState, screen.viewModel.currentViewState()?.first)
        val rows = screen.viewModel.currentListHeader()!!.first!!
        assertEquals("Contact details", (rows[0] as CategoryItem.TitleItem).title)
        assertEquals(listOf("Mobile"), (rows[1] as CategoryItem.CardItem).card.cardDetails!!.map { it.label })
        // Its detail has a masked form and shows unmasked, so the menu's toggle offers to hide it.
        assertEquals(true, screen.viewModel.getMaskedVisibility(screen.viewModel.currentCategories()))
    }
}
