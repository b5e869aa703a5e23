package sg.zentanix.fragment

import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments

@RunWith(RobolectricTestRunner::class)
class TransparentFragmentArgsTest {

    /** The maintenance host's dialog comes back whole, as its own kind, after the arguments are parcelled (saved state). */
    @Test
    fun dialogArgumentsKeepTheirKindThroughAParcel() {
        val dialog = NavComponentCustomDialogFragmentArguments.RadioButtonDialog(
            dialogTitle = "Language", stringArray = android.R.array.emailAddressTypes,
            initialSelectedIndex = 1, negativeText = "Cancel", ownFragmentTag = "LANGUAGE_TAG"
        )
        val parcel = Parcel.obtain()
        parcel.writeBundle(TransparentFragmentArgs("maintenance-7", dialog).toBundle())
        parcel.setDataPosition(0)
        val back = TransparentFragmentArgs.fromBundle(parcel.readBundle(javaClass.classLoader) as Bundle)
        parcel.recycle()

        assertEquals(TransparentFragmentArgs("maintenance-7", dialog), back)
    }
}
