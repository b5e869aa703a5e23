package sg.zentanix.viewModel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import sg.zentanix.core.model.MyInfoPhotoCard

class MyInfoPhotoCardSharedViewModelTest {
    private fun card(id: Int, title: String) =
        MyInfoPhotoCard(true, title, null, id, false, null, null, null, null, null)

    @Test
    fun theFirstCardWithTheIdIsHandedOutAsACopy() {
        val viewModel = MyInfoPhotoCardSharedViewModel()
        val first = card(7, "first")
        viewModel.photoCards = listOf(card(3, "other"), first, card(7, "second"))
        val found = viewModel.findCard(7)!!
        assertEquals("first", found.cardTitle)
        assertNotSame(first, found)
    }

    @Test
    fun noCardsOrNoMatchGivesNull() {
        val viewModel = MyInfoPhotoCardSharedViewModel()
        assertNull(viewModel.findCard(1))
        viewModel.photoCards = listOf(card(2, "two"))
        assertNull(viewModel.findCard(1))
    }
}
