package sg.zentanix.sgid.di

import androidx.test.core.app.ApplicationProvider
import app.NdiApplication
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.sgid.FakeAndroidKeyStore
import sg.zentanix.sgid.utility.sgid.SgidStorageUtil

@RunWith(RobolectricTestRunner::class)
class SgidFeatureImplTest {

    // What the app asks the module (o.SgidFeature, from the module's factory): the phone counts as
    // registered once an sgID login's time is stored, and clearing the module's store undoes it.
    @Test
    fun registrationIsTheStoredLoginTimeAndClearingForgetsIt() {
        FakeAndroidKeyStore.install()
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        val feature = SgidFeatureImpl.create()
        assertFalse(feature.isRegistered(app))

        SgidStorageUtil(app).store("updatedAt", "1765000000000")
        assertTrue(feature.isRegistered(app))

        assertTrue(feature.clearStorage(app))
        assertFalse(feature.isRegistered(app))
    }
}
