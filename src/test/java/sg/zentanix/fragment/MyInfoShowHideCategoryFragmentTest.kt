package sg.zentanix.fragment

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.room.Room
import app.AppComponent
import app.NdiApplication
import app.ViewModelGraph
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import o.ErrorCodeMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.core.model.MyInfoCategory
import sg.zentanix.core.model.MyInfoSubCategory
import sg.zentanix.db.SecureMyInfoDB
import sg.zentanix.model.MyInfoRawPersonData
import sg.zentanix.sp.R
import java.time.Duration

/** Hosts the MyInfo screens with the fragment component the app's graph gives: their view models come from ViewModelGraph. */
class MyInfoHost : AppCompatActivity(), GeneratedComponentManager<Any> {
    private val app get() = (application as NdiApplication).generatedComponent() as AppComponent

    private inner class Component : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint,
        MyInfoShowHideCategoryFragment_GeneratedInjector, MyInfoExplainerFragment_GeneratedInjector,
        MyInfoIdentityWalletExplainerFragment_GeneratedInjector {
        override fun injectMyInfoShowHideCategoryFragment(myInfoShowHideCategoryFragment: MyInfoShowHideCategoryFragment) {}
        override fun injectMyInfoExplainerFragment(myInfoExplainerFragment: MyInfoExplainerFragment) {}
        override fun injectMyInfoIdentityWalletExplainerFragment(myInfoIdentityWalletExplainerFragment: MyInfoIdentityWalletExplainerFragment) {}
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ViewModelGraph.viewModelKeys(), ViewModelGraph.Builder(app))
    }

    private val component = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
        override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
            override fun fragment(fragment: Fragment): FragmentComponentBuilder = this
            override fun build(): FragmentComponent = Component()
        }
    }

    override fun generatedComponent(): Any = component

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }
}

@RunWith(RobolectricTestRunner::class)
class MyInfoShowHideCategoryFragmentTest {
    // The show/hide list lists the stored categories' subcategories; a tap on one hides it and the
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
        val host = Robolectric.buildActivity(MyInfoHost::class.java).setup().get()
        val screen = MyInfoShowHideCategoryFragment()
        screen.show(host.supportFragmentManager, "showHide")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        var nodes = composeNodes(screen.dialog!!.window!!.decorView)
        val end = System.currentTimeMillis() + 30_000
        while (!nodes.texts().contains("Name") && System.currentTimeMillis() < end) {
            Thread.sleep(50)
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
