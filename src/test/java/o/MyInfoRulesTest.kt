package o

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

// The MyInfo screens' rules: the masked NRIC.
class MyInfoRulesTest {
    @Test
    fun anNricShowsOnlyItsLastThreeDigitsAndCheckLetter() {
        assertEquals("*****567W", NricMasker.mask("S1234567W"))
        assertEquals("*****567W", NricMasker.mask(" S1234567W "))
        assertNull(NricMasker.mask("567W"))
        assertNull(NricMasker.mask(null))
    }
}
