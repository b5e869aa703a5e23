package o

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FinishActivityTest {
    @Test
    fun finishesAsSoonAsItIsCreated() {
        Robolectric.buildActivity(FinishActivity::class.java).use { controller ->
            assertTrue(controller.create().get().isFinishing)
        }
    }
}
