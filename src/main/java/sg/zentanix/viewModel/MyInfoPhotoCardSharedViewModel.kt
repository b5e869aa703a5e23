package sg.zentanix.viewModel

import auth.BaseViewModel
import auth.Injectable

import sg.zentanix.core.model.MyInfoPhotoCard

class MyInfoPhotoCardSharedViewModel @Injectable constructor() : BaseViewModel() {

    @JvmField
    var photoCards: List<MyInfoPhotoCard>? = null

    // Returns the card with the given id passed through MyInfoPhotoCard.copyOf, or null if there is none.
    fun findCard(cardId: Int): MyInfoPhotoCard? {
        // An unset list is treated the same as no match.
        val existing = photoCards ?: return null
        // With duplicate ids, the earliest card in the list wins.
        val match = existing.find { it.cardId == cardId } ?: return null
        return MyInfoPhotoCard.copyOf(match)
    }
}
