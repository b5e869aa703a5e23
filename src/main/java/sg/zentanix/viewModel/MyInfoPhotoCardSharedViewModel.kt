package sg.zentanix.viewModel


import sg.zentanix.core.model.MyInfoPhotoCard
import javax.inject.Inject
import androidx.lifecycle.ViewModel

class MyInfoPhotoCardSharedViewModel @Inject constructor() : ViewModel() {

    @JvmField
    var photoCards: List<MyInfoPhotoCard>? = null

    // Returns the card with the given id as a copy, or null if there is none.
    fun findCard(cardId: Int): MyInfoPhotoCard? {
        // An unset list is treated the same as no match.
        val existing = photoCards ?: return null
        // With duplicate ids, the earliest card in the list wins.
        val match = existing.find { it.cardId == cardId } ?: return null
        return match.copy()
    }
}
