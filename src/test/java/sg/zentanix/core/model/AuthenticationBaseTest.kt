package sg.zentanix.core.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AuthenticationBaseTest {
    // The QR login's request as the PIN screen reads it: its token's times are in seconds, the
    // clock in milliseconds; it is expired only once its expiry second has passed, and it keeps no
    // expired flag of its own (setIsExpiredFlag does nothing).
    @Test
    fun aQrLoginRequestExpiresOnlyAfterItsExpirySecond() {
        val request: AuthenticationBase =
            AuthTokenPayload("qr", 1_700_000_000, "Partner", "nonce-1", "ref-1", 1_700_000_120, 0, "partner.example")
        assertEquals(1_700_000_000_000L, request.requestedTime)
        assertFalse(request.isTimeExpired(1_700_000_120_000L))
        assertTrue(request.isTimeExpired(1_700_000_120_001L))
        request.setIsExpiredFlag(true)
        assertFalse(request.isTimeExpired(1_700_000_000_000L))
    }
}
