package sg.zentanix.fragment

import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.room.Room
import app.NdiApplication
import kotlinx.coroutines.runBlocking
import o.ErrorCodeMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.activity.InitializationActivity
import sg.zentanix.core.model.MyInfoCategory
import sg.zentanix.core.model.MyInfoSubCategory
import sg.zentanix.db.SecureMyInfoDB
import sg.zentanix.model.MyInfoRawPersonData
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MyInfoShowHideCategoryFragmentTest {
    // The show/hide list, in the app's launcher and injected through the app's fragment graph (its view
    // model from the app's view-model graph), lists the stored categories' subcategories; a tap on one hides it and the
    // selection is stored (the cache is Room's in-memory SecureMyInfoDB: SQLCipher has no host build).
    @Test
    fun theListShowsTheSubcategoriesAndATapHidesOne() {
        // Compose's main dispatcher outlives each test's looper (see InjectingHost.kt)
        resetComposeMainDispatcher()
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<NdiApplication>()
        val db = Room.inMemoryDatabaseBuilder(app, SecureMyInfoDB::class.java).allowMainThreadQueries().build()
        SecureMyInfoDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, db)
        val stored = listOf(MyInfoCategory("Personal", 0, 1, listOf(MyInfoSubCategory("Name", null, 11), MyInfoSubCategory("Race", false, 12))))
        runBlocking {
            db.getRawPersonDao().savePersonData(MyInfoRawPersonData(ErrorCodeMapper.categoryListAdapter().toJson(stored), false, 0, 99900, false))
        }
        val host = Robolectric.buildActivity(InitializationActivity::class.java).setup().get()
        val screen = MyInfoShowHideCategoryFragment()
        screen.show(host.supportFragmentManager, "showHide")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        var nodes = composeNodes(screen.dialog!!.window!!.decorView)
        val end = System.currentTimeMillis() + 30_000
        while (!nodes.texts().contains("Name") && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            // The list is written off the main thread: its global snapshot is applied here, not
            // left to the Compose dispatcher's next frame.
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            nodes = composeNodes(screen.dialog!!.window!!.decorView)
        }
        assertEquals(listOf("Name", "Race"), nodes.texts().filter { it == "Name" || it == "Race" })

        nodes.click("Name")
        var saved: Boolean? = null
        while (saved != false && System.currentTimeMillis() < end + 5_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            saved = runBlocking { db.getRawPersonDao().getPersonData(99900) }!!.data.let {
                ErrorCodeMapper.categoryListAdapter().fromJson(it)!![0].subcategories!![0].localSelected
            }
        }
        assertEquals(false, saved)
    }
}
