package o

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PinVerifyFragmentArgsTest {
    @Test
    fun requiredArgumentsMustBePresentAndPurposeNonNull() {
        assertThrows(IllegalArgumentException::class.java) {
            PinVerifyFragmentArgs.fromBundle(Bundle().apply { putString("verifyText", "x") })
        }
        assertThrows(IllegalArgumentException::class.java) {
            PinVerifyFragmentArgs.fromBundle(Bundle().apply { putString("purpose", null); putString("verifyText", "x") })
        }
        val args = PinVerifyFragmentArgs.fromBundle(Bundle().apply {
            putString("purpose", "PURPOSE_CHECK_PIN")
            putString("verifyText", null)
        })
        assertEquals("PURPOSE_CHECK_PIN", args.purpose)
        assertNull(args.verifyText)
        assertNull(args.setText)
    }
}
