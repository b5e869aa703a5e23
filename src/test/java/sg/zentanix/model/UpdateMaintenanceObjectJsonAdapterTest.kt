package sg.zentanix.model

import android.os.Parcel
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpdateMaintenanceObjectJsonAdapterTest {
    @Test
    fun killSwitchesOfTheUpdateCheckSurviveJsonAndParcel() {
        val adapter = Moshi.Builder().build().adapter(UpdateMaintenanceObject::class.java)
        val update = adapter.fromJson(
            """{"versionCode":120,"versionName":"12.0","nonMandatory":[118,119],"stepUpDrawerReqSecs":30,"killSwitchDocWallet":true,"killSwitchInbox":false}"""
        )!!
        assertEquals(0, update.minOSVersion)
        assertEquals(listOf(118, 119), update.nonMandatory)
        assertEquals(true, update.killSwitchDocWallet)
        assertNull(update.killSwitchGovWallet)

        val parcel = Parcel.obtain()
        update.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy = UpdateMaintenanceObject.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(update, copy)
        assertEquals(update, adapter.fromJson(adapter.toJson(update)))
    }
}
