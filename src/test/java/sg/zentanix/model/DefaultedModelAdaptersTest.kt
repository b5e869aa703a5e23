package sg.zentanix.model

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Absent keys send the generated adapters through the models' defaults constructors. */
@RunWith(RobolectricTestRunner::class)
class DefaultedModelAdaptersTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun venueWithOnlyItsIdsTakesTheDefaults() {
        val venue = moshi.adapter(SafeEntryQueryResponseVenueItem::class.java)
            .fromJson("""{"venueId":"v-9","tenantId":"t-1","isFavourite":true}""")!!
        assertEquals("v-9", venue.appId)
        assertEquals(-1, venue.distance)
        assertEquals("", venue.venueName)
        assertEquals(true, venue.isFavourite)
        assertNull(venue.groupSubs)
    }

    @Test
    fun resourceHubCardWithoutRedTextKeepsItsItems() {
        val card = moshi.adapter(ResourceHubCard::class.java).fromJson(
            """{"title":"Help","explainerText":null,"items":[{"icon":"i","text":"FAQ","url":"u","toolbarTitle":"FAQ","responseType":"web","radius":[1,2]}]}"""
        )!!
        assertNull(card.redText)
        assertEquals(listOf(1, 2), card.items.single().radius)
        assertEquals(0, card.items.single().checkedInItemsSize)
    }
}
