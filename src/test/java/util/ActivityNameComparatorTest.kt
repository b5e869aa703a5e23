package util

import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityNameComparatorTest {
    private fun info(name: String?) = ResolveInfo().apply { activityInfo = ActivityInfo().apply { this.name = name } }

    @Test
    fun ordersByActivityNameWithNullNamesFirst() {
        val sorted = listOf(info("b.Second"), info(null), info("a.First"))
            .sortedWith(ActivityNameComparator())
        assertEquals(listOf(null, "a.First", "b.Second"), sorted.map { it.activityInfo.name })
    }
}
