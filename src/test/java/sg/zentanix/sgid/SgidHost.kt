package sg.zentanix.sgid

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.NdiApplication
import java.lang.reflect.Modifier
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import sg.zentanix.db.SecureGeneralDB
import sg.zentanix.sgid.activity.SgidRequestActivity
import sg.zentanix.sgid.di.component.SgidComponent
import sg.zentanix.sgid.di.module.SgidNetworkModule
import sg.zentanix.sgid.service.SgidStandInServer
import sg.zentanix.sgid.viewModel.SgidRequestFragmentViewModel

/**
 * What the module's screens need under Robolectric: the device key store, the secure database of
 * the request-assertion interceptor in Room's in-memory form (SQLCipher does not load on the JVM),
 * the sgID stand-in behind the setting, and a fresh module component for this test's application
 * (SgidComponent keeps the first one it builds).
 */
object SgidHost {
    val app: NdiApplication get() = ApplicationProvider.getApplicationContext()

    fun prepare(server: SgidStandInServer) {
        FakeAndroidKeyStore.install()
        System.setProperty(SgidNetworkModule.SETTING_URL, server.baseUrl)
        val db = Room.inMemoryDatabaseBuilder(app, SecureGeneralDB::class.java).allowMainThreadQueries().build()
        SecureGeneralDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, db)
        val holder = listOf(SgidComponent::class.java, SgidComponent.Companion::class.java)
            .first { type -> type.declaredFields.any { it.name == "component" } }
        val field = holder.getDeclaredField("component").apply { isAccessible = true }
        field.set(if (Modifier.isStatic(field.modifiers)) null else SgidComponent.Companion, null)
    }

    fun finish(server: SgidStandInServer) {
        System.clearProperty(SgidNetworkModule.SETTING_URL)
        server.close()
    }

    fun navController(activity: SgidRequestActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** The request screens' shared view model (scoped to sgid_navigation), as they get it. */
    fun model(activity: SgidRequestActivity): SgidRequestFragmentViewModel =
        ViewModelProvider(navController(activity).getBackStackEntry(R.id.sgid_navigation),
            SgidComponent.obtain(activity).viewModelFactory())[SgidRequestFragmentViewModel::class.java]

    fun resetIntent(): Intent = Intent(app, SgidRequestActivity::class.java).putExtra("InitialFragment", "SGID_RESET_FRAGMENT")

    fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }
}
